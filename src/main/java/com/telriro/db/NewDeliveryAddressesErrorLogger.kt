/*
 * Logs a throwable under tag "DataLayer" as a processNewDeliveryAddresses error, appending its
 * message text.
 */
package com.telriro.db

import com.telriro.util.Logger

internal object NewDeliveryAddressesErrorLogger: (Throwable) -> Unit {
    override fun invoke(value: Throwable) = Logger.e("DataLayer", "Error in processNewDeliveryAddresses: ${value.message}")
}
