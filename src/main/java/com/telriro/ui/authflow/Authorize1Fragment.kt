/*
 * The first step of phone sign-in: the user types a phone number, which is formatted and checked
 * as it is typed, then taps a button to request an SMS code. The fragment shares an AuthViewModel
 * with its parent fragment. A chained text watcher stores each valid number in that view model, or
 * null when the number is not valid. While the fragment is started, it renders the view model's
 * state and resend countdown and handles its one-shot events. A successful send pushes the second
 * auth screen.
 */
package com.telriro.ui.authflow

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.content.Intent
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.databinding.FragmentAuthorize1Binding
import com.telriro.extensions.hideSoftInput
import com.telriro.libphonenumber.PhoneNumber
import com.telriro.libphonenumber.UIPhoneNumberTextWatcher
import com.telriro.libphonenumber.UIPhoneTextWatcher
import com.telriro.ui.Screens
import com.telriro.ui.core.BaseAppFragment
import com.telriro.util.EventObserver
import com.telriro.util.ViewBindingDelegate

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class Authorize1Fragment : BaseAppFragment(R.layout.fragment_authorize1) {
    private val binding: FragmentAuthorize1Binding by ViewBindingDelegate(this, FragmentAuthorize1Binding::class)
    /**
     * Owned by the parent fragment, so every child fragment asking with the same owner gets this
     * same AuthViewModel and the phone stored in it.
     */
    private val viewModel: AuthViewModel by viewModels(ownerProducer = { requireParentFragment() }) { AuthViewModel.FACTORY.create() }
    private var phoneNumberTextWatcher: UIPhoneNumberTextWatcher? = null
    /**
     * This is the delegate that receives the formatting watcher's results. A valid number is
     * stored, and anything else stores null, so a number that was edited into an invalid one is
     * not kept.
     */
    private val phoneTextWatcher = object : UIPhoneTextWatcher {
        override fun validPhoneNumberDetected(editable: Editable, phoneNumber: PhoneNumber) = viewModel.storePhone(phoneNumber)
        override fun validPhoneNumberNotDetected(editable: Editable, phoneNumber: PhoneNumber?) = viewModel.storePhone(null)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels collection when the fragment stops and restarts it on each
        // start. collectLatest cancels a handler that is still running when a newer state arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { handleUiState(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs on every transition to STARTED and pairs with viewModel.onStop() in onStop,
                // so the view model sees matched start and stop calls.
                viewModel.onStart()
                viewModel.timerFlow.collectLatest {
                    binding.timerTv.text = String.format(getString(R.string.resend_code_formatter), it / 1000)
                }
            }
        }
    }


    override fun initUi() = with(binding) {
        super.initUi()
        btnFurther.buttonText.setText(R.string.further)
        configurePrivacyTextView()
        btnFurther.button.setOnClickListener(::continueBtnAction)
        privacyPolicy.setOnClickListener(::openPrivacyPolicy)
        // The watcher holds the input and its delegate only through weak references. The
        // fragment's own fields keep both alive. The current region code is passed to the watcher
        // along with the input.
        phoneNumberTextWatcher = UIPhoneNumberTextWatcher(WeakReference(phoneInput), ApplicationProvider.appDic.localization.currentRegionCode).also {
            it.setNextDelegate(WeakReference(phoneTextWatcher))
        }
        phoneInput.addTextChangedListener(phoneNumberTextWatcher)
        viewModel.uiEvent.observe(viewLifecycleOwner, EventObserver {
            handleUiEvent(it)
        })
    }

    override fun onPause() {
        binding.phoneInput.clearFocus()
        super.onPause()
    }

    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    /**
     * Builds two lines. The agreement text and the newline are gray. The second line uses the
     * secondary colour, bold and underline. start is the index just after the newline, so each
     * span covers one line.
     */
    private fun configurePrivacyTextView() {
        val context = context ?: return

        val spannableString = SpannableStringBuilder()
        spannableString.append(getString(R.string.agreement))
        val color1 = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorGray163))
        spannableString.append("\n")
        val start = spannableString.length
        spannableString.setSpan(color1, 0, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.append(getString(R.string.agreement_2))
        val color2 = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorSecondary))
        val typeface = StyleSpan(Typeface.BOLD)
        val underlined = UnderlineSpan()
        spannableString.setSpan(color2, start, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(typeface, start, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(underlined, start, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding.privacyPolicy.text = spannableString
    }

    private fun openPrivacyPolicy(@Suppress("UNUSED_PARAMETER") v: View) {
        val uri = Uri.parse("https://app.example/Politika_konfidencialnosti/")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        context?.startActivity(intent)
    }

    private fun continueBtnAction(v: View) {
        with(binding.btnFurther) {
            // A non-zero progress means a send is already in progress, so further taps are
            // ignored. Taps are accepted again only after the progress returns to 0, on TtlExpired
            // or UserAuthError.
            if(motionLayout.progress > 0f)
                return
            else
                motionLayout.transitionToEnd()
            viewModel.sendSMS()
        }
    }

    private fun handleUiState(newState: AuthViewModel.UiState) {
        when (newState) {
            // No usable phone: neither the button nor the countdown is shown.
            AuthViewModel.UiState.NoPhone -> {
                binding.btnFurther.button.isVisible = false
                binding.timerTv.isVisible = false
            }
            AuthViewModel.UiState.TtlExpired -> {
                binding.timerTv.isVisible = false
                binding.btnFurther.button.isVisible = true
                activity?.hideSoftInput()
                // Resetting the progress to 0 lets continueBtnAction accept a new tap.
                binding.btnFurther.motionLayout.progress = 0f
                binding.phoneInput.clearFocus()
            }
            is AuthViewModel.UiState.TtlNotExpired -> {
                binding.btnFurther.button.isVisible = false
                binding.timerTv.isVisible = true
                // setText fires the text watchers attached to the input, so the restored number
                // passes through the same formatting path as typed input.
                binding.phoneInput.setText(newState.number)
            }
            else -> {}
        }
    }

    private fun handleUiEvent(uiEvent: AuthViewModel.UiEvent) {
        if (uiEvent is AuthViewModel.UiEvent.UserAuthError) {
            // The progress is first set to 1 and then animated back to the start. This leaves the
            // progress at 0, which unblocks the button.
            binding.btnFurther.motionLayout.progress = 1f
            binding.btnFurther.motionLayout.transitionToStart()
        } else if(uiEvent == AuthViewModel.UiEvent.PhoneInvalid)
            Toast.makeText(context, R.string.enter_phone, Toast.LENGTH_SHORT).show()
        else if (uiEvent == AuthViewModel.UiEvent.SmsDidSent) {
            // Navigation happens only after the SMS is reported as sent.
            router.push(Screens.Auth2)
        }
    }
}
