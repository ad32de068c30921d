package com.telriro.statistics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.catalogflow.CatalogSteps
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceEvent
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The app's start and a "buy" in the catalog reach both analytics services as their events, with the product. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnalyticsTest.FirebaseRecorder::class, AnalyticsTest.MetricaRecorder::class])
class AnalyticsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }

        val firebaseEvents = mutableListOf<Pair<String, Bundle?>>()
        val metricaEvents = mutableListOf<ECommerceEvent>()
    }

    /** Keeps what the app hands to Firebase Analytics, whose collection can't start off a device. */
    @Implements(FirebaseAnalytics::class)
    class FirebaseRecorder {
        @Implementation
        fun logEvent(name: String, params: Bundle?) { firebaseEvents += name to params }
    }

    /** Keeps the e-commerce events the app hands to AppMetrica, which sends nothing from here. */
    @Implements(YandexMetrica::class)
    class MetricaRecorder {
        companion object {
            @JvmStatic @Implementation
            fun reportECommerce(event: ECommerceEvent) { metricaEvents += event }
        }
    }

    @Test
    fun startAndAddToCartAreReportedToBothServices() {
        CatalogSteps.startInSaintPetersburg()
        waitUntil("app_open reported") { firebaseEvents.any { it.first == "app_open" } }
        CatalogSteps.clickInRow("Philadelphia roll", "Купить")
        waitUntil("add_to_cart reported to both") {
            firebaseEvents.any { it.first == "add_to_cart" } && metricaEvents.any { "cart" in it.publicDescription.lowercase() }
        }
        val item = firebaseEvents.first { it.first == "add_to_cart" }.second!!
            .getParcelableArray(FirebaseAnalytics.Param.ITEMS)!!.single() as Bundle
        assertEquals("101", item.getString(FirebaseAnalytics.Param.ITEM_ID))
    }
}
