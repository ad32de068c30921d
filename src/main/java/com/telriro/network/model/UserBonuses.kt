/*
 * Holds a user's bonus data as parsed by Gson, and lets it travel through Android Parcels.
 * writeToParcel writes each nullable field as a presence int (0 or 1) followed by its value when
 * present. Lists are written as the flag, their size, then each element's own parcel form. The
 * Parcel constructor reads everything back in the same order, so any change to one side must be
 * mirrored in the other.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserBonuses(
    @SerializedName("has_card")
    val has_card: Boolean? = null,
    @SerializedName("discount")
    val discount: Int? = null,
    @SerializedName("products")
    val products: List<ProductGiftApi>? = null,
    @SerializedName("promo")
    val promoCodes: List<PromoCode>? = null,
    @SerializedName("balance")
    val balance: Int? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A leading 0 gives null, so a
     * list that was null comes back null, not empty.
     */
    constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else source.readInt() != 0 },
            source.readInt().let { if (it == 0) null else source.readInt() },

            source.readInt().let {
                if (it == 0)
                    null
                else mutableListOf<ProductGiftApi>().also { alr ->
                    repeat(source.readInt()) {
                        alr.add(ProductGiftApi.CREATOR.createFromParcel(source))
                    }
                }
            },

            source.readInt().let {
                if (it == 0)
                    null
                else mutableListOf<PromoCode>().also { alr ->
                    repeat(source.readInt()) {
                        alr.add(PromoCode.CREATOR.createFromParcel(source))
                    }
                }
            },

            source.readInt().let { if (it == 0) null else source.readInt() }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present has_card takes two ints: 1, then 1 for true or 0 for false, so false is
        // written as 1, 0. Null takes a single 0.
        if (has_card == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (has_card) 1 else 0)
        }

        if (discount == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(discount)
        }

        // An empty list writes 1 then 0, so it reads back as an empty list rather than null.
        if (products == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(products.size)
            products.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (promoCodes == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(promoCodes.size)
            promoCodes.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (balance == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(balance)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserBonuses> = object : Parcelable.Creator<UserBonuses> {
            override fun createFromParcel(source: Parcel) = UserBonuses(source)
            override fun newArray(size: Int) = arrayOfNulls<UserBonuses>(size)
        }
    }
}
