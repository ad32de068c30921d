/*
 * Describes one product component parsed from JSON through Gson field names and passed between
 * Android components as a Parcelable. Parcel reading and writing must keep the same field order,
 * with nested Type and Param written inline after a 0/1 presence flag. isFree looks up a component
 * by product id, and copy() duplicates params and productForCart.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductComponent(
    @SerializedName("product_id")
    var productId: Long,
    @SerializedName("position")
    var position: Int,
    @SerializedName("important")
    var important: Boolean,
    @SerializedName("type")
    var type: Type?,
    @SerializedName("params")
    var params: List<Param>?,
    var productForCart: Product?
) : Parcelable {
    companion object {
        /**
         * The first component with a matching productId decides; a null list, no match or a null
         * type gives false. Example: with ids 5 (free type) and 7 (no type), id 5 gives true and
         * id 7 or 9 gives false.
         */
        fun isFree(id: Long, components: List<ProductComponent>?): Boolean {
            return components?.firstOrNull{it.productId == id}?.isFree ?: false
        }

        /**
         * The Android parcel machinery finds this static CREATOR field by its name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductComponent> = object : Parcelable.Creator<ProductComponent> {
            override fun createFromParcel(parcel: Parcel): ProductComponent {
                return ProductComponent(parcel)
            }

            override fun newArray(size: Int): Array<ProductComponent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the generated copy, params and productForCart get new objects, but type keeps the
     * same Type instance, so changing its fields shows in both components.
     */
    fun copy(): ProductComponent {
        return ProductComponent(
            productId = productId, position = position,
            important = important, type = type,
            params = params?.map { it.copy() }, productForCart = productForCart?.copy()
        )
    }

    /**
     * The order must match writeToParcel: a flag of 0 gives null, and for params a count follows
     * the flag, then that many Param records.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) Type(parcel) else null,
        if (parcel.readInt() != 0) with(parcel) {
            val size = readInt()
            ArrayList<Param>(size).apply {
                repeat(size) {
                    add(Param(parcel))
                }
            }
        } else null,
        parcel.readParcelable(ProductComponent::class.java.classLoader)
    )

    /**
     * False when type is null.
     */
    val isFree: Boolean
        get() = type?.isFree ?: false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(productId)
            writeInt(position)
            writeInt(if (important) 1 else 0)

            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                type!!.writeToParcel(this, flags)
            }

            if (params == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // An empty list writes flag 1 and size 0, so it comes back empty rather than null.
                writeInt(params!!.size)

                params!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }

            // Written last, so readParcelable must stay last in the parcel constructor.
            writeParcelable(productForCart, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelled as name, min, max, then isFree as 0 or 1, inline within the component's parcel.
     */
    class Type(
        @SerializedName("name")
        var name: String,
        @SerializedName("min_toppings")
        var minToppings: Int,
        @SerializedName("max_toppings")
        var maxToppings: Int,
        @SerializedName("is_free")
        var isFree: Boolean
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(name)
                writeInt(minToppings)
                writeInt(maxToppings)
                writeInt(if (isFree) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                return Type(parcel)
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcelled as two strings, name then value; reading asserts that both are non-null.
     */
    class Param(
        var name: String,
        var value: String
    ) : Parcelable {
        fun copy(): Param {
            return Param(name = name, value = value)
        }

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(name)
                writeString(value)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }
}
