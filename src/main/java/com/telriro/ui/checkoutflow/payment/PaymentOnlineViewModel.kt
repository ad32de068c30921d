/*
 * Shows an online card payment page in a WebView, then polls the server for the result. When a
 * request URL contains SUCCESS_URL, the client from initWebClient calls startTimer, which checks
 * the status of orderHash every 3 seconds for up to 30 seconds. A one-permit semaphore keeps at
 * most one status check in flight at a time. uiState carries the outcome on the UI thread: Loading
 * while polling, Loaded when the STEP_2_URL page finishes, and Result when a final status arrives
 * or time runs out.
 */
package com.telriro.ui.checkoutflow.payment

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.ApplicationProvider
import com.telriro.network.NetworkLayer
import com.telriro.network.addCallback
import com.telriro.util.Dispatching
import com.telriro.util.Logger
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Semaphore

class PaymentOnlineViewModel(
    private val netLayer: NetworkLayer,
    var orderHash: String? = null,
    var url: String? = null
) : ViewModel() {
    private var timer: Timer? = null
    private var endTime: Long? = null
    /**
     * The permit is taken at the start of a tick and released only by that tick's network callback
     * or by the timeout handler.
     */
    private var semaphore: Semaphore = Semaphore(1)

    sealed class UiState {
        object Loading : UiState()
        object Loaded : UiState()
        data class Result(val ps: PaymentStatus) : UiState()
    }

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loaded)
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Shows Loading and replaces any running timer, so only one poll runs at a time. If started at
     * time t, the deadline is t + 30000 ms and ticks fire near 3, 6, ... 27 s; the tick near 30 s
     * ends polling with INCOMPLETE.
     */
    private fun startTimer() {
        _uiState.value = UiState.Loading
        cancelTimer()
        timer = Timer()
        endTime = Calendar.getInstance().time.time + TIMER_DURATION_MS
        timer?.scheduleAtFixedRate(object : TimerTask(){ override fun run() {
            // This call does not block: a tick that arrives while the previous check is still
            // pending does nothing.
            if (semaphore.tryAcquire()) {
                if (Calendar.getInstance().time.time >= (endTime ?: 0L)) {
                    Dispatching.onUiThread {
                        cancelTimer()
                        semaphore.release()
                        _uiState.value = UiState.Result(PaymentStatus.INCOMPLETE)
                    }
                    return
                }
                orderHash?.let { orderHash ->
                    netLayer.checkPaymentStatus(orderHash).addCallback {
                        // The permit is released before switching to the UI thread, so the next
                        // tick may poll again.
                        semaphore.release()
                        Dispatching.onUiThread {
                            // A null or INCOMPLETE answer keeps polling; any other status stops
                            // the timer and becomes the result.
                            if (it != null && it != PaymentStatus.INCOMPLETE) {
                                cancelTimer()
                                _uiState.value = UiState.Result(it)
                            }
                        }
                    }
                }
            }
        }
        }, TIMER_DELAY_MS, TIMER_DELAY_MS)
    }

    fun initWebClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true keeps the WebView from loading the success page. A null request
                // or URL returns false, so the page loads normally.
                request?.url?.toString()?.let {
                    if (it.contains(SUCCESS_URL)) {
                        startTimer()
                        return true
                    } else {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
                return false
            }
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Logger.d(message = "onPageFinished. url=$url")
                if (url == STEP_2_URL) {
                    _uiState.value = UiState.Loaded
                }
            }
        }
    }

    override fun onCleared() {
        cancelTimer()
        super.onCleared()
    }

    /**
     * Does nothing when no timer exists. Setting the field to null lets startTimer create a fresh
     * Timer, because a cancelled Timer cannot schedule tasks again.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    companion object FACTORY {
        const val ARG_ORDER_HASH = "arg.order_hash"
        const val ARG_URL_KEY = "arg.url_key"
        private const val STEP_2_URL = "https://web.rbsuat.com/acs/auth/start.do"     // Для типа оплаты картой онлайн
        const val SUCCESS_URL = "https://www.regtranssuccess.ru"        // Для типа оплаты картой онлайн, успешная ссылка траназкции
        private const val TIMER_DURATION_MS = 30 * 1000L
        private const val TIMER_DELAY_MS = 3 * 1000L

        @Suppress("unused")
        fun create(): ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    val bundle = this[DEFAULT_ARGS_KEY]
                    PaymentOnlineViewModel(
                        ApplicationProvider.appDic.networkLayer.netInvoker,
                        bundle?.getString(ARG_ORDER_HASH),
                        bundle?.getString(ARG_URL_KEY)
                    )
                }
            }
    }
}
