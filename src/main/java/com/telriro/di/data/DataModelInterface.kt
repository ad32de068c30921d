/*
 * Contract for sync state: marking stores as updated, resetting, toggling inProgress and checking
 * freshness.
 */
package com.telriro.di.data

interface DataModelInterface {
    var inProgress: Boolean
    fun setDataStoreUpdated(dataStore: DataModel.DataStore)
    fun reset()
    fun startSync()
    fun stopSync()
    fun checkSync(): Boolean
    fun isUpToDate(): Boolean
}
