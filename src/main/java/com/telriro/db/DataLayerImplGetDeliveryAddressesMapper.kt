/*
 * Converts a list of stored addresses into network Address objects by delegating the whole list to
 * convertListToAddresses on the given AddressStored companion.
 */
package com.telriro.db

import com.telriro.db.tables.AddressStored
import com.telriro.network.model.Address

class DataLayerImplGetDeliveryAddressesMapper(
    private val receiver: AddressStored.Companion
) : Function1<List<AddressStored>, List<Address>> {
    override fun invoke(list: List<AddressStored>): List<Address> = receiver.convertListToAddresses(list)
}
