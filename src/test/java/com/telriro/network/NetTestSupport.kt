package com.telriro.network

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Runs [call] through the layer's invokeCall (where errors get their types) and waits for its one result. */
internal fun <R> NetworkLayer.result(call: ListenableFuture<R>?): Result<R> {
    val box = LinkedBlockingQueue<Result<R>>()
    invokeCall(call) { box.put(it) }
    return box.poll(20, TimeUnit.SECONDS) ?: throw AssertionError("no result from invokeCall")
}
