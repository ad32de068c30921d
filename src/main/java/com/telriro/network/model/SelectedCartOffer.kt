/*
 * Pairs a cart offer id with the products chosen for it, and sends that pair both through Android
 * parcels and into JSON. Parcelling writes the id, then the list size, then each product, and the
 * parcel constructor reads them back in that same order. The nested Serializer, once registered
 * with Gson, outputs the fields under the keys rule_id and items.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.telriro.network.model.promoContructor.ProductInAction
import java.lang.reflect.Type

data class SelectedCartOffer(
    val cartOfferId: Long,
    val products: List<ProductInAction>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        mutableListOf<ProductInAction>().apply {
            // The count written before the products says how many records to read; a count of 2
            // reads exactly two products and leaves the parcel just past them.
            repeat(parcel.readInt()) {
                add(ProductInAction.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cartOfferId)
        parcel.writeInt(products.size)
        products.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Serializer : JsonSerializer<SelectedCartOffer> {
        override fun serialize(
            src: SelectedCartOffer,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement =
            JsonObject().apply {
                add("rule_id", context.serialize(src.cartOfferId))
                add("items", context.serialize(src.products))
            }
    }

    companion object CREATOR : Parcelable.Creator<SelectedCartOffer> {
        override fun createFromParcel(parcel: Parcel): SelectedCartOffer {
            return SelectedCartOffer(parcel)
        }

        override fun newArray(size: Int): Array<SelectedCartOffer?> {
            return arrayOfNulls(size)
        }
    }
}
