/*
 * Base flow container. On back it finishes its flow when the child stack holds one entry or none,
 * and otherwise defers to the superclass. Subclasses implement refreshCommonUi, which runs after
 * initUi and on every child back stack change; the listener is added in initUi and removed in
 * onDestroyView.
 */
package com.telriro.ui.core

import androidx.fragment.app.FragmentManager
import com.telriro.R
import com.torvebex.navigation.FlowFragment
import com.torvebex.navigation.router.FlowRouter

abstract class FlowAppFragment(layoutId: Int = R.layout.app_container): FlowFragment(layoutId),
    FragmentManager.OnBackStackChangedListener, OnFragmentResultListener {

    override fun setupFragmentResultListener() {

    }

    override fun onFragmentResultListener(requestKey: String, result: FragmentResult, userData: Any?) {

    }

    override fun onBackPressed() {
        if (childFragmentManager.backStackEntryCount == 0 || childFragmentManager.backStackEntryCount == 1) {
            (router as? FlowRouter)?.finishFlow()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returns an empty string when the fragment in containerId is missing or does not implement
     * FragmentTitleInterface.
     */
    protected open fun getCurrentFragmentTitle(): String {
        val fragment = childFragmentManager.findFragmentById(containerId)
        fragment as? FragmentTitleInterface ?: return ""
        return fragment.getFragmentTitle()
    }

    override fun initUi() {
        super.initUi()
        childFragmentManager.addOnBackStackChangedListener(this)
        refreshCommonUi()
    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroyView()
    }

    override fun onBackStackChanged() {
        refreshCommonUi()
    }

    abstract fun refreshCommonUi()
}
