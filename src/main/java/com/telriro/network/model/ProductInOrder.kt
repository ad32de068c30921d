/*
 * Carries one order line and its toppings between screens through a hand-written Parcel layout,
 * and turns the toppings into a price and a display string. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. Nested toppingsList items go through the
 * same CREATOR recursively. The four fields without a serialized name are var, so they can be set
 * after the object is built.
 */
package com.telriro.network.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telriro.R

/**
 * An item of an order. A parentId of 0 marks a top-level product; other items are toppings of the
 * item whose idAsParent equals their parentId (see Order.processCutleryToppingsAndHash).
 * priceInOrder is the price of one unit.
 */
data class ProductInOrder(
    @SerializedName("id") val idAsParent: Long = 0L,
    @SerializedName("product_id") val productId: Long = 0L,
    @SerializedName("title") val title: String? = null,
    @SerializedName("parent_id") val parentId: Long = 0L,
    @SerializedName("price") val priceInOrder: Float? = null,
    @SerializedName("qty") val qty: Int = 0,
    @SerializedName("price_orig") val priceOrig: String? = null,
    @SerializedName("is_gift") val isGift: Boolean = false,
    @SerializedName("images") val images: List<Image>? = null,
    var orderHash: String? = null,
    var toppings: ArrayList<Long>? = null,
    var toppingsCount: ArrayList<Int>? = null,
    var toppingsList: ArrayList<ProductInOrder>? = null
) : Parcelable {

    /**
     * Unit price plus each topping's price times its quantity.
     */
    val priceWithToppings: Float
        get() = (priceInOrder ?: 0f) + (toppingsList?.sumOf { ((it.priceInOrder ?: 0f) * it.qty).toDouble() }?.toFloat() ?: 0f)

    /**
     * True for any non-empty toppingsList, even when every topping has qty 0. buildToppingsString
     * filters those out, so it can still return an empty string.
     */
    fun hasToppings(): Boolean = !toppingsList.isNullOrEmpty()

    /**
     * Lists the toppings with qty above zero after the with_toppings text, each formatted from its
     * title and qty and separated by ", ". For example, Onion qty 2 and Cheese qty 1 become the
     * prefix, then Cheese's entry, ", ", then Onion's entry. With no such toppings it returns an
     * empty string.
     */
    fun buildToppingsString(context: Context): String {
        // sortedBy puts toppings with a null title first, ahead of any titled one.
        val toppings = toppingsList?.filter { it.qty > 0 }?.sortedBy { it.title }

        if (!toppings.isNullOrEmpty()) {
            val toppingsNamesFormatter = context.getString(R.string.with_toppings_formatter)
            val stringBuilder = StringBuilder()
            stringBuilder.append(context.getString(R.string.with_toppings)).append(" ")
            // Starts empty so the first entry gets no leading comma.
            var separator = ""
            toppings.forEach {
                stringBuilder
                        .append(separator)
                        .append(String.format(toppingsNamesFormatter, it.title, it.qty))

                separator = ", "
            }
            return stringBuilder.toString()
        }
        return ""
    }

    /**
     * The read order must match writeToParcel. Nullable values and lists come after an int flag,
     * where 0 means null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<Long>().apply {
                // The count follows the presence flag, matching writeToParcel; a flag of 1 with a
                // size of 0 gives an empty list, not null.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readLong())
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readInt())
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<ProductInOrder>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Reads each nested topping with this same CREATOR, so toppings of toppings
                    // come back at any depth.
                    add(CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order. A new field must go at the same place in both
     * methods, or every later field reads shifted bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(idAsParent)
        parcel.writeLong(productId)
        parcel.writeString(title)
        parcel.writeLong(parentId)
        // The 0/1 flag lets a null price come back as null rather than as a number.
        if (priceInOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(priceInOrder)
        }
        parcel.writeInt(qty)
        parcel.writeString(priceOrig)
        parcel.writeInt(if (isGift) 1 else 0)
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(orderHash)
        if (toppings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // !! is needed because a mutable var property cannot be smart-cast after the null
            // check.
            parcel.writeInt(toppings!!.size)
            toppings!!.forEach { parcel.writeLong(it) }
        }
        if (toppingsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(toppingsCount!!.size)
            toppingsCount!!.forEach { parcel.writeInt(it) }
        }
        if (toppingsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(toppingsList!!.size)
            toppingsList!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductInOrder> {

            override fun createFromParcel(parcel: Parcel) = ProductInOrder(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ProductInOrder>(size)
        }
    }
}
