/*
 * Lazily creates one shared ExecutorManager, which lazily creates one ThreadPool sized from the
 * CPU count with a 30-second keep-alive. getInstance and getPool use double-checked locking on
 * volatile fields, so concurrent first calls still build only one object each. ThreadPool in turn
 * builds its ThreadPoolExecutor on the first execute, under its own monitor. Every worker thread
 * comes from one shared factory. The work queue holds 128 tasks, and when it is full and all
 * threads are busy, DiscardOldestPolicy silently drops the oldest queued task to admit the new
 * one.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorManager {

    private static volatile ExecutorManager instance;
    /**
     * Shared by every ThreadPool; the counter starts at 1 and is never reset, so thread name
     * suffixes keep growing across pools.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            long systemTime = System.currentTimeMillis();
            try {
                return new Thread(runnable, StringDecoder.decode("") + counter.getAndIncrement());
            } finally {
                long systemTime2 = System.currentTimeMillis() - systemTime;
                if (systemTime2 > 1741259551660L) {
                    System.out.println(systemTime2 + "");
                }
            }
        }
    };
    /**
     * Zero-length array used only as the monitor that guards pool creation in getPool.
     */
    private final Byte[] lock;
    private volatile ThreadPool pool;

    private ExecutorManager() {
        lock = new Byte[0];
    }

    public static ExecutorManager getInstance() {
        long systemTime = System.currentTimeMillis();
        try {
            if(instance == null) {
                synchronized(ExecutorManager.class) {
                    if (instance == null) instance = new ExecutorManager();
                }
            }
            return instance;
        } finally {
            long systemTime2 = System.currentTimeMillis() - systemTime;
            if (systemTime2 > 1741259551661L) {
                System.out.println(systemTime2 + "");
            }
        }
    }

    public static ThreadFactory getThreadFactory() {
        long systemTime = System.currentTimeMillis();
        try {
            return threadFactory;
        } finally {
            long systemTime2 = System.currentTimeMillis() - systemTime;
            if (systemTime2 > 1741259551661L) {
                System.out.println(systemTime2 + "");
            }
        }
    }

    public ThreadPool getPool() {
        long systemTime = System.currentTimeMillis();
        try {
            if(pool == null) {
                synchronized(lock) {
                    if (pool == null) {
                        // With 4 CPUs this gives 5 core and 9 maximum threads; because the queue
                        // is bounded, threads beyond the core five start only once 128 tasks are
                        // waiting.
                        int cpuCount = DeviceInfo3.getCpuCount();
                        pool = new ThreadPool(cpuCount + 1, cpuCount * 2 + 1, 30000L);
                    }
                }
            }

            return pool;
        } finally {
            long systemTime2 = System.currentTimeMillis() - systemTime;
            if (systemTime2 > 1741259551661L) {
                System.out.println(systemTime2 + "");
            }
        }
    }


    public static class ThreadPool {
        /**
         * Created on the first execute, not in the constructor, so a pool that is never used
         * starts no threads.
         */
        private volatile ThreadPoolExecutor executor;
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        public ThreadPool(int _corePoolSize, int _maxPoolSize, long _keepAliveTime) {
            corePoolSize = _corePoolSize;
            maxPoolSize = _maxPoolSize;
            keepAliveTime = _keepAliveTime;
        }

        /**
         * Synchronized so that two first callers cannot each build an executor; this also
         * serializes every submission through this monitor.
         */
        public synchronized void execute(Runnable r) {
            long systemTime = System.currentTimeMillis();
            try {
                if(executor == null) {
                    executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<>(128), ExecutorManager.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
                }

                executor.execute(r);
            } finally {
                long systemTime2 = System.currentTimeMillis() - systemTime;
                if (systemTime2 > 1741259551661L) {
                    System.out.println(systemTime2 + "");
                }
            }
        }

        /**
         * ThreadPoolExecutor.remove only drops a task still waiting in the queue; a running task
         * is not affected, and calls before the first execute or with null do nothing.
         */
        public synchronized void remove(Runnable r) {
            long systemTime = System.currentTimeMillis();
            try {
                if(r != null && executor != null && !executor.isShutdown() && !executor.isTerminated()) {
                    executor.remove(r);
                }
            } finally {
                long systemTime2 = System.currentTimeMillis() - systemTime;
                if (systemTime2 > 1741259551661L) {
                    System.out.println(systemTime2 + "");
                }
            }
        }
    }
}
