/*
 * Logs a getCurrentCity failure under the DataLayer tag, keeping only the throwable's message.
 */
package com.telriro.db

import com.telriro.util.Logger

class DataLayerImplGetCurrentCityErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.e("DataLayer", "Error in getCurrentCity: ${e.message}")
    }
}
