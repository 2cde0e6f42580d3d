/*
 * Spreads runnables over two background threads, each with its own looper, by posting to whichever
 * handler has the fewest messages still pending. start() must run before run, runDelayed or
 * removeCallbacks, because it creates the threads and fills the handlers array. Each ThreadHandler
 * keeps a count that goes up when a message is sent and down after it is dispatched, and
 * getLeastBusyHandler compares those counts. removeCallbacks asks every handler, since a runnable
 * may have been posted to either one.
 */
package com.quadetor.base.tool.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class ThreadQueue {
    /**
     * Two slots, which stay null until start() fills them.
     */
    public final ThreadHandler[] handlers;

    public ThreadQueue(){
        handlers = new ThreadHandler[2];
    }

    /**
     * Keeps the first handler whose count is strictly lower, so ties go to the earlier index:
     * counts {3,1} pick index 1, and {2,2} pick index 0.
     */
    public final ThreadHandler getLeastBusyHandler(){
        if(handlers.length > 0){
            ThreadHandler leastThread = handlers[0];
            for(ThreadHandler handler :handlers){
                if(handler.pendingCount < leastThread.pendingCount){
                    leastThread = handler;
                }
            }
            return leastThread;
        }
        return null;
    }

    public void removeCallbacks(Runnable r){
        if(r == null){
            return;
        }
        for(ThreadHandler handler :handlers){
            handler.removeCallbacks(r);
        }
    }

    /**
     * post and postDelayed both go through sendMessageAtTime, so every posted runnable raises
     * pendingCount.
     */
    public static class ThreadHandler extends Handler{
        public int pendingCount;

        public ThreadHandler(Looper looper ) {
            super(looper);
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            synchronized (this) {
                pendingCount++;
            }
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The count drops only after the task has run, so a task that is still running counts
            // as pending.
            super.dispatchMessage(msg);
            synchronized (this) {
                pendingCount--;
            }
        }
    }

    public void run(Runnable r){
        run(r , false);
    }

    /**
     * It needs to be executed after a period of time
     */
    public void runDelayed(Runnable r, long time){
        if(r == null){
            return;
        }

        Handler handler = getLeastBusyHandler();
        if(handler != null){
            handler.postDelayed(r, time);
        }
    }

    public void start() {
        for(int index = 0; index < handlers.length; index++){
            HandlerThread thread = new HandlerThread("com.xmiles.base.HandlerThread-" + index);
            thread.start();
            ThreadHandler threadHandler = new ThreadHandler(thread.getLooper());
            threadHandler.pendingCount = 0;
            handlers[index] = threadHandler;
        }
    }

    /**
     * Runs the task directly when already on the chosen handler's thread, unless forcePost is set.
     */
    public void run(Runnable r, boolean forcePost){
        if(r == null){
            return;
        }
        Handler handler = getLeastBusyHandler();
        if(handler != null){
            // Runs the task inline only when the caller is already on the chosen handler's looper
            // and forcePost is false.
            if(Looper.myLooper() == handler.getLooper() && !forcePost){
                r.run();
            } else {
                handler.post(r);
            }
        }
    }
}
