/*
 * Holds a city's work hours and delivery settings from JSON and works out the hours when calls are
 * taken. The call start is the earlier of the two "from" values and the call end is the later
 * "to". is24HourCall is true when either schedule has an equal, non-empty start and end. The other
 * properties read delivery or deliveryCard and fall back when data is missing.
 */
package com.telriro.network.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class CityInfo(
    @SerializedName("worktime")
    private val workTime: WorkTime? = null,
    @SerializedName("delivery")
    val delivery: Delivery? = null,
    @SerializedName("delivery_card")
    private val deliveryCard: Delivery? = null
) {

    val is24HourCall: Boolean
        get() = is24HourDelivery or is24HourWorkTime

    val is24HourDelivery: Boolean
        get() {
            delivery ?: return false
            if (TextUtils.isEmpty(delivery.from) or TextUtils.isEmpty(delivery.to)) {
                return false
            }
            // Equal times, such as "00:00" to "00:00", count as a full day.
            return delivery.from == delivery.to
        }

    private val is24HourWorkTime: Boolean
        get() {
            workTime ?: return false
            if (TextUtils.isEmpty(workTime.from) or TextUtils.isEmpty(workTime.to)) {
                return false
            }
            return workTime.from == workTime.to
        }

    class WorkTime {
        var from: String? = null
            private set
        var to: String? = null
            private set
    }

    class Delivery {
        var from: String? = null
            private set
        var to: String? = null
            private set
        @SerializedName("order_min")
        var orderMin: Float? = 0f
            private set

        @SerializedName("delivery_price")
        var deliveryPrice: String? = null
            private set

        @SerializedName("avg_delivery_time")
        var avgDeliveryTime: String? = null
            private set
    }

    /**
     * Picks the earlier start time. With no delivery start it returns the work start, which may be
     * null. With no work start it returns the delivery start.
     */
    fun getCallTimeFrom(): String? {
        var fromDelivery = 0
        var fromWorkTime = 0
        if (TextUtils.isEmpty(delivery?.from)) {
            return workTime?.from
        } else if (TextUtils.isEmpty(workTime?.from)) {
            return delivery!!.from
        }

        try {
            // Expects "HH:MM": the hours come from the first two characters and the minutes from
            // index 3 on. For "09:30" this gives 9 + 30 / 60 = 9, because integer division drops
            // minutes below 60, so only the hours decide.
            fromDelivery = Integer.parseInt(delivery!!.from!!.substring(0, 2))
            fromDelivery += Integer.parseInt(delivery.from!!.substring(3)) / 60

            fromWorkTime = Integer.parseInt(workTime!!.from!!.substring(0, 2))
            fromWorkTime += Integer.parseInt(workTime.from!!.substring(3)) / 60
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        // Ties go to delivery: "09:00" against "09:00" returns delivery.from.
        return if (fromWorkTime < fromDelivery) {
            workTime!!.from
        } else {
            delivery!!.from
        }
    }

    /**
     * Works like getCallTimeFrom but picks the later end. With delivery "18:00" and work "20:00",
     * 18 < 20, so workTime.to is returned. An empty side falls back to the other side's end, and
     * ties return delivery.to.
     */
    fun getCallTimeTo(): String? {
        var toDelivery = 0
        var toWorkTime = 0
        if (TextUtils.isEmpty(delivery?.to)) {
            return workTime?.to
        } else if (TextUtils.isEmpty(workTime?.to)) {
            return delivery!!.to
        }

        try {
            toDelivery = Integer.parseInt(delivery!!.to!!.substring(0, 2))
            toDelivery += Integer.parseInt(delivery.to!!.substring(3)) / 60

            toWorkTime = Integer.parseInt(workTime!!.to!!.substring(0, 2))
            toWorkTime += Integer.parseInt(workTime.to!!.substring(3)) / 60
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return if (toWorkTime > toDelivery) {
            workTime!!.to
        } else {
            delivery!!.to
        }
    }

    /**
     * Gives "NA" only when delivery itself is missing. A delivery with no from gives null.
     */
    val deliveryFrom: String?
        get() = if (delivery != null) {
            delivery.from
        } else "NA"

    val deliveryTo: String?
        get() = if (delivery != null) {
            delivery.to
        } else "NA"

    val minDeliveryCart: Float
        get() = if (delivery == null || delivery.orderMin == null) {
            0f
        } else delivery.orderMin!!

    /**
     * deliveryCard must be non-null, because the !! throws a NullPointerException otherwise. A
     * card that is present can still return a null orderMin.
     */
    val minDeliveryCartCard: Float?
        get() = deliveryCard!!.orderMin

}
