/*
 * Runs the code-confirmation step of a login flow: it watches a code input, submits it to a view
 * model shared with the parent fragment and shows a resend countdown. Two coroutines collect UI
 * state and the timer while the fragment is started. Text changes go through a watcher that asks
 * the view model whether the code is complete, which answers with events that show or hide the
 * next button. onStart attaches the watcher and onStop detaches it and stops the view model. A
 * successful check is turned into a deeplink for the host.
 */
package com.telriro.ui.authflow

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telriro.R
import com.telriro.databinding.FragmentAuthorize2Binding
import com.telriro.deeplinks.Deeplink
import com.telriro.deeplinks.DeeplinkHandler
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.core.textwatchers.UITextWatcher
import com.telriro.ui.core.textwatchers.UniversalTextWatcher
import com.telriro.util.Dispatching
import com.telriro.util.EventObserver
import com.telriro.util.Logger
import com.telriro.util.ViewBindingDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Authorize2Fragment : BaseAppFragment(R.layout.fragment_authorize2) {

    private val binding by ViewBindingDelegate(this, FragmentAuthorize2Binding::class)
    /**
     * Owned by the parent fragment, so other fragments under the same parent share this instance;
     * requireParentFragment throws if there is no parent.
     */
    private val viewModel by viewModels<AuthViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { AuthViewModel.FACTORY.create() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { handleUiState(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Called on every return to STARTED, paired with viewModel.onStop in onStop.
                viewModel.onStart()
                viewModel.timerFlow.collectLatest {
                    // Divides by 1000 to show whole seconds; for example, 45000 becomes 45.
                    val secLeft = it / 1000
                    Logger.d(message = "timer: $secLeft")
                    val resendMsg = getString(R.string.resend_code_formatter)
                    binding.resendCode.text = java.lang.String.format(resendMsg, secLeft)
                }
            }
        }
    }

    override fun initUi() {
        universalTextWatcher = UniversalTextWatcher(uiTextWatcher)
        binding.btnFurther.buttonText.setText(R.string.further)
        binding.resendCode.setOnClickListener(::resendCodeClicked)
        binding.btnFurther.button.setOnClickListener(::checkSmsCode)
        viewModel.uiEvent.observe(viewLifecycleOwner, EventObserver(::handleUiEvent))
        // Runs once at setup so the next button matches any text already in the field before the
        // user types.
        viewModel.checkCodeLength(binding.confirmationCodeInput.text?.toString())
    }

    override fun onStart() {
        super.onStart()
        // The watcher is added here and removed in onStop, so a restart does not attach it twice.
        universalTextWatcher?.addWatcher(binding.confirmationCodeInput)
    }

    override fun onStop() {
        viewModel.onStop()
        universalTextWatcher?.removeWatchers(binding.confirmationCodeInput)
        super.onStop()
    }

    private var universalTextWatcher: UniversalTextWatcher? = null
    private val uiTextWatcher = object : UITextWatcher() {
        override fun afterTextChanged(viewId: Int?, charSequence: Editable?) {
            when (viewId) {
                // Only the code input is routed; other view ids are ignored.
                R.id.confirmationCodeInput -> viewModel.checkCodeLength(charSequence?.toString())
            }
        }
    }

    private fun handleUiState(state: AuthViewModel.UiState) = when (state) {
        AuthViewModel.UiState.NoPhone -> {
            // Without a phone number this step cannot proceed, so it leaves the screen.
            this@Authorize2Fragment.onBackPressed()
        }
        AuthViewModel.UiState.TtlExpired -> {
            binding.resendCode.text = getString(R.string.send_code_again)
            binding.resendCode.isAllCaps = true
            // Resend becomes clickable only in this state; in TtlNotExpired the text comes from
            // the timer collector.
            binding.resendCode.isClickable = true
        }
        is AuthViewModel.UiState.TtlNotExpired -> {
            binding.resendCode.isAllCaps = false
            binding.resendCode.isClickable = false
        }
    }

    private fun handleUiEvent(event: AuthViewModel.UiEvent) {
        when (event) {
            is AuthViewModel.UiEvent.UserAuthError -> notifyLogInError()
            is AuthViewModel.UiEvent.UserAuthSuccess -> {
                val deeplink = when (event.authType) {
                    // SELF leads to Cabinet, and any other auth type leads to ShoppingCart.
                    AuthType.SELF -> Deeplink.Cabinet
                    else -> Deeplink.ShoppingCart
                }
                // If the host context does not implement DeeplinkHandler, the success is dropped
                // silently.
                val deeplinkHandler = context as? DeeplinkHandler
                deeplinkHandler?.handleDeeplink(deeplink)
            }
            AuthViewModel.UiEvent.SmsDidSent -> {
                // Clearing the field triggers the watcher, which re-checks the length and hides
                // the button.
                binding.confirmationCodeInput.text = null
            }
            is AuthViewModel.UiEvent.InvalidCode -> {
                Toast.makeText(
                    context,
                    String.format(
                        getString(R.string.enter_sms_code),
                        event.maxChars
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                // Resets the button animation so the user can submit again.
                notifyLogInError()
            }
            AuthViewModel.UiEvent.SmsCodeEntered -> {
                binding.btnFurther.button.isVisible = true
            }
            AuthViewModel.UiEvent.SmsCodeNotEntered -> {
                binding.btnFurther.button.isGone = true
            }
            else -> {}
        }
    }

    private fun notifyLogInError() {
        with(binding.btnFurther.motionLayout) {
            // Snaps to the end first, so the reverse animation runs in full even if the forward
            // one had not finished.
            progress = 1f
            transitionToStart()
        }
    }

    private fun checkSmsCode(v: View) {
        with(binding.btnFurther.motionLayout) {
            // Progress above zero means a submission is already running, so repeat taps are
            // ignored until notifyLogInError resets it.
            if (progress > 0) return
            transitionToEnd()
            // A 500 ms delay lets the button animation start before the code is checked.
            Dispatching.mainAsyncAfter(500) {
                viewModel.checkCode(binding.confirmationCodeInput.text.toString())
            }
        }
    }

    private fun resendCodeClicked(v: View) {
        // Taps reach here only while handleUiState leaves the view clickable, which happens in
        // TtlExpired.
        viewModel.sendSMS()
    }
}
