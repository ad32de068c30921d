/*
 * Holds a one-day duration in milliseconds, the current time, a fixed earliest date and a parser
 * for "H:M:S" strings; minDate is computed once, when the object first loads.
 */
package com.telriro.util

import java.util.Calendar
import java.util.Date

object DateUtil {

	const val DAY_DURATION_MS: Long = 24 * 60 * 60 * 1_000L

	val minDate: Date

	val now: Date get() = Calendar.getInstance().time

	/**
	 * Missing or non-numeric parts count as zero, and null gives 0; "1:30:2.5" gives 3600000 +
	 * 1800000 + 2500 = 5402500.
	 */
	fun timeMillisOf(timeString: String?): Long {
		if (timeString == null)
			return 0
		return timeString.split(":").let { array ->
			(1_000.0 * (array.getOrNull(2)?.toDoubleOrNull() ?: 0.0)).toLong() +
					((60 * (array.getOrNull(1)?.toLongOrNull() ?: 0)) +
					(60 * 60 * (array.getOrNull(0)?.toLongOrNull() ?: 0))) * 1_000
		}
	}

	init {
		minDate = Calendar.getInstance().apply {
			set(Calendar.YEAR, 0)
			set(Calendar.MONTH, Calendar.JANUARY)
			set(Calendar.DATE, 1)
		}.time
	}
}
