/*
 * Runs onRun on a schedule while a lifecycle owner is started. It waits delay ms before the first
 * run, then repeats every interval ms, and cancels on stop.
 */
package com.telriro.ui.mainflow.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Timer
import java.util.TimerTask

class LifecycleAwareTimer(
    private val delay: Long,
    private val interval: Long,
    private val onRun: () -> Unit
) : DefaultLifecycleObserver {

    private var timer: Timer? = null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        startTimer()
    }

    override fun onStop(owner: LifecycleOwner) {
        cancelTimer()
        super.onStop(owner)
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so each start builds a new one. onRun
     * runs on the Timer's own background thread. Timer.schedule throws IllegalArgumentException if
     * delay is negative or interval is not positive.
     */
    private fun startTimer() {
        cancelTimer()
        timer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() { onRun() }
            }, delay, interval)
        }
    }

    private fun cancelTimer() {
        timer?.cancel()
        // purge drops the cancelled tasks from the queue before the timer reference is released.
        timer?.purge()
        timer = null
    }
}
