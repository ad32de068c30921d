/*
 * Keeps a product type's name and optional topping limits and moves them through a Parcel. The
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Product type from "product_type". Parcel layout: name, then each topping limit as a 0/1
 * presence flag followed by the int.
 */
data class ProductType(
    @SerializedName("name")
    val name: String?,
    @SerializedName("min_toppings")
    val minToppings: Int? = null,
    @SerializedName("max_toppings")
    val maxToppings: Int? = null
) : Parcelable {

    /**
     * Each limit reads its flag first. A 0 flag yields null without consuming an int, so a stored
     * limit of 0 stays distinct from a missing one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (minToppings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minToppings)
        }
        if (maxToppings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxToppings)
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductType> {
            override fun createFromParcel(parcel: Parcel) = ProductType(parcel)

            override fun newArray(size: Int): Array<ProductType?> = arrayOfNulls(size)
        }
    }
}
