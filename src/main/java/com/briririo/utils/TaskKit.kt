/*
 * Runs delayed and repeating jobs on one background thread, so tasks run one at a time in order of
 * their due time. reset swaps that thread's executor for a new one.
 */
package com.briririo.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * One shared scheduler for delayed and repeating background tasks; reset cancels every task
 * scheduled so far.
 */
object TaskKit {
    /**
     * Every method synchronizes on TaskKit, so no schedule call can interleave with the swap in
     * reset.
     */
    private var scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Runs the task once after delayMillis.
     */
    @JvmStatic
    @Synchronized
    fun schedule(task: Runnable, delayMillis: Long): ScheduledFuture<*> {
        return scheduler.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
    }

    /**
     * Runs the task every periodMillis, the first time after one period.
     */
    @JvmStatic
    @Synchronized
    fun scheduleAtFixedRate(task: Runnable, periodMillis: Long): ScheduledFuture<*> {
        // A task that runs longer than the period delays the next run rather than overlapping it,
        // because the single thread runs one task at a time.
        return scheduler.scheduleAtFixedRate(task, periodMillis, periodMillis, TimeUnit.MILLISECONDS)
    }

    @JvmStatic
    @Synchronized
    fun reset() {
        // shutdownNow drops tasks still waiting and interrupts one that is running; the new
        // executor then takes all later work.
        scheduler.shutdownNow()
        scheduler = Executors.newSingleThreadScheduledExecutor()
    }
}
