/*
 * Holds the fixed profile menu and exposes it as a StateFlow that the fragment collects. The
 * FACTORY companion builds the factory that the fragment passes to viewModels.
 */
package com.telriro.ui.profileflow.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProfileListViewModel: ViewModel() {

	/**
	 * The entries are in display order, and each viewId matches an id that the fragment's click
	 * handler switches on.
	 */
	private val profileItemsList = buildList {
		add(ProfileItem(
			viewId = R.id.profile_orders,
			icResource = -1,
			textResource = R.string.profile_flow_main_orders
		))
		add(ProfileItem(
			viewId = R.id.profile_info,
			icResource = -1,
			textResource = R.string.profile_flow_main_info
		))
		add(ProfileItem(
			viewId = R.id.profile_change_city,
			icResource = -1,
			textResource = R.string.profile_flow_change_city
		))
	}

	/**
	 * The flow starts with the full list, and nothing shown here sets a new value, so collectors
	 * get that one list.
	 */
	private val _uiState = MutableStateFlow<List<ProfileItem>>(profileItemsList)
	val uiState: StateFlow<List<ProfileItem>> = _uiState

	companion object FACTORY {
		fun create(): ViewModelProvider.Factory {
			return viewModelFactory {
				initializer {
					ProfileListViewModel()
				}
			}
		}
	}
}
