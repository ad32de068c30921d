package com.telriro.ui.checkoutflow.checkout

import com.telriro.ApplicationProvider
import com.telriro.network.model.City
import com.telriro.network.model.DeliveryConditions
import com.telriro.ui.AppActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * The order time rules: delivery and pickup accept a time from now plus the lead time (the zone's
 * average time, else the city's) up to the end of the day a week ahead; without an order type no time
 * is valid.
 */
@RunWith(RobolectricTestRunner::class)
class DateTimeOrderPickerTest {
    private val dic = ApplicationProvider.appDic
    private val picks = mutableListOf<DateTimeOrderPicker.DateWrapper>()
    private val picker = DateTimeOrderPicker(dic, object : DateTimeOrderPicker.Delegate {
        override fun onNewDate(date: DateTimeOrderPicker.DateWrapper) { picks += date }
        override fun notifyRefreshDateLabel() = Unit
    })
    private val city = AppActivity.currentCity

    @After
    fun restoreCity() {
        AppActivity.currentCity = city
    }

    private fun conditions(avgMinutes: Int?) {
        (dic.shoppingCart.deliveryConditions as MutableStateFlow).value =
            DeliveryConditions(true, true, false, false, avgDeliveryTime = avgMinutes)
    }

    /** The validity of each pick, [minutes] from now, as the picker tells its delegate. */
    private fun valid(type: OrderType, vararg minutes: Int): List<Boolean> {
        dic.prefManager.orderType = type
        return minutes.map { m ->
            picker.onDateTimeSelected(Calendar.getInstance().apply { add(Calendar.MINUTE, m) })
            !picks.last().wrong
        }
    }

    @Test
    fun pickupAndDeliveryTimesRunFromTheZoneLeadTimeForAWeek() {
        conditions(45)
        val week = 8 * 24 * 60
        assertEquals(listOf(false, true, true, false), valid(OrderType.SELF_CATERING, 40, 50, 6 * 24 * 60, week))
        assertEquals(listOf(false, true, false), valid(OrderType.DELIVERY, 40, 50, week))
    }

    @Test
    fun withoutZoneTheCityTimeIsTheLead() {
        conditions(null)
        AppActivity.currentCity = City.getDefault().copy(deliveryTime = 60)
        assertEquals(listOf(false, true), valid(OrderType.SELF_CATERING, 55, 65))
    }

    @Test
    fun withoutOrderTypeNoTimeIsValid() {
        conditions(45)
        assertEquals(listOf(false), valid(OrderType.NA, 24 * 60))
    }
}
