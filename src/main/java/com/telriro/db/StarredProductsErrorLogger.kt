/*
 * Logs a throwable under tag "DataLayer" as a getStarredProducts error; a null message prints as
 * "null".
 */
package com.telriro.db

import com.telriro.util.Logger

internal object StarredProductsErrorLogger : (Throwable) -> Unit {
    override fun invoke(value: Throwable) = Logger.e("DataLayer", "Error in getStarredProducts: ${value.message}")
}
