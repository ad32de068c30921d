/*
 * Shows and edits the signed-in user's profile: name and email edits pass through the watcher in
 * uiTextWatcher, which saves them via viewModel.userUpdate, and the subscription switches save on
 * toggle. The view model pushes data back through user, uiEvent and pagesFlow, which refill the
 * fields, close the screen after account deletion and show or hide the static page links. Watchers
 * are attached in onStart and detached in onStop and around every programmatic field refill, so
 * only typing reaches the save path. Account deletion is a two-step flow: a confirmation dialog,
 * then its result in onFragmentResultListener.
 */
package com.telriro.ui.profileflow.info

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telriro.R
import com.telriro.databinding.FragmentProfileInfoBinding
import com.telriro.di.localization.AppCommonLocalization
import com.telriro.extensions.getOrNull
import com.telriro.network.model.StaticPage
import com.telriro.network.model.User
import com.telriro.ui.Screens
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.core.FragmentResult
import com.telriro.ui.core.InputChecker
import com.telriro.ui.core.dialog.GeneralDialogFragment
import com.telriro.ui.core.dialog.GeneralDialogFragment.DialogAction
import com.telriro.ui.core.extensions.setText
import com.telriro.ui.core.textwatchers.DebouncableUiTextWatcher
import com.telriro.ui.core.textwatchers.UITextWatcher
import com.telriro.ui.core.textwatchers.UniversalTextWatcher
import com.telriro.ui.dialogs.StaticPageDetailsDialog
import com.telriro.ui.profileflow.ProfileFlowFragment
import com.telriro.util.AppUtils
import com.telriro.util.Dispatching
import com.telriro.util.EventObserver
import com.telriro.util.Logger
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.router.RouterHolder
import com.torvebex.navigation.router.TabRouter
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileInfoFragment : BaseAppFragment(R.layout.fragment_profile_info, R.string.profile_flow_main_info), InputChecker {

    private val binding by ViewBindingDelegate(this, FragmentProfileInfoBinding::class)
    internal val viewModel by viewModels<ProfileInfoViewModel> { ProfileInfoViewModel.FACTORY.create() }

    private var universalTextWatcher: UniversalTextWatcher? = null

    /**
     * Maps each static page id to its link view; lateinit, so it must be filled by initUi before
     * updatePages or pageOnClick run, or access throws.
     */
    private lateinit var pages: Map<String, TextView>

    override fun initUi() {
        super.initUi()
        universalTextWatcher = UniversalTextWatcher(uiTextWatcher)
        binding.nameInput.filters = arrayOf(nameFilter, allowedCharsFilter)
        binding.nameInput.inputType = 8432
        binding.emailInput.filters = arrayOf<InputFilter>(allowedCharsFilter)

        AppUtils.disableEditText(binding.phoneInput)

        binding.emailSubscriptionSwitch.setOnCheckedChangeListener { v, state ->
            viewModel.userUpdate { it?.emailSubscription = state }
        }
        binding.smsSubscriptionSwitch.setOnCheckedChangeListener { v, state ->
            viewModel.userUpdate { it?.smsSubscription = state }
        }

        binding.btnDay.setOnClickListener(this::showBirthDatePicker)
        binding.logout.setOnClickListener(this::logout)
        binding.deleteAccountBtn.setOnClickListener(this::deleteAccount)

        // Each staticPageIds entry is matched against the first four positions of the same list,
        // so only ids at positions 0 to 3 get a view; later ids map to null and mapNotNull drops
        // them.
        viewModel.subscribeOnUserUpdates()
        viewModel.user.observe(viewLifecycleOwner, this::processUserProfile)
        viewModel.uiEvent.observe(viewLifecycleOwner, EventObserver(this::handleUiEvent))
        pages = viewModel.staticPageIds.mapNotNull {
            when (it) {
                viewModel.staticPageIds[0] -> binding.PolitikaKonfidencialnosti.apply { setOnClickListener(::pageOnClick) }
                viewModel.staticPageIds[1] -> binding.oplata.apply { setOnClickListener(::pageOnClick) }
                viewModel.staticPageIds[2] -> binding.PravilaOkazaniyaUslug.apply { setOnClickListener(::pageOnClick) }
                viewModel.staticPageIds[3] -> binding.pravilaPromo.apply { setOnClickListener(::pageOnClick) }
                else -> null
            }?.let { view -> it to view }
        }.toMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection restarts each time the fragment reaches STARTED and stops below it;
        // collectLatest drops an unfinished updatePages call when a newer map arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pagesFlow.collectLatest {
                    Logger.d("->>", "Page collect: $it")
                    updatePages(it)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Watchers are attached only while started, so text set while stopped is not saved.
        universalTextWatcher?.addWatcher(binding.nameInput)
        universalTextWatcher?.addWatcher(binding.emailInput)
        // The parent's cart button is hidden while this screen is started and shown again in
        // onStop.
        val parent = parentFragment as? ProfileFlowFragment
        parent?.setCartButton(false)
    }

    override fun onStop() {
        // Watchers are detached before the view model's onStop so that no late text change reaches
        // userUpdate.
        universalTextWatcher?.removeWatchers(binding.nameInput)
        universalTextWatcher?.removeWatchers(binding.emailInput)
        viewModel.onStop()
        super.onStop()
        val parent = parentFragment as? ProfileFlowFragment
        parent?.setCartButton(true)
    }

    private fun showBirthDatePicker(v: View) {
        viewModel.showDatePicker(context ?: return)
    }

    private fun logout(v: View) {
        // The tab switch follows at once; it does not wait for logout to finish.
        viewModel.logout()
        permanentlyClose()
    }

    /**
     * For each watched view, debounceViews returns the Runnable to run for it, or null for any
     * other view id, which runs nothing.
     */
    private val uiTextWatcher: UITextWatcher = object : DebouncableUiTextWatcher(1000) {
        override fun debounceViews(viewId: Int?, s: Editable?) = when(viewId) {
            R.id.emailInput -> Runnable { checkEmail(s) }
            R.id.nameInput -> Runnable { checkName(s) }
            else -> null
        }

        private fun checkName(s: Editable?) {
            Logger.d("checkName called", "s: $s")
            // An empty name is never saved; the user only sees a toast, and the stored name stays
            // as it was.
            val value = s?.toString() ?: ""
            if (value.isNotEmpty()) viewModel.userUpdate { it?.name = value }
            else Toast.makeText(context, R.string.profile_main_empty_name_detected, Toast.LENGTH_SHORT).show()
        }

        private fun checkEmail(s: Editable?) {
            Logger.d("checkEmail called", "s: $s")
            val value = s?.toString() ?: ""
            if (!Patterns.EMAIL_ADDRESS.matcher(value).matches() && value.isNotEmpty()) {
                Toast.makeText(context, R.string.profile_main_invalid_email_detected, Toast.LENGTH_SHORT).show()
                return
            }
            viewModel.userUpdate { it?.email = value }
            Toast.makeText(context, R.string.common_saved, Toast.LENGTH_SHORT).show()
        }
    }

    private fun deleteAccount(v: View) {
        // The user's choice comes back in onFragmentResultListener under
        // DELETE_ACCOUNT_REQUEST_KEY; nothing is deleted until the positive button is pressed.
        GeneralDialogFragment.showDialogForResult(
            DIALOG_ONE_INSTANCE,
            DELETE_ACCOUNT_REQUEST_KEY,
            this,
            title = context?.getString(R.string.dialog_attention),
            message = context?.getString(R.string.profile_main_delete_confirmation),
            actions = listOf(
                DialogAction(context?.getString(R.string.dialog_cancel), DialogAction.ButtonRole.NEGATIVE),
                DialogAction(context?.getString(R.string.dialog_confirm), DialogAction.ButtonRole.POSITIVE)
            )
        )
    }

    /**
     * If the grandparent fragment is not a RouterHolder or its router is not a TabRouter, the
     * casts yield null and nothing happens.
     */
    private fun permanentlyClose() {
        ((parentFragment?.parentFragment as? RouterHolder)?.router as? TabRouter)?.selectTab(Screens.CatalogFlow())
    }

    override fun onFragmentResultListener(requestKey: String, result: FragmentResult, userData: Any?) {
        when {
            // Any other request key or result, such as cancel, is ignored.
            requestKey == DELETE_ACCOUNT_REQUEST_KEY && result is FragmentResult.Ok -> {
                viewModel.deleteAccount()
            }
        }
    }

    private fun processUserProfile(user: User?) {
        // Watchers are removed while the fields are refilled from the model, so this refill is not
        // taken for user typing and saved back.
        universalTextWatcher?.removeWatchers(binding.nameInput)
        universalTextWatcher?.removeWatchers(binding.emailInput)
        binding.nameInputTil.setText(binding.nameInput, user?.name)
        binding.phoneInputTil.setText(binding.phoneInput, user?.phone)
        binding.emailInputTil.setText(binding.emailInput, user?.email)
        universalTextWatcher?.addWatcher(binding.nameInput)
        universalTextWatcher?.addWatcher(binding.emailInput)
        // With no user or no parsable birthday, today's date is shown.
        val calendar = user?.parseBirthday() ?: Calendar.getInstance()
        binding.btnDay.setText(formatDay(calendar))
        // The switch is set only when it differs from the model or there is no user. Setting it
        // still fires its listener, which calls userUpdate with the value just read.
        // jumpDrawablesToCurrentState skips the toggle animation.
        if (user == null || binding.emailSubscriptionSwitch.isChecked != user.emailSubscription) {
            binding.emailSubscriptionSwitch.isChecked = user != null && user.emailSubscription
            binding.emailSubscriptionSwitch.jumpDrawablesToCurrentState()
        }
        if (user == null || binding.smsSubscriptionSwitch.isChecked != user.smsSubscription) {
            binding.smsSubscriptionSwitch.isChecked = user != null && user.smsSubscription
            binding.smsSubscriptionSwitch.jumpDrawablesToCurrentState()
        }
    }

    private fun formatDay(calendar: Calendar): String {
        // Two-digit fields in the app locale; for example, 5 March 1990 gives "05.03.90".
        return SimpleDateFormat("dd.MM.yy", AppCommonLocalization.appLocale).format(calendar.time)
    }

    internal fun handleUiEvent(event: ProfileInfoViewModel.UiEvent) {
        when (event) {
            // Deleted is sent after deleteAccount succeeds in the view model and leaves this
            // screen the same way logout does.
            ProfileInfoViewModel.UiEvent.Deleted -> permanentlyClose()
            ProfileInfoViewModel.UiEvent.NetworkError -> {

            }
        }
    }

    internal fun updatePages(newPages: Map<String, StaticPage?>) {
        // An id that is missing from newPages counts as null, so its link is hidden the same way
        // as a page that failed to load.
        viewModel.staticPageIds.forEach { id ->
            val page = newPages[id]
            pages[id]?.visibility = if (page == null) View.GONE else View.VISIBLE
        }
    }

    private fun pageOnClick(view: View) {
        // prevent few click
        pages.forEach { it.value.isClickable = false }
        // Every link stays unclickable for 500 ms, so a quick second tap cannot open another
        // dialog.
        Dispatching.mainAsyncAfter(500) {
            pages.forEach { it.value.isClickable = true }
        }
        // The clicked view is matched by identity to find its page id.
        pages.forEach { (key, value) ->
            if (value == view) {
                showPage(key)
            }
        }
    }

    private fun showPage(forId: String) {
        // If the page is not in staticPagesMap yet, the tap does nothing.
        val page = viewModel.staticPagesMap[forId] ?: return
        Dispatching.mainAsync {
            Toast.makeText(requireContext(), getString(R.string.loading), Toast.LENGTH_SHORT).show()
            StaticPageDetailsDialog.showDialogForResult(
                resultListener = this@ProfileInfoFragment,
                title = page.title,
                text = page.description,
                actions = listOf(
                    DialogAction(context?.getString(R.string.confirm), DialogAction.ButtonRole.POSITIVE)
                )
            )
        }
    }

    companion object {
        /**
         * The delete confirmation dialog is shown under this name.
         */
        private const val DIALOG_ONE_INSTANCE = "DIALOG_ONE_INSTANCE"
        private const val DELETE_ACCOUNT_REQUEST_KEY = "DELETE_ACCOUNT_REQUEST_KEY"
    }
}
