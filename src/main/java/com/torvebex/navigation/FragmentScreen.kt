package com.torvebex.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Screen displayed as a fragment created by [createFragment].
 */
interface FragmentScreen : Screen {
    companion object {
        /**
         * When key is null, the screen key is the creator's class name. clearContainer defaults to
         * true.
         */
        operator fun invoke(
            key: String? = null,
            clearContainer: Boolean = true,
            fragmentCreator: Creator<FragmentFactory, Fragment>,
        ): FragmentScreen = FragmentScreenImpl(key, fragmentCreator, clearContainer)
    }

    /**
     * Returns instance of Fragment which will be displayed.
     */
    fun createFragment(factory: FragmentFactory): Fragment

    val clearContainer: Boolean get() = true
}
