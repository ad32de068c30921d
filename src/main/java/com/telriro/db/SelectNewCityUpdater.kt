/*
 * Marks as selected only the stored city whose id matches the given city, writes the whole list
 * back through the city DAO, then disposes the subscription in the shared reference.
 */
package com.telriro.db

import com.telriro.db.tables.CityStored
import com.telriro.network.model.City

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

internal class SelectNewCityUpdater(
    private val city: City,
    private val dataLayer: DataLayerImpl,
    private val disposable: Ref.ObjectRef<Disposable?>
) : (List<CityStored>) -> Unit {

    override fun invoke(cities: List<CityStored>) {
        // Every city is rewritten, so a previous selection is cleared, and with no matching id
        // none ends up selected.
        cities.forEach { it.isSelected = it.id == city.id }
        dataLayer.subscribeDefault(
            dataLayer.db.cityDao().insert(*cities.toTypedArray()),
            "selectNewCity. inserted"
        )
        disposable.element?.dispose()
    }
}
