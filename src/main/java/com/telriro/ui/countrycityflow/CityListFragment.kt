/*
 * Shows the city list and hands the outcome back to the parent fragment manager under the CityList
 * screen key. The view model's cityList flow feeds the adapter. Tapping a row asks the view model
 * to select that city, and its callback sets a contract bundle as the result and then pops the
 * router. Pressing back sets an empty bundle under the same key, so a result is set on both paths.
 */
package com.telriro.ui.countrycityflow

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.R
import com.telriro.databinding.FragmentCityListBinding
import com.telriro.network.model.City
import com.telriro.ui.Screens
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.mainflow.MainFlowFragment
import com.telriro.util.ViewBindingDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CityListFragment : BaseAppFragment(R.layout.fragment_city_list, R.string.city) {

    private val viewModel: CityFlowViewModel by viewModels { CityFlowViewModel.FACTORY.create() }
    private val binding by ViewBindingDelegate(this, FragmentCityListBinding::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection restarts each time the fragment reaches STARTED and is cancelled below it.
        // collectLatest drops an unfinished update when a newer list arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.cityList.collectLatest(::updateCityList) }
            }
        }
    }

    override fun initUi() {
        super.initUi()

        binding.citiesList.layoutManager = LinearLayoutManager(context)
        binding.citiesList.adapter = CityListAdapter(CityListAdapter.AdapterType.CHANGE) {
            onCitySelected(it)
        }

        binding.toolbar.toolbarTitle.text = getFragmentTitle()
        // This only starts the updates in the view model. The collector launched in onCreate is
        // what delivers the lists to the adapter.
        viewModel.subscribeOnCityListUpdates()
        binding.toolbar.leftToolbarBtn.setOnClickListener { onBackPressed() }
        binding.toolbar.rightToolbarBtn.isInvisible = true
        (parentFragment as? MainFlowFragment)
            ?.view
            ?.findViewById<View>((parentFragment as MainFlowFragment).navViewId)
            ?.isGone = true
    }

    /**
     * The safe cast makes this a no-op while the adapter is missing or of another type.
     */
    private fun updateCityList(it: List<City>?) {
        (binding.citiesList.adapter as? CityListAdapter)?.submitList(it)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        parentFragmentManager.setFragmentResult(Screens.CityList.screenKey, bundleOf())
    }

    /**
     * The result is set before router.pop(), so it is already registered when this screen leaves.
     */
    private fun onCitySelected(cityTextId: String) = viewModel.selectCity(cityTextId) {
        val cityListContract = CityListContract().apply { city(it) }
        parentFragmentManager.setFragmentResult(Screens.CityList.screenKey, cityListContract.build())
        router.pop()
    }
}
