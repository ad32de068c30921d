/*
 * Debounces afterTextChanged separately for each view id. Every change cancels that view's pending
 * task and posts the subclass's new Runnable on the main looper after debounceRateMs. idToRunnable
 * holds at most one pending wrapper per id; afterTextChanged replaces entries in it and finalize
 * cancels them all.
 */
package com.telriro.ui.core.textwatchers

import android.os.Handler
import android.os.Looper
import android.text.Editable
import com.telriro.extensions.getOrNull

abstract class DebouncableUiTextWatcher(private val debounceRateMs: Long) : UITextWatcher() {

    private val handler: Handler = Handler(Looper.getMainLooper())
    private var idToRunnable = HashMap<Int, Runnable>()

    abstract fun debounceViews(viewId: Int?, s: Editable?): Runnable?

    protected fun finalize() {
        // Runs when the garbage collector finalizes the watcher and cancels every task still
        // queued on the handler.
        idToRunnable.forEach { (_, runnable) ->
            handler.removeCallbacks(runnable)
        }
        this.idToRunnable = HashMap()
    }

    override fun afterTextChanged(viewId: Int?, s: Editable?) {
        viewId?.let { id ->
            // Drop the pending callback for this view so only the latest change fires
            val existingRunnable = idToRunnable.getOrNull(id)
            if (existingRunnable != null) {
                handler.removeCallbacks(existingRunnable)
                idToRunnable.remove(id)
            }
            // When debounceViews returns null, the old task is already cancelled and nothing new
            // is posted, so this change drops any pending work.
            debounceViews(id, s)?.let { r ->
                val localRunnable = object : Runnable {
                    override fun run() {
                        r.run()
                        // The wrapper's map entry is not removed here; the next change for the
                        // same id overwrites it.
                        handler.removeCallbacks(this)
                    }
                }
                idToRunnable[id] = localRunnable
                // With debounceRateMs 300, edits at 0 ms and 100 ms leave only the second task,
                // which runs at 400 ms.
                handler.postDelayed(localRunnable, debounceRateMs)
            }
        }
    }
}
