/*
 * Logs getDeliveryAddresses failures under the DataLayer tag, recording only the exception message
 * and not its stack trace.
 */
package com.telriro.db

import com.telriro.util.Logger

class DataLayerImplGetDeliveryAddressesErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.e("DataLayer", "Error in getDeliveryAddresses: ${e.message}")
    }
}
