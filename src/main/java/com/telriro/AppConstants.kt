/*
 * Shared constants: a date pattern, a millisecond interval and a day count.
 */
package com.telriro

object AppConstants {
    const val DATE_FORMATTER = "dd.MM.yy"
    const val APPLICATION_INFO_REQUEST_INTERVAL_MS: Long = 60_000
    const val DAYS_DEFERRED_DELIVERY = 7
}
