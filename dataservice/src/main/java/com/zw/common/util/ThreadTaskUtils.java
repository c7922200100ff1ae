/*
 * Runs Runnables and FutureTasks on one shared pool of daemon threads. A caller that needs a
 * result wraps a Callable in a FutureTask, submits it with runCallable, then blocks on get(). The
 * SynchronousQueue hands each task straight to a thread, and CallerRunsPolicy applies once 200
 * threads are busy. In that case the submitting thread runs the task itself, so a submit call can
 * take as long as the task.
 */
package com.zw.common.util;

import java.util.concurrent.FutureTask;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 异步任务工具
 * <p>
 * 任务交给一个共用线程池执行。线程池直接移交任务、不排队：有空闲线程就用，没有就新建，
 * 线程数达到上限时由提交任务的线程自己执行，所以等待其他任务的任务不会因排队而互相等死。
 * 线程为守护线程，空闲 60 秒后回收。
 */
public class ThreadTaskUtils {

    /**
     * At least 4 core threads, e.g. 8 processors gives 16.
     */
    private static final int CORE_POOL_SIZE = Math.max(4, Runtime.getRuntime().availableProcessors() * 2);

    private static final int MAX_POOL_SIZE = 200;

    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
            60L, TimeUnit.SECONDS, new SynchronousQueue<>(), new TaskThreadFactory(),
            new ThreadPoolExecutor.CallerRunsPolicy());

    static {
        // Idle core threads also end after 60 s, so an unused pool shrinks to zero threads.
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private ThreadTaskUtils() {
    }

    /**
     * 异步执行任务
     *
     * @param task 任务
     */
    public static void runRunnable(Runnable task) {
        EXECUTOR.execute(task);
    }

    /**
     * 异步执行包装了 Callable 的 FutureTask，结果通过 futureTask.get() 取得
     *
     * @param futureTask 任务
     */
    public static <T> void runCallable(FutureTask<T> futureTask) {
        EXECUTOR.execute(futureTask);
    }

    private static class TaskThreadFactory implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "thread-task-" + threadNumber.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    }
}
