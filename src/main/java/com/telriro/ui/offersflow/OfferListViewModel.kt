package com.telriro.ui.offersflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.ApplicationProvider
import com.telriro.di.network.DINetworkLayerProvider
import com.telriro.network.NetworkLayer
import com.telriro.network.addCallback
import com.telriro.network.model.SpecialOffer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OfferListViewModel(
    private val netProvider: DINetworkLayerProvider
) : ViewModel() {

    companion object FACTORY {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // appDic must implement DINetworkLayerProvider, otherwise this cast throws when the
                // ViewModel is created.
                OfferListViewModel(ApplicationProvider.appDic as DINetworkLayerProvider)
            }
        }
    }

    sealed class UiState {
        object Loading : UiState()
        object Empty : UiState()
        data class OfferList(val offerList: List<SpecialOffer>) : UiState()
    }

    private val netInvoker: NetworkLayer get() = netProvider.networkLayer.netInvoker

    /**
     * Stays Loading until the first answer to requestOffers.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState

    /**
     * A failed request or an empty list both give Empty.
     */
    fun requestOffers() {
        netInvoker.getSpecialOffers().addCallback { offers ->
            _uiState.value = if (offers.isNullOrEmpty()) UiState.Empty else UiState.OfferList(offers)
        }
    }

    /**
     * The id from a deeplink may be the offer's numeric id or its text id.
     */
    fun getOfferIfPossible(offerId: String): SpecialOffer? {
        val offers = (_uiState.value as? UiState.OfferList)?.offerList ?: return null
        return offers.firstOrNull { it.textId == offerId || it.id.toString() == offerId }
    }
}
