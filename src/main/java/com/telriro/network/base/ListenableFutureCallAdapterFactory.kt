package com.telriro.network.base

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts API methods returning ListenableFuture<T>. The call is enqueued at once, in adapt, so a
 * dropped future still sends its request. Results are routed by BaseCallback: data completes the
 * future, API and transport errors fail it with a NetError.
 */
class ListenableFutureCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        fun create() = ListenableFutureCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != ListenableFuture::class.java) {
            return null
        }
        if (returnType !is ParameterizedType) {
            throw IllegalStateException("ListenableFuture return type must be parameterized as ListenableFuture<Foo>")
        }
        return FutureCallAdapter<NetBaseResponse>(getParameterUpperBound(0, returnType))
    }

    private class FutureCallAdapter<T : NetBaseResponse>(private val responseType: Type) : CallAdapter<T, ListenableFuture<T>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): ListenableFuture<T> {
            val future = SettableFuture.create<T>()
            // Cancelling the future cancels the request.
            future.addListener({ if (future.isCancelled) call.cancel() }, MoreExecutors.directExecutor())

            call.enqueue(object : BaseCallback<T>() {
                override fun processData(data: T?) {
                    future.set(data)
                }

                override fun processApiError(error: NetError) {
                    future.setException(error)
                }

                override fun processError(error: NetError) {
                    future.setException(error)
                }
            })
            return future
        }
    }
}
