/*
 * Picks an order date and time and checks it against a window that depends on the stored order
 * type. The window starts at now plus an expected delivery lead time and ends at the end of the
 * day seven days ahead. Self-catering gets a window of just now in the min/max bounds. The shared
 * timeShiftMs is recalculated on each selection before validation runs. Each selection is passed
 * to the Delegate in a DateWrapper. A selection outside the window is flagged wrong and then
 * replaced, on the main thread, by now plus the lead time.
 */
package com.telriro.ui.checkoutflow.checkout

import androidx.lifecycle.LifecycleOwner
import com.telriro.di.DIContainerInterface
import com.telriro.extensions.addingTimeInterval
import com.telriro.extensions.getEndOfDay
import com.telriro.ui.AppActivity
import com.telriro.ui.core.datetimepicker.DateTimePicker
import com.telriro.ui.core.datetimepicker.OnDateTimeSelected
import com.telriro.util.Dispatching
import java.util.Calendar
import java.util.Date

class DateTimeOrderPicker(private val dic: DIContainerInterface,
                          private val delegate: Delegate): DateTimePicker(), OnDateTimeSelected {
    /**
     * Lead time added to the current time to get the earliest allowed moment; it stays 0 until the
     * first selection calls updateTimeShiftMs.
     */
    private var timeShiftMs = 0L
    /**
     * wrong is true only when a non-null selection failed isDateValid; a null selection is passed
     * on with wrong set to false.
     */
    data class DateWrapper(
            val date: Calendar?,
            val wrong: Boolean
    )

    interface Delegate {
        fun onNewDate(date: DateWrapper)
        fun notifyRefreshDateLabel()
    }

    /**
     * Registers this object for the picker's selection callbacks and starts from the date already
     * stored on the shopping cart.
     */
    init {
        setDelegate(this)
        date = dic.shoppingCart.orderDate
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Re-applies the stored date each time the lifecycle owner starts.
        selectDate(date)
    }

    fun resetDate() {
        resetDeliveryDate()
    }

    /**
     * For a non-self-catering type with a 30-minute lead time at 10:00, the range runs from 10:30
     * today to the end of the day seven days from now.
     */
    override fun updateMinMaxDate(): Pair<Date, Date> {
        val orderType = dic.prefManager.orderType
        return when (orderType) {
            OrderType.SELF_CATERING -> {
                return Date() to Date()
            }
            else -> {
                val maxDate = Calendar.getInstance().also {
                    it.add(Calendar.DATE, 7)
                }
                val minDate = Calendar.getInstance().addingTimeInterval(timeShiftMs).time
                return minDate to maxDate.getEndOfDay().time
            }
        }
    }

    override fun onDateTimeSelected(cal: Calendar?) {
        // The lead time is refreshed first, so validation uses the current delivery conditions
        // rather than the previous ones.
        updateTimeShiftMs()
        cal?.let {
            if(isDateValid(it)) {
                delegate.onNewDate(DateWrapper(cal, false))
            }
            else {
                delegate.onNewDate(DateWrapper(cal, true))
                // The reset is posted instead of run inline, so the delegate first receives the
                // wrong-flagged date and the new date is selected on a later main-thread pass.
                Dispatching.mainAsync {
                    resetDeliveryDate()
                }
            }
        } ?:
        run {
            delegate.onNewDate(DateWrapper(cal, false))
        }
    }

    override fun onDismissDialog() {
        delegate.notifyRefreshDateLabel()
    }

    /**
     * Every branch yields the same value, now plus timeShiftMs, and selectDate applies it.
     */
    private fun resetDeliveryDate() {
        val orderType = dic.prefManager.orderType
        val calendar = when (orderType) {
            OrderType.DELIVERY -> {
                Calendar.getInstance().addingTimeInterval(timeShiftMs)
            }
            OrderType.SELF_CATERING -> {
                Calendar.getInstance().addingTimeInterval(timeShiftMs)
            }
            else -> {
                Calendar.getInstance().addingTimeInterval(timeShiftMs)
            }
        }
        selectDate(calendar)
    }

    private fun isDateValid(date: Calendar): Boolean {
        val orderType = dic.prefManager.orderType
        return when (orderType) {
            OrderType.DELIVERY, OrderType.SELF_CATERING -> {
                val maxDate = Calendar.getInstance().also {
                    it.add(Calendar.DATE, 7)
                }

                // Seconds and milliseconds are zeroed on both sides so that a pick in the same
                // minute as the earliest moment is not rejected. For example, if now plus the
                // shift is 10:30:45 and the pick is 10:30, both compare as 10:30:00 and the pick
                // passes.
                val selectedDate = Calendar.getInstance().also {
                    it.time = date.time
                    it.set(Calendar.SECOND, 0)
                    it.set(Calendar.MILLISECOND, 0)
                }

                val minDate = Calendar.getInstance().addingTimeInterval(timeShiftMs).also {
                    it.set(Calendar.SECOND, 0)
                    it.set(Calendar.MILLISECOND, 0)
                }

                // Both bounds are inclusive; the upper bound is the end of the day seven days
                // ahead and keeps its seconds.
                return !(selectedDate < minDate || selectedDate > maxDate.getEndOfDay())
            }
            // Any other type is always reported wrong and reset.
            else -> false
        }
    }

    /**
     * Uses the cart's average delivery time if it is available, otherwise the current city's
     * delivery time, otherwise the literal 7.
     */
    private fun updateTimeShiftMs() {
        dic.prefManager.orderType
        val conditions = dic.shoppingCart.deliveryConditions.value
        val deliveryTime = conditions?.avgDeliveryTime ?: AppActivity.currentCity?.deliveryTime
        // Delivery time is given in minutes
        timeShiftMs = deliveryTime?.let { it * 60_000L } ?: 7L
    }
}
