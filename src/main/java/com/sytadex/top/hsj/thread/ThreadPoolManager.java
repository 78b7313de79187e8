/*
 * Provides one shared task pool, reached through getInstance, that runs submitted Runnables on a
 * ThreadPoolExecutor. The executor is built on first use and rebuilt after a shutdown, so shutdown
 * does not end the pool for good. Both execute and shutdown are synchronized on the pool, so a
 * rebuild never races with a shutdown.
 */
package com.sytadex.top.hsj.thread;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private static ThreadPool instance;
    private static ThreadPool workerInstance;
    private static ThreadPool asyncInstance;
    private static Object instanceLock = new Object();
    private static Object workerLock = new Object();
    private static Object asyncLock = new Object();
    private static Map<String, ThreadPool> poolsByName=new HashMap<String,ThreadPool>();
    private static Object mapLock = new Object();

    /**
     * Created once under instanceLock with 5 core threads, 5 maximum threads and a 5 ms
     * keep-alive; later calls return the same object.
     */
    public static ThreadPool getInstance() {
        synchronized (instanceLock) {
            if (instance == null)
                instance = new ThreadPool(5, 5, 5);
            return instance;
        }
    }
    public static class ThreadPool {

        private ThreadPoolExecutor executor;
        private int coreSize;
        private int maxSize;
        private long keepAliveMillis;

        private ThreadPool(int coreSize, int maxSize, long keepAliveMillis) {
            this.coreSize = coreSize;
            this.maxSize = maxSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * A null task is ignored. Because the queue is an unbounded LinkedBlockingQueue and core
         * equals max, a sixth task submitted while five are running waits in the queue instead of
         * starting a new thread.
         */
        public synchronized void execute(Runnable task) {
            if(task == null)
                return;
            // the executor is created lazily and recreated after a shutdown
            if (executor == null || executor.isShutdown()) {
                executor = new ThreadPoolExecutor(coreSize, maxSize, keepAliveMillis,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                        Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
            }
            executor.execute(task);
        }

        /**
         * shutdownNow interrupts running tasks and drops the queued ones; the next execute sees
         * isShutdown and builds a new executor, so later tasks still run.
         */
        public synchronized void shutdown() {
            if (executor != null && (!executor.isShutdown() || executor.isTerminating()))
                executor.shutdownNow();
        }
    }
}
