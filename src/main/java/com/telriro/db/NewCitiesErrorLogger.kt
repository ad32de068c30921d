/*
 * Logs a throwable under tag "DataLayer" as a processNewCities error, appending its message.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object NewCitiesErrorLogger: (Throwable) -> Unit {
    override fun invoke(value: Throwable) = Logger.e("DataLayer", "Error in processNewCities: ${value.message}")
}
