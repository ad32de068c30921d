/*
 * Declares the two data accessors the container must provide: the database layer and the
 * sync-state model.
 */
package com.telriro.di.data

import com.telriro.db.DataLayerInterface

interface DIDataLayerProvider {
    val dataLayer: DataLayerInterface
    val dataModel: DataModelInterface
}
