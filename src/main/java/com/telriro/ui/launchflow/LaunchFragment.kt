package com.telriro.ui.launchflow

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telriro.R
import com.telriro.databinding.FragmentLaunchBinding
import com.telriro.ui.AppViewModel
import com.telriro.ui.Screens
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.core.LifecycleAwareNotificationHandler
import com.telriro.ui.countrycityflow.CityListAdapter
import com.telriro.util.EventObserver
import com.telriro.util.Logger
import com.telriro.util.NotificationCenter
import com.telriro.util.ViewBindingDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The root screen at start: checks the app version, lets the user pick a city on the first launch,
 * waits for the data of the city to be synced and then replaces itself with the main screen.
 */
class LaunchFragment : BaseAppFragment(R.layout.fragment_launch) {

    private val binding by ViewBindingDelegate(this, FragmentLaunchBinding::class)
    private val viewModel: LaunchViewModel by viewModels { LaunchViewModel.FACTORY.create() }
    /**
     * The same instance AppActivity uses, so the sync it starts is the one the activity retries.
     */
    private val appViewModel: AppViewModel by activityViewModels { AppViewModel.FACTORY.create() }

    /**
     * DataModel posts dataModelDidUpdate once every store of a sync has reported; the launch is
     * then tried again and finds the data up to date.
     */
    private val dataModelUpdateHandler = LifecycleAwareNotificationHandler(
        NotificationCenter.dataModelDidUpdate
    ) {
        viewModel.tryLaunch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(dataModelUpdateHandler)
    }

    override fun initUi() {
        super.initUi()

        binding.citiesList.layoutManager = LinearLayoutManager(context)
        binding.citiesList.adapter = CityListAdapter(CityListAdapter.AdapterType.INIT) { textId ->
            viewModel.selectCity(textId)
        }

        viewModel.uiEvent.observe(viewLifecycleOwner, EventObserver(::handleUiEvent))
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished update once a newer state arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest(::handleUiState)
            }
        }

        // The permission request only acts on the first launch, which launch() ends on the IO
        // thread, so it is asked for first.
        viewModel.requestNotificationPermission(activity)
        viewModel.launch()
    }

    override fun onStart() {
        super.onStart()
        viewModel.subscribeOnCitiesUpdates()
    }

    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    private fun handleUiState(state: LaunchViewModel.UiState) {
        when (state) {
            LaunchViewModel.UiState.Loading -> {
                binding.loadedView.isVisible = false
            }
            is LaunchViewModel.UiState.CityListLoaded -> {
                binding.loadedView.isVisible = true
                (binding.citiesList.adapter as? CityListAdapter)?.submitList(state.cities)
            }
            is LaunchViewModel.UiState.Loaded -> {
                Logger.d(message = "Launched with ${state.city.textId}")
                router.newRootScreen(Screens.MainFlow)
            }
        }
    }

    private fun handleUiEvent(event: LaunchViewModel.UiEvent) {
        when (event) {
            LaunchViewModel.UiEvent.SyncNeeded -> {
                // dataModelUpdateHandler picks up the end of the sync.
                appViewModel.syncModel()
            }
            LaunchViewModel.UiEvent.NoInternet -> {
                showRetryDialog(R.string.check_internet_connection)
            }
            LaunchViewModel.UiEvent.DataFetchError -> {
                showRetryDialog(R.string.common_warning_get_data_error)
            }
            is LaunchViewModel.UiEvent.ApplicationUpdateNeeded -> {
                // The update is optional: whichever button is chosen, the waiting launch goes on.
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.launch_update_needed)
                    .setCancelable(false)
                    .setPositiveButton(R.string.launch_update) { dialogInterface, _ ->
                        openLink(event.url)
                        viewModel.needUpdateFeature.complete(true)
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton(R.string.common_cancel) { dialogInterface, _ ->
                        viewModel.needUpdateFeature.complete(true)
                        dialogInterface.dismiss()
                    }
                    .show()
            }
            is LaunchViewModel.UiEvent.ApplicationNotSupported -> {
                // The launch has already stopped; the only way on is an update.
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.launch_not_supported)
                    .setCancelable(false)
                    .setPositiveButton(R.string.launch_update) { _, _ ->
                        openLink(event.url)
                    }
                    .show()
            }
        }
    }

    private fun showRetryDialog(messageId: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(R.string.common_repeat) { dialogInterface, _ ->
                viewModel.tryLaunch()
                dialogInterface.dismiss()
            }
            .show()
    }

    private fun openLink(url: String?) {
        url ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Logger.e(message = "no app to open the update link $url")
        }
    }
}
