/*
 * Tracks whether all seven data stores have synced, and records when a full sync finished. Callers
 * mark each store through setDataStoreUpdated, which then runs checkSync. Once every flag is set
 * and the stored sync date is missing or older than three hours, checkSync saves the current time,
 * clears inProgress and posts dataModelDidUpdate. The sync date lives in the preference manager
 * reached through ApplicationProvider.appDic, and reset clears it.
 */
package com.telriro.di.data

import android.content.Context

import com.telriro.ApplicationProvider
import com.telriro.util.DateUtil
import com.telriro.util.Logger
import com.telriro.util.NotificationCenter
import com.telriro.util.SingletonHolder

class DataModel(val appContext: Context) : DataModelInterface {

    /**
     * Has one value per store, and each value maps to exactly one flag below.
     */
    enum class DataStore {
        CITIES,
        COUNTRIES,
        CITY_INFO,
        CATEGORIES,
        PRODUCTS,
        TAGS,
        SHOPS
    }

    /**
     * These flags are set one at a time as stores report in; checkSync reports a complete sync
     * only when all seven are true.
     */
    private var syncCountriesFlag = false
    private var syncCitiesFlag = false
    private var syncCityInfoFlag = false
    private var syncCategoriesFlag = false
    private var syncProductsListFlag = false
    private var syncTagsListFlag = false
    private var syncStoresListFlag = false
    private val mLock = Any()

    /**
     * Volatile so that other threads see the latest value; writes go through mLock.
     */
    @Volatile
    override var inProgress = false

    override fun setDataStoreUpdated(dataStore: DataStore) {
        when (dataStore) {
            DataStore.CITIES -> syncCitiesFlag = true
            DataStore.COUNTRIES -> syncCountriesFlag = true
            DataStore.CITY_INFO -> syncCityInfoFlag = true
            DataStore.CATEGORIES -> syncCategoriesFlag = true
            DataStore.PRODUCTS -> syncProductsListFlag = true
            DataStore.TAGS -> syncTagsListFlag = true
            DataStore.SHOPS -> syncStoresListFlag = true
        }
        checkSync()
    }

    /**
     * Clearing the date makes isUpToDate return false, so the next full set of flags stores a
     * fresh date and posts the notification again.
     */
    override fun reset() {
        ApplicationProvider.appDic.prefManager.lastSyncDate = null
        changeUpdateFlags(false)
    }

    override fun startSync() {
        synchronized(mLock) {
            inProgress = true
        }
    }

    override fun stopSync() {
        synchronized(mLock) {
            inProgress = false
        }
    }

    override fun checkSync(): Boolean {
        val isSyncedFlags = syncCountriesFlag
                && syncCitiesFlag
                && syncCityInfoFlag
                && syncCategoriesFlag
                && syncProductsListFlag
                && syncTagsListFlag
                && syncStoresListFlag
        Logger.d(message = "Check isSyncedFlags = $isSyncedFlags, \nsyncCountriesFlag = $syncCountriesFlag\nsyncCityInfoFlag = $syncCityInfoFlag\nsyncCitiesFlag = $syncCitiesFlag\nsyncCategoriesFlag = $syncCategoriesFlag\nsyncProductsListFlag = $syncProductsListFlag\nsyncTagsListFlag = $syncTagsListFlag\nsyncStoresListFlag = $syncStoresListFlag")
        // The isUpToDate check stops a second full round inside the window from posting again; it
        // also forces every flag to true while the date is still fresh.
        if (isSyncedFlags && !isUpToDate()) {
            Logger.d(message = "Storing sync date")
            /// store last time performed sync
            storeSyncDate()
            synchronized(mLock) { inProgress = false }
            NotificationCenter.post(NotificationCenter.dataModelDidUpdate, null)
        }
        return isSyncedFlags
    }

    private fun changeUpdateFlags(isUpToDate: Boolean) {
        syncCountriesFlag = isUpToDate
        syncCitiesFlag = isUpToDate
        syncCityInfoFlag = isUpToDate
        syncCategoriesFlag = isUpToDate
        syncProductsListFlag = isUpToDate
        syncTagsListFlag = isUpToDate
        syncStoresListFlag = isUpToDate
        Logger.d(message = "Change all flags to $isUpToDate")
    }

    override fun isUpToDate(): Boolean {
        val lastSyncInMilliseconds = ApplicationProvider.appDic.prefManager.lastSyncDate ?: return false
        /// first launch, info is not available
        if (lastSyncInMilliseconds == NO_SYNC) return false

        val nowMillis = DateUtil.now.time - lastSyncInMilliseconds
        // Example: a sync 2 hours ago gives 7,200,000 ms, which is within 10,800,000, so all flags
        // are forced true and the method returns true. A sync 4 hours ago gives 14,400,000 and
        // returns false without touching the flags.
        if (nowMillis <= SYNC_MODEL_MILLIS) changeUpdateFlags(true)
        Logger.d(message = "DataModel isUpToDate = ${nowMillis <= SYNC_MODEL_MILLIS}")
        return nowMillis <= SYNC_MODEL_MILLIS
    }

    private fun storeSyncDate() {
        ApplicationProvider.appDic.prefManager.lastSyncDate = DateUtil.now.time
    }

    companion object : SingletonHolder<DataModel, Context>({ DataModel(it) }) {
        private const val NO_SYNC = -1L
        // sync model once every 3 hours
        private const val SYNC_MODEL_MILLIS = 3 * 60 * 60 * 1000
        // Uses instance when it is non-null; otherwise it calls
        // instance(ApplicationProvider.appContext).
        val shared get() = instance ?: instance(ApplicationProvider.appContext)
    }
}
