/*
 * Preference fragment that pops its router, looked up on each access, on back.
 */
package com.torvebex.navigation

import androidx.preference.PreferenceFragmentCompat
import com.torvebex.navigation.router.Router

abstract class BasePrefsFragment : PreferenceFragmentCompat(), BaseNavigationFragment {
    override fun onBackPressed() {
        router.pop()
    }

    override val router: Router get() = findRouter()
}
