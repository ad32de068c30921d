/*
 * Bridges ListenableFuture results to simple callbacks: addCallback routes a future through a
 * NetworkLayer's invokeCall and into process, which unwraps the Result and broadcasts failures.
 */
package com.telriro.network

import com.google.common.util.concurrent.ListenableFuture
import com.telriro.ApplicationProvider
import com.telriro.util.NotificationCenter

/**
 * Defaults to the netInvoker from the app container and drops the error argument, so a failure
 * reaches the caller's callback as just null.
 */
internal fun <T> ListenableFuture<T>.addCallback(
    netLayer: NetworkLayer = ApplicationProvider.appDic.networkLayer.netInvoker,
    process: ((T?) -> Unit)?
) = netLayer.invokeCall(this) { com.telriro.network.process(result = it, process = { res, _ -> process?.invoke(res) } ) }

fun <T> process(
    result: Result<T>?,
    process: ((T?, error: Throwable?) -> Unit)?
) {
    // On failure the callback runs first with a null value, then networkErrorOccurred is posted
    // with the same error.
    if (result?.isFailure == true) {
        val error = result.exceptionOrNull()
        process?.invoke(null, error)
        NotificationCenter.post(NotificationCenter.networkErrorOccurred, error)
    } else {
        process?.invoke(result?.getOrNull(), null)
    }
}
