/*
 * Queues navigation commands on the main thread. Commands that arrive while no navigator is given
 * are kept, then replayed in arrival order by applyAndClear.
 */
package com.torvebex.navigation

import android.os.Handler
import android.os.Looper
import com.torvebex.navigation.navigator.Navigator

internal class CommandBuffer {

	private val mPendingCommands: MutableList<Array<out Command>> = ArrayList()
	private val handler = Handler(Looper.getMainLooper())

	/**
	 * Executes and clears command buffer.
	 */
	fun applyAndClear(navigator: Navigator) {
		// Runs on the main looper like the posts from executeCommands, so the pending list is only
		// touched on that thread.
		handler.post {
			val it: Iterator<*> = mPendingCommands.iterator()
			while (it.hasNext()) {
				navigator.applyCommands(it.next() as Array<out Command>)
			}
			mPendingCommands.clear()
		}
	}

	/**
	 * Executes commands immediately or defers them.
	 */
	fun executeCommands(navigator: Navigator?, commands: Array<out Command>) {
		handler.post {
			if (navigator != null) {
				navigator.applyCommands(commands)
			} else {
				mPendingCommands.add(commands)
			}
		}
	}
}
