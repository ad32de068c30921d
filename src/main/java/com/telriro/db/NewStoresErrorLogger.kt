/*
 * Logs a throwable under tag "DataLayer" as a processNewStores error; a null message prints as
 * "null".
 */
package com.telriro.db

import com.telriro.util.Logger

internal object NewStoresErrorLogger : (Throwable) -> Unit {

    override fun invoke(value: Throwable) { Logger.e("DataLayer", "Error in processNewStores: ${value.message}") }
}
