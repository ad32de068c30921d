/*
 * Logs getMenuCategoriesSingle failures by message alone, unlike the sibling loggers, which pass
 * the DataLayer tag explicitly.
 */
package com.telriro.db

import com.telriro.util.Logger

class DataLayerImplGetMenuCategoriesSingleErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Uses the logger's default tag
        Logger.e(message = "Error in getMenuCategoriesSingle: ${throwable.message}")
    }
}
