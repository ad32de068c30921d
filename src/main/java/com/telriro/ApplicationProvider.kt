/*
 * Process-wide holder: sessionId is generated once per process, while appContext and appDic must
 * be assigned before any read, which SakuraApplication.onCreate does.
 */
package com.telriro

import android.annotation.SuppressLint
import android.content.Context
import coil.Coil
import coil.ImageLoader
import com.telriro.di.DIContainerInterface
import com.telriro.scope.ScopeProvider
import com.telriro.scope.ScopeProviderImpl
import java.util.UUID

@SuppressLint("StaticFieldLeak")
object ApplicationProvider {
    val sessionId: String = UUID.randomUUID().toString()
    val scopeProvider: ScopeProvider = ScopeProviderImpl()

    /**
     * Looked up from appContext on every read.
     */
    val imageLoader: ImageLoader get() = Coil.imageLoader(appContext)

    lateinit var appContext: Context
    lateinit var appDic: DIContainerInterface
}
