/*
 * Base fragment that keeps its title in its own arguments bundle under a private key, so the title
 * travels with the arguments. A title resource passed to the constructor is applied in onAttach,
 * once a context exists to resolve it. Every title change also asks an enclosing FlowAppFragment
 * to refresh its shared UI.
 */
package com.telriro.ui.core

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.torvebex.navigation.BaseFragment

open class BaseAppFragment: BaseFragment, FragmentTitleInterface, OnFragmentResultListener {
    /**
     * -1 means no title resource was given, so onAttach skips setting one.
     */
    private var mTitleId = -1

    constructor(): super()

    constructor(layoutId: Int): super(layoutId)

    constructor(layoutId: Int, titleId: Int): super(layoutId) {
        this.mTitleId = titleId
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (mTitleId != -1)
            setFragmentTitle(mTitleId)
    }

    /**
     * Returns an empty string when no title has been saved.
     */
    override fun getFragmentTitle(): String = arguments?.getString(FRAGMENT_TITLE).orEmpty()

    override fun setFragmentTitle(value: String) {
        saveTitle(value)
        try {
            val container = parentFragment as? FlowAppFragment
            container?.refreshCommonUi()
        } catch (ex: Exception) {  }
    }

    /**
     * Set fragment title from given resource ID
     */
    override fun setFragmentTitle(@StringRes titleId: Int) {
        setFragmentTitle(context?.getString(titleId).orEmpty() )
    }

    /**
     * Creates the bundle when none exists; otherwise it writes into the existing bundle, so other
     * arguments are kept.
     */
    private fun saveTitle(value: String) {
        if (arguments == null) {
            arguments = bundleOf(FRAGMENT_TITLE to value)
            return
        }
        arguments?.putString(FRAGMENT_TITLE, value)
    }

    override fun setupFragmentResultListener() {

    }

    override fun onFragmentResultListener(requestKey: String, result: FragmentResult, userData: Any?) {

    }

    companion object {
        private const val FRAGMENT_TITLE = "fragment_title"
    }
}
