/*
 * Derives a Store's pick-up window from its schedule, cookingTime and pickupBeforeClose.
 * maxPickUpDate scans from seven days ahead back toward today and takes the latest day that has a
 * schedule. minPickUpDate first checks whether yesterday's interval still runs past now. It then
 * walks forward from now, going no further than the day after maxPickUpDate. Both return null when
 * no scheduled day is found in range.
 */
@file:JvmName("StoreKt")

package com.telriro.network.model

import com.telriro.extensions.addingTimeInterval
import com.telriro.extensions.getDayAfterForPointedDate
import com.telriro.extensions.getDayBeforeForPointedDate
import com.telriro.extensions.getEndOfDay
import com.telriro.extensions.getStartOfDay
import com.telriro.util.DateUtil

import java.util.Calendar

/** Returns latest pick up time for [Store] or null if store isn't available for next week */
val Store.maxPickUpDate: Calendar?
    get() {
        val today = Calendar.getInstance().getStartOfDay()
        val nextWeek = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 7) }.getStartOfDay()
        var date = nextWeek
        // The first scheduled day found while walking back wins. If schedule is null, or no day in
        // range has one, date drops below today and null is returned.
        while (today <= date) {

            val daySchedule = schedule?.scheduleFor(date)

            if (daySchedule == null) {
                date = date.getDayBeforeForPointedDate().getStartOfDay()
            } else {
                // An interval covering the whole day means the store works around the clock
                if (daySchedule.durationMs == 86_400_000L) {
                    return date.getEndOfDay().addingTimeInterval(-DateUtil.timeMillisOf(cookingTime))
                }
                // Example: fromMs 32_400_000 (09:00) plus durationMs 43_200_000 gives a 21:00
                // close. With pickupBeforeClose worth 900_000 ms, the result is 20:45 on that day.
                return date.addingTimeInterval(
                    daySchedule.fromMs + daySchedule.durationMs - DateUtil.timeMillisOf(pickupBeforeClose)
                )
            }
        }
        return null
    }

/** Returns earliest pickup time for [Store].
 * If store is currently closed, returns time available on next open day,
 * or null if no open day is found. */
val Store.minPickUpDate: Calendar?
    get() {
        val cookingTimeMs = DateUtil.timeMillisOf(cookingTime)
        val now = Calendar.getInstance()
        val nowPlusCookingTime = now.addingTimeInterval(cookingTimeMs)

        // Yesterday's working interval may extend past midnight
        val yesterday = now.getDayBeforeForPointedDate().getStartOfDay()
        val yesterdaySchedule = schedule?.scheduleFor(yesterday)
        val yesterdayRealCloseTime = (yesterdaySchedule?.fromMs ?: 0L) + (yesterdaySchedule?.durationMs ?: 0L)
        val yesterdayCloseWithCooking = yesterday.addingTimeInterval(yesterdayRealCloseTime - cookingTimeMs)
        // Example: an interval yesterday from 18:00 for 10 hours closes at 04:00 today. With 30
        // minutes of cooking, at 02:00 now plus cooking is 02:30, which is not after 03:30, so
        // 02:30 is returned. With no schedule yesterday, the close is yesterday's start minus
        // cooking, so this check fails.
        if (nowPlusCookingTime <= yesterdayCloseWithCooking) return nowPlusCookingTime

        // If maxPickUpDate is null, the bound is now, so only today is checked.
        val lookUpDate = maxPickUpDate?.let { it.getDayAfterForPointedDate()?.getStartOfDay() }
            ?: now
        var date = now
        while (date <= lookUpDate) {
            val daySchedule = schedule?.scheduleFor(date)
            when {
                daySchedule == null -> date = date.getDayAfterForPointedDate().getStartOfDay()
                // Only the first pass, while date still equals now, reaches this branch. Every
                // other step sets date to the start of a later day.
                date == now -> {
                    val openTimeWithCooking = date.getStartOfDay().addingTimeInterval(daySchedule.fromMs + cookingTimeMs)
                    val closeTimeWithCooking = date.getStartOfDay().addingTimeInterval(daySchedule.fromMs + daySchedule.durationMs - cookingTimeMs)
                    when {
                        nowPlusCookingTime > closeTimeWithCooking -> date = date.getDayAfterForPointedDate().getStartOfDay()
                        // Example: opening at 09:00 with 30 minutes of cooking gives 09:30. At
                        // 08:00, now plus cooking is 08:30, so the else branch returns 09:30.
                        nowPlusCookingTime >= openTimeWithCooking && nowPlusCookingTime <= closeTimeWithCooking -> return nowPlusCookingTime
                        else -> return openTimeWithCooking
                    }
                }
                else -> {
                    // A later scheduled day returns its opening time plus cooking.
                    return date.addingTimeInterval(daySchedule.fromMs + cookingTimeMs)
                }
            }
        }
        return null
    }
