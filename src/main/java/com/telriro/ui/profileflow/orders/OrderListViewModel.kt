/*
 * Exposes the order screen's state as a StateFlow fed by a subscription to stored orders.
 * subscribeOnOrderListUpdates must run for list changes to reach the UI. pullToRefresh only
 * fetches orders and hands them to the data layer, never setting a result state itself.
 * Subscriptions share one CompositeDisposable.
 */
package com.telriro.ui.profileflow.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory

import com.telriro.ApplicationProvider
import com.telriro.db.domain.OrderDomain
import com.telriro.di.DIContainerInterface
import com.telriro.network.addCallback
import com.telriro.network.model.Order

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OrderListViewModel : ViewModel() {

    sealed class UiState()
    {
        object Initial: UiState()
        object Empty: UiState()
        object Loading: UiState()
        object Unauthorized: UiState()
        data class OrderList(val orderList: List<OrderDomain>): UiState()
    }

    private val dic : DIContainerInterface by lazy {
        ApplicationProvider.appDic
    }

    private val disposable = CompositeDisposable()

    private val _uiState = MutableStateFlow<UiState>(UiState.Initial)
    val uiState : StateFlow<UiState> = _uiState

    fun subscribeOnOrderListUpdates()
    {
        // A null or empty token short-circuits to Unauthorized without subscribing, so no order
        // updates arrive afterwards.
        if (dic.prefManager.token.isNullOrEmpty()) {
            _uiState.value = UiState.Unauthorized
            return
        }

        disposable.add(dic.dataLayer.getOrdersList()
        {
            // Null and empty lists both map to Empty, while a single order yields OrderList.
            if (!it.isNullOrEmpty()) {
                _uiState.value = UiState.OrderList(it)
            } else {
                _uiState.value = UiState.Empty
            }
        })
    }

    fun pullToRefresh() {
        // Loading holds until the subscription emits, and a null network result skips storage.
        _uiState.value = UiState.Loading

        dic.networkLayer.netInvoker.getOrdersHistory().addCallback()
        { orderList: List<Order>? ->
            orderList?.let {
                dic.dataLayer.processNewOrders(it,)
            }
        }
    }

    fun onStop()
    {
        // Unlike dispose, clear keeps the container usable, so a later subscribeOnOrderListUpdates
        // call can add again.
        disposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    companion object FACTORY {
        fun create(): ViewModelProvider.Factory {
            return viewModelFactory {
                // Builds instances with no arguments, since dependencies come lazily from
                // ApplicationProvider.
                addInitializer(OrderListViewModel::class)
                {
                    OrderListViewModel()
                }
            }
        }
    }
}
