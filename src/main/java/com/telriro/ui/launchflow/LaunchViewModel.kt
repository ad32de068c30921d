/*
 * Runs the launch screen's start-up decision and publishes the result two ways: as a state flow
 * (loading, city list or loaded city) and as one-shot LiveData events (no internet, sync needed,
 * fetch error, update needed or unsupported version). launch reads the stored city and calls
 * tryLaunch, which runs refreshData on the IO dispatcher. On its first pass, refreshData also
 * refreshes the push token, reports app start and waits on the version check before it chooses a
 * state. currentCity, cities, firstLaunch and the single needUpdateFeature future are shared
 * across calls, and refreshData and syncCities post their UI updates through
 * Dispatching.onUiThread.
 */
package com.telriro.ui.launchflow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import com.google.firebase.messaging.FirebaseMessaging
import com.telriro.ApplicationProvider
import com.telriro.Configuration
import com.telriro.db.DataLayerInterface
import com.telriro.di.data.DIDataLayerProvider
import com.telriro.di.data.DataModel
import com.telriro.di.data.DataModelInterface
import com.telriro.di.network.DINetworkLayerProvider
import com.telriro.di.network.NetworkLayerInterface
import com.telriro.di.prefmanager.DIPreferenceProvider
import com.telriro.di.prefmanager.PreferencesManagerInterface
import com.telriro.network.addCallback
import com.telriro.network.model.CheckVersion
import com.telriro.network.model.City
import com.telriro.push.getPushToken
import com.telriro.statistics.StatisticService
import com.telriro.ui.AppActivity
import com.telriro.util.Dispatching
import com.telriro.util.Event
import com.telriro.util.Logger

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LaunchViewModel(
    private val netProvider: DINetworkLayerProvider,
    private val dataProvider: DIDataLayerProvider,
    private val prefsProvider: DIPreferenceProvider,
) : ViewModel() {
    /**
     * One-shot outcomes, wrapped in Event and sent on uiEvent; the url fields carry the version
     * check's link and may be null.
     */
    sealed class UiEvent {
        object SyncNeeded : UiEvent()
        object NoInternet : UiEvent()
        object DataFetchError : UiEvent()
        data class ApplicationUpdateNeeded(val url: String? = null) : UiEvent()
        data class ApplicationNotSupported(val url: String? = null) : UiEvent()
    }

    /**
     * Screen state on uiState, starting at Loading: CityListLoaded appears when no city is
     * selected, and Loaded appears once the selected city's data model is up to date.
     */
    sealed class UiState {
        object Loading : UiState()
        data class CityListLoaded(val cities: List<City>?) : UiState()
        data class Loaded(val city: City) : UiState()
    }

    /**
     * These getters read the layer from its provider on every access, so each call uses whatever
     * the provider holds at that moment.
     */
    private val netLayer: NetworkLayerInterface get() = netProvider.networkLayer
    private val dataLayer: DataLayerInterface get() = dataProvider.dataLayer
    private val dataModel: DataModelInterface get() = dataProvider.dataModel
    private val prefs: PreferencesManagerInterface get() = prefsProvider.prefManager

    internal val _uiEvent = MutableLiveData<Event<UiEvent>>()
    val uiEvent: LiveData<Event<UiEvent>> = _uiEvent

    internal val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Holds the cities subscription. onStop and onCleared clear it, which disposes the
     * subscription but keeps the composite usable, so subscribeOnCitiesUpdates must be called
     * again to resume updates.
     */
    private val disposable =  CompositeDisposable()
    private var currentCity: City? = null
    /**
     * Filled only by the subscription callback through processCities; while it is empty,
     * refreshData syncs countries and cities from the network instead of showing the list.
     */
    private var cities: List<City> = listOf()

    private var firstLaunch = true

    /**
     * Completed once by processCheckVersion: false for code 2, true for codes other than 1 and 2.
     * A CompletableFuture cannot be completed twice, so later completions leave the first result
     * in place.
     */
    val needUpdateFeature: CompletableFuture<Boolean> = CompletableFuture()

    fun onStop() {
        disposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun subscribeOnCitiesUpdates() {
        disposable.add(dataLayer.getCities { list ->
            processCities(list)
        })
    }

    /**
     * A null selected city clears the stored cityTextId and leaves the state as it is before
     * tryLaunch, which then shows the city list or syncs.
     */
    fun launch() {
        dataLayer.getSelectedCity { city ->
            currentCity = city
            prefs.cityTextId = city?.textId
            if (city != null) _uiState.value = UiState.Loading
            tryLaunch()
        }
    }

    /**
     * Throws ClassCastException if a non-null activity is not an AppActivity.
     */
    fun requestNotificationPermission(activity: FragmentActivity?) {
        if (firstLaunch && activity != null) {
            (activity as AppActivity).requestNotificationPermission()
        }
    }

    /**
     * Runs refreshData off the main thread because it blocks on the version check and on the
     * future's get.
     */
    fun tryLaunch() {
        viewModelScope.launch(Dispatchers.IO) {
            refreshData()
        }
    }

    private fun refreshData() {
        // Returns before any first-launch work, so firstLaunch stays set and the reports run on
        // the next attempt that has a network.
        if (!netLayer.connectionStateMonitor.isNetworkAvailable()) {
            Dispatching.onUiThread { _uiEvent.value = Event(UiEvent.NoInternet) }
            return
        }

        if (firstLaunch) {
            Logger.d(message = "First time launch reports...")
            // This is cleared before the reports run and set again if the version check fails, so
            // a later tryLaunch repeats the push token and version check. requestNotificationPermission
            // also becomes a no-op while it is cleared.
            firstLaunch = false

            refreshPushToken()

            StatisticService.safeReport(StatisticService.AppStart)
            // A null from checkVersionWithRetry restores firstLaunch and emits DataFetchError.
            // Otherwise get() waits for needUpdateFeature, and a false result (code 2) ends the
            // launch here.
            processCheckVersion(checkVersionWithRetry("android", Configuration.appVersion) ?: run {
                firstLaunch = true
                Dispatching.onUiThread { _uiEvent.value = Event(UiEvent.DataFetchError) }
                return
            }).get().let { if (!it) return }
        }

        // With no city chosen the user must pick one: a subscribed list of three cities is shown
        // as CityListLoaded, while an empty list triggers syncCities.
        if (currentCity == null) {
            Dispatching.onUiThread { _uiState.value = UiState.Loading }

            if (cities.isEmpty()) {
                Logger.d(message = "Cities list is empty")
                syncCities()
            } else {
                Dispatching.onUiThread { _uiState.value = UiState.CityListLoaded(cities) }
            }

            return
        }

        if (!dataModel.isUpToDate()) {
            Logger.d(message = "Syncing model...")
            // Set before SyncNeeded is posted, so the city is already in place when the event is
            // observed.
            AppActivity.currentCity = currentCity
            Dispatching.onUiThread { _uiEvent.value = Event(UiEvent.SyncNeeded) }
            return
        }

        // Reached only when currentCity was non-null and its model is up to date.
        Dispatching.onUiThread { _uiState.value = UiState.Loaded(currentCity!!) }
    }

    /**
     * Blocks on the network call's get(); any exception, or a result that is not a CheckVersion,
     * yields null.
     */
    private fun checkVersionWithRetry(type: String, version: String): CheckVersion? {
        return try {
            netLayer.netInvoker.checkVersion(type, version).get() as? CheckVersion
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null checkVersion would fall into else and complete true, but refreshData handles null
     * before calling this.
     */
    private fun processCheckVersion(checkVersion: CheckVersion?): CompletableFuture<Boolean> {
        when (checkVersion?.code) {
            1 -> {
                // Code 1 leaves the future pending
                Dispatching.onUiThread {
                    _uiEvent.value = Event(UiEvent.ApplicationUpdateNeeded(checkVersion.link))
                }
            }
            2 -> {
                Dispatching.onUiThread {
                    _uiEvent.value = Event(UiEvent.ApplicationNotSupported(checkVersion.link))
                }

                needUpdateFeature.complete(false)
            }
            else -> {
                needUpdateFeature.complete(true)
            }
        }

        return needUpdateFeature
    }

    /**
     * Sets LiveData directly, so it must run on the main thread. For example, with cities a and b,
     * an id of c or null emits DataFetchError and changes nothing.
     */
    fun selectCity(selectedCityId: String?) {
        val city = cities.firstOrNull { it.textId == selectedCityId } ?: run {
            _uiEvent.value = Event(UiEvent.DataFetchError)
            return
        }

        currentCity = city
        prefs.cityTextId = city.textId

        // Stores the choice in the data layer before tryLaunch re-runs refreshData with the new
        // currentCity.
        dataLayer.selectNewCity(city)
        tryLaunch()
    }

    private fun refreshPushToken() {
        val firebaseMessaging = FirebaseMessaging.getInstance()

        // A null token skips device identification; a missing installation id is sent as an empty
        // string.
        firebaseMessaging.getPushToken { token ->
            token ?: return@getPushToken
            netLayer.netInvoker.identifyDevice(prefs.installationId ?: "", token)
        }
    }

    private fun syncCities() {
        Logger.d(message = "Start syncing countries/cities")
        // Cities are fetched only if at least one country came back; a null or empty result at
        // either step emits DataFetchError.
        netLayer.netInvoker.getCountries().addCallback { countries ->
            processNewCountries()

            // COUNTRIES has already been marked updated here, even when the result is null or
            // empty.
            Logger.d(message = "Fetching countries result $countries")

            if (countries?.any() == true) {
                netLayer.netInvoker.getCities().addCallback { cities ->
                    processNewCities(cities)

                    Logger.d(message = "Fetching cities result $cities")

                    // The network list is shown directly; the cities field is not set here.
                    if (cities?.any() == true) {
                        Dispatching.onUiThread {
                            Logger.d(message = "Refresh data after syncing countries/cities")
                            _uiState.value = UiState.CityListLoaded(cities)
                        }
                    } else {
                        Dispatching.onUiThread {
                            _uiEvent.value = Event(UiEvent.DataFetchError)
                        }
                    }
                }
            } else {
                Dispatching.onUiThread {
                    _uiEvent.value = Event(UiEvent.DataFetchError)
                }
            }
        }
    }

    /**
     * A null list is stored as empty, and CITIES is marked updated in either case.
     */
    internal fun processNewCities(cities: List<City>?) {
        dataLayer.processNewCities(cities ?: listOf())
        dataModel.setDataStoreUpdated(DataModel.DataStore.CITIES)
    }

    /**
     * Marks the update on DataModel.shared rather than on the injected dataModel.
     */
    private fun processNewCountries() {
        DataModel.shared.setDataStoreUpdated(DataModel.DataStore.COUNTRIES)
    }

    private fun processCities(cities: List<City>?) {
        this.cities = cities ?: listOf()
    }

    companion object FACTORY {
        /**
         * Builds a factory whose only initializer creates LaunchViewModel, passing appDic for all
         * three providers.
         */
        fun create(): ViewModelProvider.Factory {
            val builder = InitializerViewModelFactoryBuilder()
            // appDic must implement all three provider interfaces, or creation fails with a
            // ClassCastException.
            builder.addInitializer(LaunchViewModel::class) {
                LaunchViewModel(
                    ApplicationProvider.appDic as DINetworkLayerProvider,
                    ApplicationProvider.appDic as DIDataLayerProvider,
                    ApplicationProvider.appDic as DIPreferenceProvider
                )
            }
            return builder.build()
        }
    }
}
