/*
 * Logs a throwable under tag "DataLayer" as a processNewCountries error; a null message prints as
 * "null".
 */
package com.telriro.db

import com.telriro.util.Logger

internal object NewCountriesErrorLogger: (Throwable) -> Unit {
    override fun invoke(value: Throwable) = Logger.e("DataLayer", "Error in processNewCountries: ${value.message}")
}
