package com.telriro.db.tables

import com.telriro.network.model.Store
import com.telriro.util.WeekSchedule

/**
 * Storage form of Store. selected and stoppedProductsIds exist only here: the first marks the store
 * chosen for pickup, the second holds that store's stop list as a serialized list of product ids.
 * The schedule is kept as JSON text through ScheduleStringConverter.
 */
data class StoreStored(
    var id: Long,
    var cookingTime: String?,
    var pickupBeforeClose: String?,
    var schedule: WeekSchedule?,
    var selected: Boolean = false,
    var stoppedProductsIds: String? = null
) {
    /**
     * selected and stoppedProductsIds stay behind; Store has no such fields.
     */
    fun convertToStore(): Store {
        return Store(
            id = id,
            cookingTime = cookingTime,
            pickupBeforeClose = pickupBeforeClose,
            schedule = schedule
        )
    }

    companion object {

        /**
         * Keeps list order; an empty list gives an empty list.
         */
        fun convertListToStores(storesStored: List<StoreStored>): List<Store> {
            return storesStored.map { it.convertToStore() }
        }

        fun convertListToStored(stores: List<Store>): List<StoreStored> {
            return stores.map { convertFromStore(it) }
        }

        /**
         * A new row is not selected and has no stopped products.
         */
        fun convertFromStore(store: Store): StoreStored {
            return StoreStored(
                id = store.id,
                cookingTime = store.cookingTime,
                pickupBeforeClose = store.pickupBeforeClose,
                schedule = store.schedule
            )
        }
    }
}
