/*
 * Base fragment that looks up its router through findRouter on each access and pops that router on
 * back. It logs the full stack on resume, and after the view is created it calls bindViews and
 * then initUi.
 */
package com.torvebex.navigation

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.torvebex.navigation.router.Router

/**
 * Implements OnBackPressedCallback.
 */
open class BaseFragment : Fragment, BaseNavigationFragment {

    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override val router: Router get() = findRouter()

    override fun onResume() {
        super.onResume()
        Logger.d(context, "dampStack", getFullStack())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before initUi so that UI setup can use them.
        bindViews(view)
        initUi()
    }

    override fun onBackPressed() {
        router.pop()
    }

    open fun bindViews(root: View) {}
    open fun initUi() {}
}
