/*
 * Runs periodic work on one shared executor, and schedule hands back the future through which that
 * work can be cancelled.
 */
package scheduler

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

object WorkScheduler {

    /**
     * One daemon thread, so scheduled work never keeps the process alive.
     */
    internal val executor = ScheduledThreadPoolExecutor(1) { Thread(it, "WorkScheduler").apply { isDaemon = true } }

    /**
     * The first run also waits one full period, so a 5-minute period fires first 300 s after
     * scheduling.
     */
    fun schedule(work: PeriodicWork): ScheduledFuture<*> =
        executor.scheduleAtFixedRate(work, work.periodMinutes, work.periodMinutes, TimeUnit.MINUTES)
}
