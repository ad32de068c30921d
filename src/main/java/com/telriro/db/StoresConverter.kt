/*
 * Maps stored store rows to network Store objects by delegating the whole list to
 * StoreStored.convertListToStores.
 */
package com.telriro.db

import com.telriro.db.tables.StoreStored
import com.telriro.network.model.Store

internal class StoresConverter(
        private val companion: StoreStored.Companion
) : (List<StoreStored>) -> List<Store> {

    override fun invoke(value: List<StoreStored>): List<Store> = companion.convertListToStores(value)
}
