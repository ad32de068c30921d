/*
 * Reads literal JSON replies through a Gson that has the custom Deserializers for three response
 * types registered. Null `data`, and null fields inside it, must become empty or null values
 * instead of throwing. It also checks that Image.getMaxIdImage skips an image that has no id.
 */
package com.telriro.network

import com.google.gson.GsonBuilder
import com.telriro.network.model.Image
import com.telriro.network.response.DeliveryZoneResponse
import com.telriro.network.response.OffersResponse
import com.telriro.network.response.ValidatePhoneResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Replies with explicit JSON nulls, and image lists with a missing id, are read instead of failing. */
class ResponseParsingTest {
    /**
     * Registering each Deserializer makes fromJson use it for that type instead of Gson's
     * field-by-field mapping.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(ValidatePhoneResponse::class.java, ValidatePhoneResponse.Deserializer())
        .registerTypeAdapter(OffersResponse::class.java, OffersResponse.Deserializer())
        .registerTypeAdapter(DeliveryZoneResponse::class.java, DeliveryZoneResponse.Deserializer())
        .create()

    @Test
    fun nullDataIsReadAsNoData() {
        // One reply is read as three types, and each has its own "no data" value: null zones, an
        // empty offers list, and the UNDEFINED_TTL constant.
        val reply = """{"code": 403, "data": null}"""
        assertNull(gson.fromJson(reply, DeliveryZoneResponse::class.java).zones)
        assertTrue(gson.fromJson(reply, OffersResponse::class.java).offers!!.isEmpty())
        assertEquals(ValidatePhoneResponse.UNDEFINED_TTL, gson.fromJson(reply, ValidatePhoneResponse::class.java).ttl)
        // A null nested under `data` also gives null zones.
        assertNull(gson.fromJson("""{"code": 0, "data": {"zone": null}}""", DeliveryZoneResponse::class.java).zones)
    }

    @Test
    fun offerWithNullTextsIsKept() {
        // All the text fields are null; only the id and the images are set.
        val reply = """{"code": 0, "data": {"stock": [{"id": 5, "title": null, "link": null,
            "description_stock": null, "description_mobile": null,
            "images": [{"id": 1, "filename": "a.png", "section": "stock_page_mobile"}]}]}}"""
        val offer = gson.fromJson(reply, OffersResponse::class.java).offers!!.single()
        assertEquals(5L, offer.id)
        assertNull(offer.title)
    }

    @Test
    fun imageWithoutIdIsPassedOverForTheNewest() {
        // The ids are 3, 7 and null, so the highest is 7 and "b.png" is chosen. The entry with no
        // id neither wins nor makes the call fail.
        val images = listOf(Image(3, "a.png", null), Image(7, "b.png", null), Image(null, "c.png", null))
        assertEquals("b.png", Image.getMaxIdImage(images))
    }
}
