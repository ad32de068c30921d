/*
 * Passes each stored store to its convertToStore and returns the resulting Store, so the object
 * fits any (StoreStored) -> Store parameter.
 */
package com.telriro.db

import com.telriro.db.tables.StoreStored
import com.telriro.network.model.Store

/**
 * StoreStored converter -> Store domain object
 */
internal object StoreStoredToStore: (StoreStored) -> Store {
    override fun invoke(storeStored: StoreStored): Store {
        return storeStored.convertToStore()
    }
}
