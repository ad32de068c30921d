/*
 * Backs a profile screen. It mirrors the stored user into LiveData and lets the user pick a
 * birthday through a date picker that reports back to this class. Each edit is written both to the
 * local data layer and to the network. Account deletion is reported as one-shot UiEvents. On
 * construction it loads a fixed list of static pages one at a time and publishes them together
 * through pagesFlow. onStop clears the user subscription, so subscribeOnUserUpdates has to be
 * called again on each start.
 */
package com.telriro.ui.profileflow.info

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.ApplicationProvider
import com.telriro.di.DIContainerInterface
import com.telriro.network.NetworkLayer
import com.telriro.network.addCallback
import com.telriro.network.model.StaticPage
import com.telriro.network.model.User
import com.telriro.network.process
import com.telriro.ui.core.datetimepicker.DateTimePicker
import com.telriro.ui.core.datetimepicker.OnDateTimeSelected
import com.telriro.util.DateUtil
import com.telriro.util.Dispatching
import com.telriro.util.Event
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProfileInfoViewModel(private val dic: DIContainerInterface) : ViewModel(), OnDateTimeSelected {
    private val disposable = CompositeDisposable()
    private val _user = MutableLiveData<User>()
    /**
     * Assigned in the init block, which registers this view model as the delegate, so the
     * OnDateTimeSelected overrides below are how the picker reports back.
     */
    private val dateTimePicker: DateTimePicker
    val user: LiveData<User> = _user
    internal val _uiEvent = MutableLiveData<Event<UiEvent>>()
    val uiEvent: LiveData<Event<UiEvent>>
        get() = _uiEvent

    val staticPageIds = listOf("Politika_konfidencialnosti", "Pravila_oplatu", "Pravila_okazaniya_uslug", "pravila-promo")

    private val netLayer: NetworkLayer
        get() = dic.networkLayer.netInvoker

    companion object FACTORY {
        fun create(): ViewModelProvider.Factory =
            viewModelFactory {
                initializer { ProfileInfoViewModel(ApplicationProvider.appDic) }
            }
    }

    sealed class UiEvent {
        object NetworkError : UiEvent()
        object Deleted : UiEvent()
    }

    override fun onDismissDialog() {
    }

    fun onStop() {
        disposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun subscribeOnUserUpdates() {
        // Each user emission also resets the picker to that user's birthday, falling back to today
        // when parseBirthday gives null.
        disposable.add(dic.dataLayer.getUser {
            _user.value = it
            dateTimePicker.date = user.value?.parseBirthday() ?: Calendar.getInstance()
        })
    }

    fun showDatePicker(context: Context) = dateTimePicker.showDatePicker(context)

    fun logout() {
        dic.prefManager.logOut()
        dic.dataLayer.logout()
        dic.shoppingCart.updateDiscount()
        dic.shoppingCart.calculate()
        dic.supportChatManager.clearSessionData()
    }

    override fun updateMinMaxDate(): Pair<Date, Date> {
        // The range runs from DateUtil.minDate up to the current moment, so a future birthday
        // cannot be chosen.
        return Pair(DateUtil.minDate, Calendar.getInstance().time)
    }

    /**
     * A null calendar counts as today. With no user loaded, updateBirthday is skipped but
     * updateUser still runs with null.
     */
    override fun onDateTimeSelected(cal: Calendar?) {
        (cal ?: Calendar.getInstance()).let {
            _user.value?.updateBirthday(it)
        }
        updateUser(_user.value)
    }

    private fun updateUser(user: User?) {
        dic.dataLayer.updateUser(user)
        netLayer.updateUser(user)
    }

    /**
     * The handler changes the current user in place, and that same object is then saved locally
     * and sent to the server.
     */
    fun userUpdate(handler: (user: User?) -> Unit) {
        handler(_user.value)
        updateUser(_user.value)
    }

    fun deleteAccount() {
        val future = dic.networkLayer.netInvoker.deleteAccount()
        dic.networkLayer.netInvoker
            .invokeCall(future) {
                process(it) { data, er ->
                    Dispatching.onUiThread {
                        // An error emits NetworkError, and a true result logs out locally before
                        // emitting Deleted. Any other result emits nothing.
                        if (er != null) {
                            _uiEvent.value = Event(UiEvent.NetworkError)
                        } else if (data == true) {
                            logout()
                            _uiEvent.value = Event(UiEvent.Deleted)
                        }
                    }
                }
            }
    }

    private val _staticPages = mutableMapOf<String,StaticPage?>()

    val staticPagesMap: Map<String,StaticPage?>
        get() = _staticPages.toMap()

    /**
     * Starts as an empty map, because the init block that fills _staticPages runs after this
     * initializer.
     */
    val pagesFlow = MutableStateFlow( _staticPages.toMap())

    /**
     *      Static pages
     */
    private val networkLayer by lazy {
        ApplicationProvider.appDic.networkLayer.netInvoker
    }

    init {
        dateTimePicker = DateTimePicker()
        dateTimePicker.setDelegate(this)
        viewModelScope.launch {
            loadStaticPages()
        }
    }

    private suspend fun staticPageSuspending(code: String) = suspendCoroutine<StaticPage?> { continuation ->
        networkLayer
            .getStaticPage(code)
            .addCallback {
                continuation.resume(it?.firstOrNull())
            }
    }

    suspend fun loadStaticPages() {
        staticPageIds.forEach {
            // Pages are fetched one at a time in staticPageIds order, and an empty or null
            // response stores null for that id.
            _staticPages[it] = withContext(Dispatchers.IO) { staticPageSuspending(it)}
        }
        // This single emission comes after every id has an entry, so collectors never see a partly
        // filled map.
        pagesFlow.emit(_staticPages.toMap())
    }
}
