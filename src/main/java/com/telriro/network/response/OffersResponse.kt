/*
 * Builds an offers response by hand through a custom Gson deserializer rather than by reflection.
 * The deserializer walks the "stock" array under "data" and turns each element's images into Image
 * objects. It keeps only offers that qualify, wraps the kept list in the private Data holder, and
 * copies the top-level code onto the result. The constructor is private, so in this class
 * instances come only from Deserializer.
 */
package com.telriro.network.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.Image
import com.telriro.network.model.SpecialOffer
import java.lang.reflect.Type

class OffersResponse private constructor(
    private val data: Data? = null
) : NetBaseResponse() {

    val offers: List<SpecialOffer>?
        get() = data?.specialOffers

    class Deserializer : JsonDeserializer<OffersResponse> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): OffersResponse {
            // A missing or JSON-null "data" stops the chain and leaves specialOffers null, so the
            // result carries an empty offer list instead of throwing.
            val specialOffers = json.asJsonObject["data"]?.takeUnless { it.isJsonNull }?.asJsonObject?.get("stock")?.asJsonArray
            // A missing code is replaced by -1 when the response is built.
            val code = json.asJsonObject["code"]?.asInt
            val offersResponse = mutableListOf<SpecialOffer>()

            if (specialOffers != null && specialOffers.size() > 0) {
                specialOffers.forEach {
                    // This holds at most one SpecialOffer per element and is merged into
                    // offersResponse only when the offer qualifies.
                    val specialOffer = mutableListOf<SpecialOffer>()
                    val offersObject = it?.asJsonObject
                    val imagesObject = offersObject?.get("images")?.asJsonArray
                    val images = mutableListOf<Image>()
                    // Images are built before the filter because the mobile-section count depends
                    // on them, and missing id, filename or section fields become null in each
                    // Image.
                    imagesObject?.forEach { jsonElement ->
                        jsonElement?.asJsonObject.let { image ->
                            images.add(
                                Image(
                                    image?.get("id")?.asLong,
                                    image?.get("filename")?.asString,
                                    image?.get("section")?.asString
                                )
                            )
                        }
                    }
                    // Only offers that have at least one mobile image are kept
                    val countOfMobilePhotos = images.count {
                        it.section == "stock_page_mobile"
                    }
                    // For example, an offer with one image in "stock_page_mobile" and one in
                    // another section counts 1 and is kept, while an offer with no images counts 0
                    // and is dropped. A kept offer with no id gets -1, and link, both descriptions
                    // and title accept an explicit JSON null as null.
                    if (offersObject != null && countOfMobilePhotos > 0) {
                        offersObject.let { offer ->
                            specialOffer.add(
                                SpecialOffer(
                                    id = offer["id"]?.asLong ?: -1,
                                    summaryId = offer["summary_id"]?.asLong,
                                    images = images,
                                    link = offer["link"]?.takeUnless { e -> e.isJsonNull }?.asString,
                                    description = offer["description_stock"]?.takeUnless { e -> e.isJsonNull }?.asString,
                                    descriptionMobile = offer["description_mobile"]?.takeUnless { e -> e.isJsonNull }?.asString,
                                    title = offer["title"]?.takeUnless { e -> e.isJsonNull }?.asString,
                                    textId = offer["text_id"]?.asString,
                                    products = offer["products"]?.asJsonArray?.map { jsonElement ->
                                        jsonElement.asLong
                                    }
                                )
                            )
                        }
                        offersResponse.addAll(specialOffer)
                    }
                }
            }
            // The code is assigned after construction because the private constructor takes only
            // data and code is inherited from NetBaseResponse.
            return OffersResponse(Data(offersResponse)).apply {
                this.code = code ?: -1
            }
        }
    }


    /**
     * The "stock" name mirrors the JSON key, but the deserializer fills this holder directly.
     */
    private class Data(
        @SerializedName("stock") val specialOffers: List<SpecialOffer>? = null
    )
}
