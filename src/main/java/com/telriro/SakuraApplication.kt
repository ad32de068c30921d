/*
 * Application entry point that wires process-wide services in onCreate and logs foreground and
 * background transitions reported by ProcessLifecycleOwner. The order in onCreate matters:
 * appContext is set before navigation setup and before Configuration is read for the analytics
 * key.
 */
package com.telriro

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import coil.Coil
import com.google.firebase.FirebaseApp
import com.telriro.di.DependencyContainer
import com.telriro.statistics.StatisticService
import com.telriro.util.FirebaseExceptionHandler
import com.telriro.util.ImageLoaderFactory
import com.telriro.util.Logger
import com.torvebex.navigation.setupNavigation
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush

class SakuraApplication : Application(), LifecycleEventObserver {

    override fun onCreate() {
        super.onCreate()
        // No merged library manifest starts Firebase here, so the default app is set up from the
        // google_app_id, google_api_key, gcm_defaultSenderId and project_id resource values.
        FirebaseApp.initializeApp(this)
        ApplicationProvider.appDic = DependencyContainer.instance(applicationContext)
        // Must come before any read of Configuration, whose property initializers read appContext.
        ApplicationProvider.appContext = this
        setupNavigation(ApplicationProvider.appContext)
        // Registers this object so onStateChanged receives process-level lifecycle events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val configBuilder = YandexMetricaConfig.newConfigBuilder(Configuration.yandexApiKey)
        YandexMetrica.activate(applicationContext, configBuilder.build())
        YandexMetrica.enableActivityAutoTracking(this)
        YandexMetricaPush.init(applicationContext)
        StatisticService.instance(applicationContext)

        // The previous default handler is captured first and handed to FirebaseExceptionHandler,
        // which then replaces it as the default for all threads.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(FirebaseExceptionHandler(defaultUncaughtExceptionHandler))
        // Installs the factory so that Coil.imageLoader, and thus ApplicationProvider.imageLoader,
        // returns the loader it builds.
        Coil.setImageLoader(ImageLoaderFactory(this))
    }

    companion object {
        private const val TAG = "SakuraApplication"
    }

    private fun applicationDidEnterBackground() {
        Logger.d(TAG, "applicationDidEnterBackground()")
    }

    private fun applicationDidBecomeActive() {
        Logger.d(TAG, "applicationDidBecomeActive()")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_START and ON_STOP are logged; every other event is ignored.
        when (event) {
            Lifecycle.Event.ON_START -> applicationDidBecomeActive()
            Lifecycle.Event.ON_STOP -> applicationDidEnterBackground()
            else -> {}
        }
    }
}
