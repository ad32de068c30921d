/*
 * Logs a throwable under tag "DataLayer" as a processNewCategories error; a null message prints as
 * "null".
 */
package com.telriro.db

import com.telriro.util.Logger

internal object NewCategoriesErrorLogger: (Throwable) -> Unit {
    override fun invoke(value: Throwable) = Logger.e("DataLayer", "Error in processNewCategories: ${value.message}")
}
