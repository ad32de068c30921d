/*
 * Wraps an order's stored fields and derives display values from them: a status string resource, a
 * status dot drawable and the price including delivery. Orders compare by creation time, so
 * sorting puts newer ones first.
 */
package com.telriro.db.domain

import com.telriro.R
import com.telriro.di.localization.AppCommonLocalization
import com.telriro.extensions.getOrNull
import java.text.SimpleDateFormat

data class OrderDomain(val hash: String,
                       val total: Float?,
                       val deliveryCost: Float?,
                       val statusId: Int?,
                       val createdAt: String?) : Comparable<OrderDomain> {

    /**
     * Parses createdAt in compareTo; as a body property it is left out of the data class's equals
     * and hashCode.
     */
    private val inputDf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppCommonLocalization.appLocale)

    private val statuses: HashMap<Int, Int> = hashMapOf(
        1 to R.string.status_received,
        2 to R.string.status_kitchen,
        3 to R.string.status_expects,
        4 to R.string.status_delivery,
        5 to R.string.status_done,
        6 to R.string.status_canceled)

    /**
     * We need to sort all orders by their created at date
     * */
    override fun compareTo(other: OrderDomain): Int {
        // Orders without createdAt sort before dated ones, and two undated ones compare equal.
        val thisCreatedAtStr = createdAt ?: return if (other.createdAt == null) 0 else -1

        val otherCreatedAtStr = other.createdAt ?: return 1

        val thisCreatedAtDate = inputDf.parse(thisCreatedAtStr) ?: return -1

        val otherCreatedAtDate = inputDf.parse(otherCreatedAtStr) ?: return 1

        // A later date returns -1, so an order made at 12:00 sorts before one made at 09:00.
        if (thisCreatedAtDate.after(otherCreatedAtDate))
            return -1

        if (otherCreatedAtDate.after(thisCreatedAtDate))
            return 1

        return 0
    }

    fun getStatusResId() : Int? {
        return statusId?.let { id ->
            statuses.getOrNull(id)
        }
    }

    fun getStatusImgResId(): Int {
        // Only status 5, done in the map above, gets green; null and all other ids get red.
        return if (statusId != null && statusId == 5)
            R.drawable.circle_green_10dp
        else R.drawable.circle_red_10dp
    }

    fun getPriceWithDelivery(): Float = (total ?: 0f) + (deliveryCost ?: 0f)
}
