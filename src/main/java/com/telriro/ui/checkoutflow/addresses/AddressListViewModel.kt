/*
 * Holds the address-list screen state as a StateFlow that starts at Initial and moves to
 * Unauthorized, Empty or AddressList. subscribeOnOrderListUpdates checks the token, subscribes to
 * the stored addresses for the current city, then requests addresses from the network and passes
 * them to dataLayer.processNewDeliveryAddresses. Subscriptions live in one CompositeDisposable
 * that onStop and onCleared clear, so the subscribe call must be repeated after each stop.
 * setDeliveryAddress pushes a chosen address into the shopping cart, and the factory builds the
 * model from the app container plus the caller read from the default-args Bundle.
 */
package com.telriro.ui.checkoutflow.addresses

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.ApplicationProvider
import com.telriro.db.DataLayerInterface
import com.telriro.di.prefmanager.PreferencesManagerInterface
import com.telriro.di.shoppingcart.ShoppingCartInterface
import com.telriro.di.shoppingcart.model.CartTarget
import com.telriro.network.NetworkLayer
import com.telriro.network.addCallback
import com.telriro.network.model.Address
import com.telriro.ui.AppActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AddressListViewModel(
    private val dataLayer: DataLayerInterface,
    private val networkLayer: NetworkLayer,
    private val prefsManager: PreferencesManagerInterface,
    private val shoppingCart: ShoppingCartInterface,
    // стратегия отображения списка адресов
    // при выборе адреса в корзине, 
    // при редактировании или удалении в кабинете
    var caller: AddressesListCaller? = AddressesListCaller.CABINET_FRAGMENT
): ViewModel() {

    private val disposable = CompositeDisposable()

    sealed class UiState {
        // начальное состояние
        object Initial : UiState()
        // пустой список адресов
        object Empty: UiState()
        // клиент неавторизован
        object Unauthorized: UiState()
        // список адресов клиента
        data class AddressList(val addressList: List<Address>): UiState()
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Initial)
    val uiState: StateFlow<UiState> = _uiState

    fun subscribeOnOrderListUpdates() {

        // A null or empty token ends the call here, with no local subscription and no network
        // request.
        if (prefsManager.token.isNullOrEmpty()) {
            _uiState.value = UiState.Unauthorized
            return
        }

        // With no current city the method returns before subscribing or requesting, so the state
        // keeps its last value, which is Initial on a first call.
        disposable.add(dataLayer.getDeliveryAddresses(AppActivity.currentCity ?: return) { addressList ->
            if (!addressList.isNullOrEmpty())
                // A null list and an empty list both end in Empty.
                _uiState.value = UiState.AddressList(addressList)
            else
                _uiState.value = UiState.Empty
        })

        networkLayer.getDeliveryAddresses().addCallback {
            // A null network result is ignored and leaves the state unchanged.
            it?.let { addresses -> dataLayer.processNewDeliveryAddresses(addresses) }
        }
    }

    fun setDeliveryAddress(address: Address) {
        // The description is built before the address goes into the cart, and the city name passed
        // may be null.
        address.constructAddressDescription(AppActivity.currentCity?.cityName)
        shoppingCart.setCartTarget(CartTarget.Delivery(address))
        // The delivery check runs only for addresses that carry a location.
        address.location?.let {
            shoppingCart.deliveryCheck(it, 0f, emptyList())
        }
    }

    fun onStop() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a later
        // subscribeOnOrderListUpdates can add to it again.
        disposable.clear()
    }

    override fun onCleared() {
        super.onCleared()

        disposable.clear()
    }

    companion object FACTORY {

        const val ARG_CALLER = "arg.caller"

        fun create(): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                AddressListViewModel(
                    dataLayer = ApplicationProvider.appDic.dataLayer,
                    networkLayer = ApplicationProvider.appDic.networkLayer.netInvoker,
                    prefsManager = ApplicationProvider.appDic.prefManager,
                    shoppingCart = ApplicationProvider.appDic.shoppingCart,
                    caller = this.get<Bundle>(DEFAULT_ARGS_KEY)
                        ?.let {
                            // From API 33 the typed getSerializable is used; older versions use
                            // the untyped call with a safe cast, which yields null for a wrong
                            // type.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                it.getSerializable(ARG_CALLER, AddressesListCaller::class.java)
                            else it.getSerializable(ARG_CALLER) as? AddressesListCaller
                        }
                )
            }
        }
    }
}
