/*
 * Shows a list of offers from OfferListViewModel and opens offer details, either when an item is
 * tapped or once for an offer id passed in arguments. onCreate collects the view model's uiState,
 * and each state switches between the loading, empty and list views. initUi sets up the
 * RecyclerView adapter and then asks for offers. The OfferList state fills the adapter and may
 * navigate once to the requested offer. The arguments bundle is shared state here: the id is
 * removed after its first use.
 */
package com.telriro.ui.offersflow

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.R
import com.telriro.databinding.FragmentOfferListBinding
import com.telriro.extensions.updateVisible
import com.telriro.ui.Screens
import com.telriro.ui.core.BaseAppFragment
import com.telriro.util.Dispatching
import com.telriro.util.TransitionInfo
import com.telriro.util.ViewBindingDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OfferListFragment : BaseAppFragment(R.layout.fragment_offer_list) {

    private val binding by ViewBindingDelegate(this, FragmentOfferListBinding::class)

    private val viewModel by viewModels<OfferListViewModel> { OfferListViewModel.FACTORY.create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on return.
            // collectLatest cancels an unfinished handler when a newer state arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { ui ->
                    handleUiState(ui)
                }
            }
        }
    }

    override fun initUi() {
        super.initUi()

        binding.offersListId.layoutManager = LinearLayoutManager(context)
        // The tapped image and the fragment's root view build the shared transition, and its
        // drawable goes to the details screen.
        binding.offersListId.adapter = OfferListAdapter { offer, imageView ->

            val transitionInfo = TransitionInfo.transitionInfo(imageView, view as? ViewGroup)
            router.push(Screens.OfferDetails(offer, transitionInfo, (imageView as? ImageView)?.drawable))

            // Hide the source image once the transition has started
            Dispatching.mainAsync {
                (imageView as? ImageView)?.visibility = View.INVISIBLE
            }
        }
        viewModel.requestOffers()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including when coming back from the details screen.
        binding.offersListId.updateVisible(true)
    }

    private fun handleUiState(
        ui: OfferListViewModel.UiState
    ) {
        when (ui) {
            // Loading only shows the loading layout; the list and empty views keep whatever
            // visibility they had.
            OfferListViewModel.UiState.Loading -> {
                binding.loadingLayout.visibility = View.VISIBLE
            }
            OfferListViewModel.UiState.Empty -> {
                binding.loadingLayout.visibility = View.GONE
                binding.emptyListTv.visibility = View.VISIBLE
                binding.offersListId.visibility = View.GONE
            }
            is OfferListViewModel.UiState.OfferList -> {
                binding.loadingLayout.visibility = View.GONE
                binding.emptyListTv.visibility = View.GONE
                binding.offersListId.visibility = View.VISIBLE

                (binding.offersListId.adapter as? OfferListAdapter)
                    ?.submitList(ui.offerList)

                // Open the requested offer once, then forget the argument
                val offerId = arguments?.getString(ARG_OFFER_ID)
                // With newInstance("42"), the first OfferList state opens offer 42 if the view
                // model finds it. The id is removed either way, so later states do not reopen it.
                if (offerId != null) {
                    viewModel.getOfferIfPossible(offerId)?.let { offer ->
                        router.push(Screens.OfferDetails(offer, null, null))
                    }
                    arguments?.remove(ARG_OFFER_ID)
                }
            }
            else -> {}
        }
    }
    companion object {

        private const val ARG_OFFER_ID = "arg.offer_id"

        /**
         * A null id is stored as null, so getString returns null and no navigation happens.
         */
        fun newInstance(offerId: String?) =
            OfferListFragment().apply {
                arguments = bundleOf(ARG_OFFER_ID to offerId)
            }
    }
}
