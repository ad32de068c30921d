/*
 * Feeds the menu drawer with the current city and user through LiveData. The subscribe methods
 * register data-layer callbacks, and each returned disposable is held in one CompositeDisposable.
 * onStop and onCleared clear those subscriptions, so the view must call the subscribe methods
 * again after each stop.
 */
package com.telriro.ui.mainflow.drawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.ApplicationProvider
import com.telriro.di.data.DIDataLayerProvider
import com.telriro.libphonenumber.PhoneNumber
import com.telriro.network.model.City
import com.telriro.network.model.User
import io.reactivex.disposables.CompositeDisposable

class MenuDrawerViewModel(
    private val dic: DIDataLayerProvider
) : ViewModel() {

    companion object FACTORY {
        fun create() = viewModelFactory {
            initializer {
                MenuDrawerViewModel(ApplicationProvider.appDic as DIDataLayerProvider)
            }
        }
    }

    private val _currentCity: MutableLiveData<City> = MutableLiveData()
    val currentCity: LiveData<City> = _currentCity

    private val _currentUser: MutableLiveData<User> = MutableLiveData()
    val currentUser: LiveData<User> = _currentUser

    private val disposable: CompositeDisposable = CompositeDisposable()

    fun subscribeOnCityUpdates() {
        // The LiveData is set with value, not postValue, so this callback has to run on the main
        // thread.
        disposable.add(dic.dataLayer.getCurrentCity {
            _currentCity.value = it
        })
    }

    fun subscribeOnUserUpdates() {
        disposable.add(dic.dataLayer.getUser {
            _currentUser.value = it
        })
    }

    fun onStop() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a later subscribe call
        // still works.
        disposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * A null number is passed on as an empty string. If PhoneNumber gives no international form,
     * the result is an empty string rather than null.
     */
    fun formattedPhoneNumber(phoneNumber: String?): String =
            PhoneNumber(phoneNumber ?: "").phoneInternational ?: ""
}
