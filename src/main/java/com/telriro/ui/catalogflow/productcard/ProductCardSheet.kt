/*
 * Hosts the product card flow in a bottom sheet, opening a ProductCard screen with a null argument
 * in R.id.container through a navigator built lazily on the child fragment manager, whose
 * activity-level back action pops the router.
 */
package com.telriro.ui.catalogflow.productcard

import com.telriro.R
import com.telriro.ui.Screens
import com.telriro.ui.core.FlowBottomSheetFragment
import com.torvebex.navigation.Screen
import com.torvebex.navigation.navigator.AppNavigator
import com.torvebex.navigation.navigator.Navigator

class ProductCardSheet : FlowBottomSheetFragment() {

    override fun refreshCommonUi() {
    }

    override val navigator: Navigator by lazy {
        object : AppNavigator(
            requireActivity(),
            R.id.container,
            childFragmentManager
        ) {
            override fun activityBack() {
                router.pop()
            }
        }
    }

    override val launchScreen: Screen = Screens.ProductCard(null)
}
