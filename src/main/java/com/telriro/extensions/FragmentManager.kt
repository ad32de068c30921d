/*
 * Searches the back stack from the bottom entry up for a fragment, found by the entry's name used
 * as a tag, whose runtime class equals clazz exactly, so subclasses do not match.
 */
package com.telriro.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

@Suppress("UNCHECKED_CAST")
fun <T : Fragment> FragmentManager.getFragmentOf(clazz: Class<T>): T? {
    return if (backStackEntryCount > 0) {
        for (i in 0 until backStackEntryCount) {
            val entry: FragmentManager.BackStackEntry? = try {
                getBackStackEntryAt(i)
            } catch (e: Throwable) {
                null
            }
            // An entry that cannot be read ends the search with null.
            if (entry == null) return null
            val fragment = findFragmentByTag(entry.name)
            if (fragment != null && fragment.javaClass == clazz) return fragment as T
        }
        null
    } else {
        null
    }
}
