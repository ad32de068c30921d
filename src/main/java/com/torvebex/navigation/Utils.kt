/*
 * Helpers that print fragment back stacks for debugging, send an initial set of screens to a
 * navigator, look up the closest router, and store the application context. findRouter walks up
 * the parent-fragment chain, and getFullStack walks that same chain to print each level's child
 * back stack.
 */
package com.torvebex.navigation

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torvebex.navigation.navigator.Navigator
import com.torvebex.navigation.router.Router
import com.torvebex.navigation.router.RouterHolder

@SuppressLint("RestrictedApi")
fun FragmentManager.getStack(): String {
    val result = StringBuilder()

    result.append("stack")
    for (i in 0 until backStackEntryCount) {

        result.append(getBackStackEntryAt(i).name)

        if (i < backStackEntryCount - 1) {
            result.append(", ")
        }

    }

    return result.toString()
}

@SuppressLint("RestrictedApi")
fun Fragment.getFullStack(): String {
    val result = StringBuilder()
    val stackByFragment = ArrayList<String>()

    result.append("Full stack")

    // The activity's own back stack is printed only when the context is an AppCompatActivity.
    if (context is AppCompatActivity) {
        val activity = context as AppCompatActivity
        result.append("\n==").append(activity::class.simpleName)

        result.append("\n[")
        for (i in 0 until activity.supportFragmentManager.backStackEntryCount) {
            result.append(activity.supportFragmentManager.getBackStackEntryAt(i).name)

            if (i < activity.supportFragmentManager.backStackEntryCount - 1) {
                result.append(", ")
            }
        }
        result.append("]")
    }


    // Walks from this fragment up to the root and records each level's child back stack, innermost
    // first.
    var activeFragment: Fragment? = this
    while (activeFragment != null) {

                val sb = StringBuilder()
                sb.append((activeFragment::class.simpleName))

                sb.append("\n[")
                for (i in 0 until activeFragment.childFragmentManager.backStackEntryCount) {
                    sb.append(activeFragment.childFragmentManager.getBackStackEntryAt(i).name)

                    if (i < activeFragment.childFragmentManager.backStackEntryCount - 1) {
                        sb.append(", ")
                    }
                }
                sb.append("]")

                stackByFragment.add(sb.toString())


            activeFragment = activeFragment.parentFragment
    }


    var offset: Int = 0
    // Reversed so the root comes first. The range 0..offset is inclusive, so the root line gets
    // one "====" and each deeper level gets one more.
    stackByFragment.asReversed().forEach {
        result.append("\n")
        for (i in 0..offset) {
            result.append("====")
        }

        result.append(it)

        offset += 1
    }

    return result.toString()
}

@SuppressLint("RestrictedApi")
fun Navigator.setLaunchScreen(
    vararg screens: Screen,
    replace: Boolean = true,
) {
    // The first screen is always a Replace, and later screens are Replace only when replace is
    // true. For example, A, B, C with replace false give Replace(A), Push(B), Push(C).
    val commands =
        screens.mapIndexed { index, screen ->
            if (index == 0 || replace == true) Replace(screen) else Push(screen)
        }.toMutableList()

    // PopTo(null) is placed first, so it is applied before any of the screens.
    commands.add(0, PopTo(null))

    applyCommands(commands.toTypedArray())
}


/**
 * Starts from the context's router if the context is a RouterHolder, then lets the nearest
 * ancestor fragment that is a RouterHolder override it. The fragment itself is not checked. If no
 * holder is found, the !! throws and a new Router is returned.
 */
fun Fragment.findRouter(): Router = try {
    var activeFragment: Fragment? = parentFragment
    var result: Router? = (context as? RouterHolder)?.router

    while (activeFragment != null) {
        if (activeFragment is RouterHolder) {
            result = activeFragment.router
            break
        }

        activeFragment = activeFragment.parentFragment
    }
    result!!
} catch (e: Exception) {
    Router()
}

/**
 * Returns null both for a missing key and for a key mapped to null.
 */
fun <K, V> HashMap<K, V>.getOrNull(key: K): V? {
    return this[key]
}

fun setupNavigation(context: Context) {
    ApplicationProvider.appContext = context
}
