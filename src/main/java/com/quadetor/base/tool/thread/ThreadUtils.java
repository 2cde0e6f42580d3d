/*
 * Static entry points for running work on the main thread, on a shared ThreadQueue of two worker
 * threads, or on thread pools. The main-thread handler and the global queue are created lazily by
 * synchronized init methods. Each run or remove method calls the matching init first, so callers
 * need no setup. The UI and work-thread methods return early on a null runnable.
 */
package com.quadetor.base.tool.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static ThreadQueue globalThreadQueue;
    public static Handler uiHandler;
    public static ThreadPoolExecutor threadPool;

    /**
     * Check and create happen under the class lock, so concurrent first callers share one handler
     * bound to the main looper.
     */
    public static synchronized void initUiHandler() {
        if(uiHandler == null){
            uiHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Starting the queue inside the lock means its handlers exist before any other caller can
     * reach it.
     */
    public static synchronized void initGlobalThreadQueue() {
        if(globalThreadQueue == null){
            globalThreadQueue = new ThreadQueue();
            globalThreadQueue.start();
        }
    }

    public static void execute(Runnable runnable){
        CommonExecutors.get().execute(runnable);
    }

    /**
     * The pool is built on the first call only, so only that call's threadNamePre is used. With an
     * unbounded LinkedBlockingQueue, the pool never grows past its 10 core threads, and extra
     * tasks wait in the queue. Exceptions from creating the pool or submitting a task are caught
     * and ignored.
     */
    public static synchronized void executeRunnable(Runnable runnable,String threadNamePre){
        try {
            if(null==threadPool){
                MyFactory factory = new MyFactory();
                factory.threadNamePre = threadNamePre;
                threadPool = new ThreadPoolExecutor(10, 128, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory);
            }
            threadPool.execute(runnable);
        } catch (Exception e) {
        }
    }

    public static void executeRunnable(Runnable runnable){
        executeRunnable(runnable,"");
    }

    /**
     * Removal goes through every worker handler, because the runnable could sit on either one.
     */
    public static synchronized void removeFromGlobalWorkThread(Runnable runnable) {
        if(runnable == null){
            return;
        }
        initGlobalThreadQueue();
        globalThreadQueue.removeCallbacks(runnable);
    }

    public static void removeFromUIThread(Runnable runnable) {
        if(runnable == null){
            return;
        }
        initUiHandler();
        uiHandler.removeCallbacks(runnable);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        // Passes forcePost true, so the task is always queued, even when the caller is already on
        // a worker thread.
        runInGlobalWorkThread(runnable, true);
    }

    public static void runInGlobalWorkThreadDelay(Runnable runnable, long time) {
        if(runnable == null){
            return;
        }
        initGlobalThreadQueue();
        globalThreadQueue.runDelayed(runnable, time);
    }

    public static void runInUIThread(Runnable runnable) {
        // Passes forcePost true, so the task is always posted, even when the caller is on the main
        // thread.
        runInUIThread(runnable, true);
    }

    public static void runInUIThreadDelay(Runnable runnable, long time) {
        if(runnable == null){
            return;
        }
        initUiHandler();
        uiHandler.postDelayed(runnable, time);
    }

    public static void runInGlobalWorkThread(Runnable runnable, boolean forcePost) {
        if(runnable == null){
            return;
        }
        initGlobalThreadQueue();
        globalThreadQueue.run(runnable, forcePost);
    }

    /**
     * Runs the task directly when already on the main thread, unless forcePost is set.
     */
    public static void runInUIThread(Runnable runnable, boolean forcePost) {
        if(runnable == null){
            return;
        }
        initUiHandler();

        // Runs inline only on the main thread with forcePost false; otherwise the task is queued
        // behind pending main-thread messages.
        if(Looper.myLooper() == Looper.getMainLooper() && !forcePost){
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }



    /**
     * Gives every thread threadNamePre as its full name, so all pool threads share one name.
     */
    public static class MyFactory implements ThreadFactory {


        public String threadNamePre;

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, threadNamePre);
        }
    }
}
