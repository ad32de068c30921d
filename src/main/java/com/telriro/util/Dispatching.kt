/*
 * Sends blocks to a shared four-thread pool or to the main thread; onUiThread runs the block at
 * once when already on the main thread and otherwise posts it.
 */
package com.telriro.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object Dispatching {

	private val pool = Executors.newFixedThreadPool(4)

	/**
	 * A passed executor replaces the shared pool for this call only.
	 */
	fun globalAsync(executor: ExecutorService? = null, block: () -> Unit) = (executor ?: pool).execute(block)

	fun mainAsync(block: () -> Unit) {
		Handler(Looper.getMainLooper()).post(block)
	}

	fun mainAsyncAfter(delayMS: Long, block: () -> Unit) {
		Handler(Looper.getMainLooper()).postDelayed(block, delayMS)
	}

	fun onUiThread(block: () -> Unit) {
		if (Thread.currentThread().isMainThread()) {
			block()
		} else {
			mainAsync(block)
		}
	}
}
