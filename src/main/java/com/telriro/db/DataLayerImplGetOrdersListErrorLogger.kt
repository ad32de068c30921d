/*
 * Logs order list failures under the DataLayer tag; the logged message names getOrders.
 */
package com.telriro.db

import com.telriro.util.Logger

class DataLayerImplGetOrdersListErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.e("DataLayer", "Error in getOrders: ${e.message}")
    }
}
