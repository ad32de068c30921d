/*
 * Models an order read from JSON through Gson field names and passed between Android components as
 * a Parcelable. After loading, one of the process methods reshapes items: it drops the cutlery
 * line, stamps items with the order hash and fills productsIds, and two of them move topping items
 * under their parent product. Equality and hashCode use every field except items, so they depend
 * on productsIds, which those methods rebuild. Sorting through compareTo puts later createdAt
 * values first, and the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import android.util.LongSparseArray
import com.google.gson.annotations.SerializedName
import com.telriro.di.localization.AppCommonLocalization
import com.telriro.extensions.hashValue
import com.telriro.util.DateUtil
import com.telriro.util.Logger
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

data class Order(
    @SerializedName("hash") val hash: String = EMPTY_ORDER_HASH,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("total") val total: Float? = null,
    @SerializedName("total_dlv") val deliveryCost: Float? = null,
    @SerializedName("status_id") val statusId: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("payment_type") val paymentType: String? = null,
    @SerializedName("is_pickup") val isPickup: Boolean = false,
    @SerializedName("delivery_date") val deliveryDate: String? = null,
    @SerializedName("delivery_date_last") val deliveryDateLast: String? = null,
    @SerializedName("payment_status") val paymentStatus: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("store_address") val storeAddress: String? = null,
    @SerializedName("address") var address: Address? = null,
    @SerializedName("cutlery_qty") var cutleryQty: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("items") var items: ArrayList<ProductInOrder>? = null,
    var productsIds: ArrayList<Long>? = null
) : Comparable<Order>, Parcelable {

    /**
     * Parses createdAt for compareTo and uses the app locale. As a body property it is neither
     * parcelled nor a constructor argument, so every Order gets its own formatter, including one
     * rebuilt from a Parcel.
     */
    val inputDf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppCommonLocalization.appLocale)

    // Items are left out of the hash
    private val hashedFields: Array<Any?>
        get() = arrayOf(
            hash,
            name,
            phone,
            total,
            deliveryCost,
            statusId,
            createdAt,
            paymentType,
            isPickup,
            deliveryDate,
            deliveryDateLast,
            paymentStatus,
            status,
            storeAddress,
            address,
            cutleryQty,
            email,
            productsIds
    )

    /**
     * Agrees with equals because both read hashedFields. Since productsIds is included, running a
     * process method on an order already stored in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int = hashValue(*hashedFields)

    /**
     * Equality compares the hashed fields, so two orders with different items are equal when every
     * other hashed field matches, productsIds included.
     */
    override fun equals(other: Any?): Boolean = other is Order && hashedFields.contentEquals(other.hashedFields)

    /**
     * Orders newest first. If this order was created an hour after the other,
     * thisDate.after(thatDate) holds and the result is -1, so it sorts ahead. Equal timestamps
     * give 0. The parser is this order's inputDf for both sides.
     */
    override fun compareTo(other: Order): Int {
        val thisDate = safeParse(createdAt, inputDf)
        val thatDate = safeParse(other.createdAt, inputDf)
        val compared = when {
            thisDate.after(thatDate) -> -1
            thatDate.after(thisDate) -> 1
            else -> 0
        }
        Logger.d("Order", "thisDate=${thisDate}, thatDate=${thatDate}, compared=$compared")
        return compared
    }

    /**
     * Never throws. A null string, a null parse result or any parse exception all fall back to
     * DateUtil.now, so an order with a missing or malformed createdAt compares as if created at
     * that value.
     */
    private fun safeParse(string: String?, parser: DateFormat): Date {
        if (string == null) {
            return DateUtil.now
        }
        return try {
            parser.parse(string) ?: DateUtil.now
        } catch (ex: Exception) {
            DateUtil.now
        }
    }

    /**
     * Acts only when items is non-null. It resets productsIds and removes cutlery lines in place.
     * Each other item gets orderHash and has its idAsParent recorded; topping items stay in the
     * list and are recorded too.
     */
    fun processCutleryAndHash() {
        // cutlery - 1139
        items?.run {
            productsIds = arrayListOf()
            val iterator = iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.productId == 1139L) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that calling remove on the list inside this loop would cause.
                    iterator.remove()
                } else {
                    item.orderHash = hash
                    productsIds!!.add(item.idAsParent)
                }
            }
        }
    }

    /**
     * Moves each item with a nonzero parentId out of items into a group keyed by parentId, then
     * gives each group to the remaining product whose idAsParent equals that key. For example,
     * A(idAsParent 5), B(parentId 5) and C(parentId 5) end as [A] with A.toppingsList = [B, C]. A
     * group whose parent is not in the list is removed from items and attached nowhere.
     */
    fun processToppings() {
        items?.run {
            val toppings = LongSparseArray<ArrayList<ProductInOrder>>()
            val iterator = iterator()

            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.parentId != 0L) {
                    if (toppings.get(item.parentId) == null) {
                        toppings.put(item.parentId, arrayListOf(item))
                    } else {
                        toppings.get(item.parentId)?.add(item)
                    }
                    iterator.remove()
                }
            }
            // Work grows with the number of groups times the number of remaining products. Every
            // product that matches a key receives the same list instance.
            for (i in 0 until toppings.size()) {
                for (product in this) {
                    if (product.idAsParent == toppings.keyAt(i)) {
                        product.toppingsList = toppings[product.idAsParent]
                    }
                }
            }
        }
    }

    /**
     * Combines both passes in one loop. Every item, cutlery included, gets orderHash before the
     * check; cutlery is then removed. Toppings go into three per-parent lists holding productId,
     * qty and the item itself, which stay index-aligned because they are appended together. Only
     * top-level items add idAsParent to productsIds, unlike processCutleryAndHash.
     */
    fun processCutleryToppingsAndHash() {
        items?.run {
            val toppings = LongSparseArray<ArrayList<Long>>()
            val toppingsCount = LongSparseArray<ArrayList<Int>>()
            val toppingsList = LongSparseArray<ArrayList<ProductInOrder>>()
            productsIds = arrayListOf()
            val iterator = iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                item.orderHash = hash
                if (item.productId == 1139L) {
                    iterator.remove()
                } else {
                    if (item.parentId != 0L) {
                        if (toppings.get(item.parentId) == null) {
                            toppings.put(item.parentId, arrayListOf(item.productId))
                            toppingsCount.put(item.parentId, arrayListOf(item.qty))
                            toppingsList.put(item.parentId, arrayListOf(item))
                        } else {
                            toppings.get(item.parentId)?.add(item.productId)
                            toppingsCount.get(item.parentId)?.add(item.qty)
                            toppingsList.get(item.parentId)?.add(item)
                        }
                        iterator.remove()
                    } else {
                        productsIds!!.add(item.idAsParent)
                    }
                }
            }
            // Attaches the three lists to matching parents the same way processToppings does.
            for (i in 0 until toppings.size()) {
                for (product in this) {
                    if (product.idAsParent == toppings.keyAt(i)) {
                        product.toppings = toppings[product.idAsParent]
                        product.toppingsCount = toppingsCount[product.idAsParent]
                        product.toppingsList = toppingsList[product.idAsParent]
                    }
                }
            }
        }
    }

    /**
     * True only for an order whose hash is the sentinel default, such as one built with no
     * arguments.
     */
    val isEmpty: Boolean
        get() = hash == EMPTY_ORDER_HASH

    /**
     * Missing amounts count as zero, so total 12.5 with a null deliveryCost gives 12.5.
     */
    val priceWithDelivery: Float get() = (total ?: 0f) + (deliveryCost ?: 0f)

    /**
     * Reads fields in the exact order writeToParcel writes them. Each nullable number, the address
     * and both lists are preceded by an int flag, where 0 means null. hash uses !! because
     * writeToParcel always writes the non-null hash.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<ProductInOrder>().apply {
                // A list is stored as its size followed by that many elements.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    this.add(ProductInOrder.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<Long>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readLong())
                }
            }
    )

    override fun describeContents(): Int = 0

    /**
     * Any change to field order or flags here must be mirrored in the Parcel constructor, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeString(name)
        parcel.writeString(phone)
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(total)
        }
        if (deliveryCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(deliveryCost)
        }
        if (statusId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusId)
        }
        parcel.writeString(createdAt)
        parcel.writeString(paymentType)
        // isPickup is non-null, so it is written as 1 or 0 with no presence flag.
        parcel.writeInt(if (isPickup) 1 else 0)
        parcel.writeString(deliveryDate)
        parcel.writeString(deliveryDateLast)
        if (paymentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentStatus)
        }
        parcel.writeString(status)
        parcel.writeString(storeAddress)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Address writes itself inline, so Address.CREATOR reads it back from this same
            // position.
            address!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(cutleryQty)
        parcel.writeString(email)
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            for (i in items!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (productsIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productsIds!!.size)
            for (i in productsIds!!) {
                parcel.writeLong(i)
            }
        }
    }

    companion object {

        /**
         * Default hash that isEmpty checks for.
         */
        private const val EMPTY_ORDER_HASH = "-1"
        @JvmField
        val CREATOR = object : Parcelable.Creator<Order> {

            override fun createFromParcel(parcel: Parcel) = Order(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Order>(size)

        }
    }
}
