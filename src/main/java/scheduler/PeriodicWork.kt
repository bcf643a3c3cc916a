/*
 * Carries the repeat interval that WorkScheduler uses for both delays.
 */
package scheduler

/**
 * Work repeated every periodMinutes. No task is named for it yet, so a run does nothing.
 */
class PeriodicWork(val periodMinutes: Long) : Runnable {
    override fun run() = Unit
}
