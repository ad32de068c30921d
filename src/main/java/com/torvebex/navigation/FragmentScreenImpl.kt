/*
 * Fragment screen whose fragment comes from its creator; clearContainer defaults to true.
 */
package com.torvebex.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

internal class FragmentScreenImpl(
    key: String?,
    private val fragmentCreator: Creator<FragmentFactory, Fragment>,
    override val clearContainer: Boolean = true,
) : FragmentScreen {
    /**
     * Without a key, all unkeyed screens from the same creator class share one screenKey.
     */
    override val screenKey: String = key ?: fragmentCreator.javaClass.name
    /**
     * This implementation never returns null.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = fragmentCreator.create(factory)
}
