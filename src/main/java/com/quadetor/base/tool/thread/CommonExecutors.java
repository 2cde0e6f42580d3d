package com.quadetor.base.tool.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * execute the task,you want to or need to
 * do（if you need to ,we suggest you self offer executors
 * like NetWork IO）
 */
public class CommonExecutors {
    /**
     * Created once per instance; a cached pool starts threads on demand and reuses idle ones, with
     * no upper bound.
     */
    public final ExecutorService executor;

    public CommonExecutors(){
        executor = Executors.newCachedThreadPool();
    }

    public void execute(Runnable runnable){
        executor.execute(runnable);
    }

    public static class InnerCommonExecutors {
        /**
         * The holder class defers creating the shared instance until the first get() call.
         */
        public static final CommonExecutors instance = new CommonExecutors();
    }

    public static CommonExecutors get() {
        return InnerCommonExecutors.instance;
    }
}
