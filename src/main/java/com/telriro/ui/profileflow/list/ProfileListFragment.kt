/*
 * Shows a fixed list of profile entries in a RecyclerView and routes taps on them to other
 * screens. From onCreate, the view model's state flow is collected whenever the fragment is at
 * least STARTED, and each list is submitted to the adapter that initUi installs. Taps on the city
 * entry go through a delegate taken from the main flow's scope, and all other mapped taps go
 * through the router.
 */
package com.telriro.ui.profileflow.list

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.databinding.FragmentProfileListBinding
import com.telriro.scope.getAnnotation
import com.telriro.ui.Screens
import com.telriro.ui.SelectCityDelegate
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.core.CustomDivider
import com.telriro.ui.mainflow.MainFlowFragment
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.FragmentScreen
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileListFragment : BaseAppFragment(R.layout.fragment_profile_list) {

	private val binding by ViewBindingDelegate(this, FragmentProfileListBinding::class)

	private val viewModel by viewModels<ProfileListViewModel> { ProfileListViewModel.FACTORY.create() }

	// The delegate lives in the scope of the main flow, not of this fragment
	private val showCityListForResult: SelectCityDelegate by lazy {
		// Resolved lazily on first access, using the key from MainFlowFragment's annotation.
		ApplicationProvider.scopeProvider.provide(
			SelectCityDelegate::class.java,
			getAnnotation(MainFlowFragment::class.java).key
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// collectLatest drops work on an older list once a newer one arrives; the safe
				// cast turns an emission into a no-op while no ProfileListAdapter is attached.
				viewModel.uiState.collectLatest {
					(binding.profileRv.adapter as? ProfileListAdapter)?.submitList(it)
				}
			}
		}
	}

	override fun initUi() {
		binding.profileRv.apply {
			val context = context
			if (context != null) {
				addItemDecoration(CustomDivider(context, 0, true))
			}

			layoutManager = LinearLayoutManager(context)
			// The tapped item's view id picks the screen, and ids other than the three profile
			// entries give null, so the tap is ignored.
			adapter = ProfileListAdapter { viewId ->
				val screen: FragmentScreen? = when(viewId) {
					R.id.profile_orders -> Screens.OrderList
					R.id.profile_info -> Screens.ProfileInfo
					R.id.profile_change_city -> Screens.CityList
					else -> null
				}
				if (screen != null) {
					// The city list is not pushed on the router; it is opened through the delegate
					// from the main flow's scope instead.
					if (screen is Screens.CityList) {
						showCityListForResult.showCityListForResult()
					} else {
						router.push(screen)
					}
				}
			}
		}
	}
}
