/*
 * Feeds link strings through android.net.Uri into Deeplink.parse and compares the screen each one
 * names. The app scheme, whose host is the first segment, and web links on shop.example with or
 * without www are checked against the same expectations. Robolectric supplies the framework Uri
 * and the package manager, and the last test resolves view intents against the app's manifest.
 */
package com.telriro.deeplinks

import android.content.Intent
import android.net.Uri
import com.telriro.testing.AppHarness
import com.telriro.ui.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which screen a link names: the app's scheme (host = first segment) and web links, each kind's segment rules. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkParseTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    private fun parse(link: String) = Deeplink.parse(Uri.parse(link))

    @Test
    fun appSchemeAndWebLinksNameTheSameScreens() {
        assertEquals(Deeplink.Offer("12"), parse("telriro://offers/12"))
        // The web form puts the same word in the path, so offers/12 gives the same Offer as the
        // app scheme.
        assertEquals(Deeplink.Offer("12"), parse("https://www.shop.example/offers/12"))
        assertEquals(Deeplink.Offers, parse("telriro://offers"))
        assertEquals(Deeplink.Home, parse("https://shop.example/"))
    }

    @Test
    fun segmentCountsChooseCategoryOrProduct() {
        assertEquals(Deeplink.Category("rolls"), parse("telriro://menu/rolls"))
        // A third segment under menu turns the category into a product whose menuId is that
        // category, while product/ gives no menuId.
        assertEquals(Deeplink.Product(apiId = "101", menuId = "rolls"), parse("telriro://menu/rolls/101"))
        assertEquals(Deeplink.Product(apiId = "philadelphia", menuId = null), parse("telriro://product/philadelphia"))
        assertNull(parse("telriro://product"))
        assertNull(parse("telriro://menu"))
    }

    @Test
    fun trailingSlashNamesTheListOrCategory() {
        // A trailing slash adds no segment: offers/ still names the list, and product/ still lacks
        // its id.
        assertEquals(Deeplink.Offers, parse("telriro://offers/"))
        assertEquals(Deeplink.Category("rolls"), parse("https://shop.example/menu/rolls/"))
        assertNull(parse("telriro://product/"))
    }

    @Test
    fun promoLinkCarriesItsCodeAndWithoutOneIsNoLink() {
        assertEquals(Deeplink.PromoCode("SALE10"), parse("telriro://promo/SALE10"))
        assertNull(parse("telriro://promo"))
    }

    @Test
    fun sectionLinksAndUnknownPaths() {
        assertEquals(Deeplink.Orders, parse("telriro://orders"))
        assertEquals(Deeplink.Cabinet, parse("https://shop.example/cabinet"))
        assertEquals(Deeplink.Delivery, parse("telriro://delivery"))
        assertEquals(Deeplink.Shops, parse("telriro://addresses"))
        assertNull(parse("telriro://nowhere/1"))
    }

    @Test
    fun manifestRoutesBothLinkFormsToTheApp() {
        val pm = RuntimeEnvironment.getApplication().packageManager
        for (link in listOf("telriro://menu/rolls", "https://www.shop.example/offers", "https://shop.example/promo/SALE10")) {
            // The intents carry BROWSABLE, so they resolve only through intent filters that
            // declare that category.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals(link, AppActivity::class.java.name, pm.resolveActivity(intent, 0)?.activityInfo?.name)
        }
        // A host outside the manifest's filters resolves to no activity.
        assertNull(pm.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/offers")), 0))
    }
}
