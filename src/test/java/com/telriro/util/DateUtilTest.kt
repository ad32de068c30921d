package com.telriro.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** Store schedules and order times are "HH:mm[:ss]" strings turned into milliseconds of the day. */
class DateUtilTest {
    @Test
    fun timeStringsBecomeMillisOfTheDay() {
        assertEquals(((10 * 60 + 30) * 60) * 1_000L, DateUtil.timeMillisOf("10:30"))
        assertEquals(3_723_500L, DateUtil.timeMillisOf("1:02:03.5"))
        assertEquals(DateUtil.DAY_DURATION_MS, DateUtil.timeMillisOf("24:00"))
        assertEquals(0L, DateUtil.timeMillisOf(null))
        assertEquals(30 * 60 * 1_000L, DateUtil.timeMillisOf("x:30"))
    }
}
