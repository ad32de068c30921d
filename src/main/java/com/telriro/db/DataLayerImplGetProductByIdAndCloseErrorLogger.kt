/*
 * Logs getProductByIdAndClose failures under the DataLayer tag, recording only the exception
 * message.
 */
package com.telriro.db

import com.telriro.util.Logger

class DataLayerImplGetProductByIdAndCloseErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.e("DataLayer", "Error in getProductByIdAndClose: ${e.message}")
    }
}
