/*
 * Runs phone-number sign-in by SMS code and keeps the entered phone and the next allowed send time
 * in preferences, so both survive the ViewModel being recreated. storePhone saves the phone and
 * picks the screen state. sendSMS reads the saved phone back, asks the server to send a code,
 * saves the resend deadline and starts a one-second countdown that feeds timerFlow. checkCode
 * submits the code, and AuthorizeUseCase reports the outcome through the Delegate callbacks
 * processUser and notifyLogInError, which emit one-shot UiEvents. onStart and onStop start and
 * cancel the countdown as the screen becomes visible or hidden.
 */
package com.telriro.ui.authflow

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.telriro.ApplicationProvider
import com.telriro.di.DIContainerInterface
import com.telriro.libphonenumber.PhoneNumber
import com.telriro.network.NetworkLayer
import com.telriro.network.base.Error
import com.telriro.network.base.TtlNotExpiredError
import com.telriro.network.process
import com.telriro.push.getPushToken
import com.telriro.util.Dispatching
import com.telriro.util.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuthViewModel(
	private val authType: AuthType?
) : ViewModel(), AuthorizeUseCase.Delegate {
	/**
	 * Reads AuthType from the default arguments, using the typed getSerializable on API 33 and
	 * later and a cast otherwise; if the arguments or the key are missing, authType is null.
	 */
	companion object FACTORY {
		private const val TEMP_INPUT_PHONE = "temp.input_phone"
		private const val TEMP_NEXT_TIMESTAMP = "temp.next_timestamp"
		private const val DEFAULT_TTL_VALUE_S = 120
		private const val SMS_CODE_LENGTH = 6
		const val ARG_AUTH_TYPE = "arg.auth_type"

		fun create(): ViewModelProvider.Factory = viewModelFactory {
			initializer {
				AuthViewModel(
					this[DEFAULT_ARGS_KEY]?.let { a ->
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
							a.getSerializable(ARG_AUTH_TYPE, AuthType::class.java)
						} else {
							@Suppress("DEPRECATION")
							a.getSerializable(ARG_AUTH_TYPE) as? AuthType
						}
					}
				)
			}
		}
	}

	sealed class UiState {
		data object NoPhone : UiState()
		data class TtlNotExpired(val number: String?) : UiState()
		data object TtlExpired : UiState()
	}

	sealed class UiEvent {
		data class InvalidCode(val maxChars: Int) : UiEvent()
		data object PhoneInvalid : UiEvent()
		data object SmsCodeEntered : UiEvent()
		data object SmsCodeNotEntered : UiEvent()
		data object SmsDidSent : UiEvent()
		data class UserAuthSuccess(val authType: AuthType?) : UiEvent()
		data class UserAuthError(val cause: Error?) : UiEvent()
	}

	private var timer: CountDownTimer? = null
	private val useCase = AuthorizeUseCase(this)
	/**
	 * Matches exactly six digits, so "123456" passes but "12345a" and "1234567" fail.
	 */
	private val smsCodeRegex = "^\\d{$SMS_CODE_LENGTH}\$".toRegex()
	private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }
	private val netLayer: NetworkLayer get() = dic.networkLayer.netInvoker

	private val _uiEvent: MutableLiveData<Event<UiEvent>> = MutableLiveData()
	val uiEvent: LiveData<Event<UiEvent>> get() = _uiEvent
	fun refreshPushTokenIfNeeded() {
		// A token is fetched and sent with the installation id only when prefs hold no token or an
		// empty one.
		if (!this.dic.prefManager.token.isNullOrEmpty()) return
		FirebaseMessaging.getInstance().getPushToken { t ->
			t ?: return@getPushToken
			this.netLayer.identifyDevice(this.dic.prefManager.installationId ?: "", t)
		}
	}

	private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(initialState())
	val uiState: StateFlow<UiState> = _uiState.asStateFlow()
	fun storePhone(phoneNumber: PhoneNumber?) {
		// A valid phone with a passed or missing deadline gives TtlExpired, so a send is allowed;
		// a valid phone with time left gives TtlNotExpired; a null or invalid phone gives NoPhone.
		// The phone is saved in every case.
		_uiState.value = if (phoneNumber != null && phoneNumber.isValid) {
			if (isExpired()) UiState.TtlExpired
			else UiState.TtlNotExpired(phoneNumber.phoneInternational)
		}
		else UiState.NoPhone
		dic.prefManager.storeObject(TEMP_INPUT_PHONE, phoneNumber?.phoneE164WithoutPlus)
	}

	/**
	 * -1 means no tick has been emitted yet.
	 */
	private val _timerFlow: MutableStateFlow<Long> = MutableStateFlow(-1)
	var timerFlow = _timerFlow.asStateFlow()
	private fun storeNextValidationTimeStamp(timeStamp: Long) {
		// Saves an absolute deadline, for example now plus 120000 ms.
		dic.prefManager.storeObject(TEMP_NEXT_TIMESTAMP, System.currentTimeMillis() + timeStamp)
	}

	fun sendSMS() {
		val phone = PhoneNumber(
			dic.prefManager.restoreObject(String::class, TEMP_INPUT_PHONE) ?: "",
			dic.localization.currentRegionCode
		)
		if (!phone.isValid) return _uiEvent.setValue(Event(UiEvent.PhoneInvalid))
		netLayer.invokeCall(netLayer.validatePhone(phone.phoneE164WithoutPlus)) {
			process(it) { result, error ->
				Dispatching.mainAsync {
					// TtlNotExpiredError still restarts the countdown from the server's remaining
					// time, but SmsDidSent is emitted only on a real result.
					if (result != null || error is TtlNotExpiredError) {
						// TTL in seconds from the server; -1 or missing falls back to the default
						val s: Int? =
							it.getOrNull() ?: (error as? TtlNotExpiredError)?.ttl ?: DEFAULT_TTL_VALUE_S
						// For example, s = 45 gives 45000 ms, while s = -1 or null gives 120000
						// ms.
						val time = ((s.takeIf { it != -1 }) ?: DEFAULT_TTL_VALUE_S) * 1_000L
						storeNextValidationTimeStamp(time)
						startTimer()
						if (result != null) _uiEvent.value = Event(UiEvent.SmsDidSent)
					} else {
						// A null error emits nothing.
						error?.let { _uiEvent.value = Event(UiEvent.UserAuthError(error as? Error)) }
					}
				}
			}
		}
	}

	private fun isExpired(): Boolean {
		val expiredInMillis =
			dic.prefManager.restoreObject(Long::class, TEMP_NEXT_TIMESTAMP) ?: -1L
		// A missing timestamp (-1) counts as expired.
		return expiredInMillis == -1L || System.currentTimeMillis() >= expiredInMillis
	}

	private fun getPhoneNumber(): PhoneNumber {
		return PhoneNumber(
			dic.prefManager.restoreObject(String::class, TEMP_INPUT_PHONE) ?: "",
			dic.localization.currentRegionCode
		)
	}

	private fun initialState(): UiState {
		val phoneNumber = getPhoneNumber()
		// A valid phone whose deadline has passed is cleared, so a new screen starts at NoPhone.
		return if (!phoneNumber.isValid) UiState.NoPhone else if (isExpired()) {
			dic.prefManager.storeObject(TEMP_INPUT_PHONE, null)
			UiState.NoPhone
		} else UiState.TtlNotExpired(phoneNumber.phoneInternational)
	}

	fun onStart() {
		// The countdown resumes only while the deadline is still in the future.
		if (!isExpired()) startTimer()
	}

	fun onStop() {
		cancelTimer()
	}

	override fun onCleared() {
		// Phone and deadline are kept while time remains, so the next instance's initialState
		// resumes the countdown.
		if (isExpired()) {
			dic.prefManager.storeObject(TEMP_INPUT_PHONE, null)
			dic.prefManager.storeObject(TEMP_NEXT_TIMESTAMP, null)
		}
		super.onCleared()
	}

	fun checkCode(confirmationCode: String) {
		if (confirmationCode.matches(smsCodeRegex)) {
			// AuthorizeUseCase handles the response and calls processUser or notifyLogInError.
			netLayer.invokeCall(
				netLayer.registerOrAuthUser(getPhoneNumber().phoneE164WithoutPlus, confirmationCode),
				useCase::processUserRegistered
			)
		} else _uiEvent.setValue(Event(UiEvent.InvalidCode(SMS_CODE_LENGTH)))
	}

	override val userPhone: String? get() {
		return getPhoneNumber().phoneInternational
	}

	override fun provideContext(): Context? {
		// Always returns null.
		return null
	}

	override fun processUser() {
		// On success both stored keys are cleared before UserAuthSuccess carries the authType from
		// the arguments.
		Dispatching.mainAsync {
			dic.prefManager.storeObject(TEMP_INPUT_PHONE, null)
			dic.prefManager.storeObject(TEMP_NEXT_TIMESTAMP, null)
			_uiEvent.value = Event(
				UiEvent.UserAuthSuccess(authType = authType)
			)
		}
	}

	override fun notifyLogInError(exc: Error?) {
		Dispatching.mainAsync {
			_uiEvent.value = Event(UiEvent.UserAuthError(exc))
		}
	}

	private fun startTimer() {
		val expiredInMillis =
			dic.prefManager.restoreObject(Long::class, TEMP_NEXT_TIMESTAMP) ?: -1L
		// For example, a deadline 90 s away gives a 90000 ms countdown that ticks every second.
		val timerTime = expiredInMillis - System.currentTimeMillis()
		_uiState.tryEmit(
			UiState.TtlNotExpired(getPhoneNumber().phoneInternational)
		)
		object : CountDownTimer(timerTime, 1_000L) {
			override fun onTick(millisUntilFinished: Long) {
				_timerFlow.tryEmit(millisUntilFinished)
			}

			override fun onFinish() {
				_uiState.tryEmit(UiState.TtlExpired)
			}
		}.apply {
			// The started timer is kept so cancelTimer can stop it.
			timer = this.start()
		}
	}

	fun checkCodeLength(code: String?) {
		// Only length is checked here, so null, empty or any length other than 6 gives
		// SmsCodeNotEntered; digits are checked in checkCode.
		_uiEvent.value = if (code.isNullOrEmpty() || code.length != SMS_CODE_LENGTH) {
			Event(UiEvent.SmsCodeNotEntered)
		} else {
			Event(UiEvent.SmsCodeEntered)
		}
	}

	private fun cancelTimer() {
		timer?.cancel()
		// Clearing the field means a second onStop does nothing.
		timer = null
	}
}
