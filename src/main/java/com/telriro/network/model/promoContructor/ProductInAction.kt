/*
 * Represents a product line with an id, a quantity and an optional price. It can be parcelled, and
 * it has a Gson serializer that deliberately omits price. Parcel reading and writing follow the
 * same fixed order: long, int, presence flag, then an optional float.
 */
package com.telriro.network.model.promoContructor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

data class ProductInAction(
    @SerializedName("product_id")
    val productId: Long,
    @SerializedName("qty")
    val qty: Int,
    @SerializedName("price")
    val price: Float?
) : Parcelable {

    /**
     * The reads must match writeToParcel's order. A flag of 0 means no float follows, and price
     * becomes null.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readInt(),
        if (source.readInt() == 0) null else source.readFloat()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(productId)
        writeInt(qty)
        // A null price writes a single 0. A price of 2.5 writes 1, then 2.5.
        if (price == null) writeInt(0)
        else {
            writeInt(1)
            writeFloat(price)
        }
    }

    class Serializer : JsonSerializer<ProductInAction>{

        override fun serialize(
            body: ProductInAction,
            type: Type,
            context: JsonSerializationContext
        ): JsonElement {

            // Only product_id and qty are emitted, so price is dropped whenever this serializer is
            // used, even though the field is still read from JSON via SerializedName.
            val jsonObject = JsonObject().apply {
                add("product_id", context.serialize(body.productId))
                add("qty", context.serialize(body.qty))
            }

            return jsonObject
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductInAction> = object : Parcelable.Creator<ProductInAction> {
            override fun createFromParcel(source: Parcel) = ProductInAction(source)
            override fun newArray(size: Int) = arrayOfNulls<ProductInAction>(size)
        }
    }
}
