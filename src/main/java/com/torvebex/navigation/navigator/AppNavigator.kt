/*
 * Carries out router commands on one activity by dispatching each command by type. A command can
 * become a fragment transaction in the container, a dialog fragment added or dismissed by tag, an
 * activity start, or finishing the activity. Fragment screens are tagged and named on the back
 * stack by their screen key, which popTo, present and the duplicate check rely on. Open methods
 * let subclasses add to transactions or handle missing activities and unknown popTo targets.
 */
package com.torvebex.navigation.navigator

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.torvebex.navigation.ActivityScreen
import com.torvebex.navigation.Command
import com.torvebex.navigation.Dismiss
import com.torvebex.navigation.FragmentScreen
import com.torvebex.navigation.Logger
import com.torvebex.navigation.PopBackStack
import com.torvebex.navigation.PopTo
import com.torvebex.navigation.Present
import com.torvebex.navigation.Push
import com.torvebex.navigation.Replace
import com.torvebex.navigation.Screen

open class AppNavigator(
    private val activity: FragmentActivity,
    @IdRes protected val containerId: Int,
    protected val fragmentManager: FragmentManager = activity.supportFragmentManager,
    protected val fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) : Navigator {

    /**
     * Does nothing once the fragment manager is destroyed. Otherwise it flushes pending
     * transactions first, so tag lookups and back-stack counts see earlier commits, then applies
     * the commands in order.
     */
    override fun applyCommands(commands: Array<out Command>) {

        if (fragmentManager.isDestroyed) {
            return
        }

        fragmentManager.executePendingTransactions()

        commands.forEach {
            try {
                applyCommand(it)
            } catch (e: RuntimeException) {
                // The default handler rethrows, so a failing command stops the rest of the batch.
                errorOnApplyCommand(it, e)
            }
        }
    }

    protected open fun applyCommand(command: Command) {
        when (command) {
            is Push -> push(command.screen)
            is Replace -> replace(command.screen)
            is PopTo -> popTo(command.screen)
            is PopBackStack -> pop()
            is Dismiss -> dismiss(command.screen)
            is Present -> present(command.screen)
        }
    }

    private fun present(screen: Screen) {
        if (screen !is FragmentScreen || fragmentManager.isDestroyed)
            return

        val currentFragment = fragmentManager.findFragmentByTag(screen.screenKey)
        val nextFragment = (screen as FragmentScreen).createFragment(fragmentFactory)

        // A dialog already showing with equal arguments is kept; both arguments being null counts
        // as equal, so a showing dialog without arguments is left alone.
        if (currentFragment is DialogFragment) {
            val isShowing = currentFragment.dialog?.isShowing ?: false
            if (isShowing && currentFragment.arguments == nextFragment.arguments) {
                return
            }
        }

        // The old fragment with this key is removed and the new one added without a container in
        // one transaction, which is allowed even after state is saved.
        fragmentManager.beginTransaction().apply {
            currentFragment?.let { remove(it) }
            add(nextFragment, screen.screenKey)
        }.commitAllowingStateLoss()
    }

    /**
     * Only a DialogFragment found under the screen key is dismissed; anything else is left alone.
     */
    private fun dismiss(screen: Screen) {
        if (screen !is FragmentScreen && fragmentManager.isDestroyed)
            return

        val currentFragment = fragmentManager.findFragmentByTag(screen.screenKey)

        if (currentFragment is DialogFragment) {
            currentFragment.dismiss()
        }
    }

    /**
     * Fragment screens are added over the current one unless the screen sets clearContainer.
     */
    protected open fun push(screen: Screen) {
        when (screen) {
            is ActivityScreen -> checkAndStartActivity(screen)
            is FragmentScreen -> commitNewFragmentScreen(screen, false)
        }
    }

    /**
     * Fragment screens replace the container content but still go on the back stack.
     */
    protected open fun replace(screen: Screen) {
        when (screen) {
            is ActivityScreen -> {
                checkAndStartActivity(screen)
                activity.finish()
            }
            is FragmentScreen -> {
                commitNewFragmentScreen(screen, true)
            }
        }
    }

    /**
     * With 0 or 1 back-stack entries the activity finishes instead; for example, 2 entries pop
     * back to the first.
     */
    protected open fun pop() {
        if (fragmentManager.backStackEntryCount == 0 || fragmentManager.backStackEntryCount == 1) {
            activityBack()
            return
        } else {
            fragmentManager.popBackStack()
        }
    }

    /**
     * Null goes to root. Otherwise the first back-stack entry named by the key is found and
     * everything above it is popped, keeping that entry because the flag is 0. With no match,
     * backToUnexisting runs, which clears to root by default.
     */
    protected open fun popTo(screen: Screen?) {

        if (screen == null) {
            backToRoot()
            return
        }

        val key = screen.screenKey
        val size = fragmentManager.backStackEntryCount

        for (i in 0 until size) {
            if (key == fragmentManager.getBackStackEntryAt(i).name) {
                try {
                    fragmentManager.popBackStack(key, 0)
                    return
                } catch (ex: Exception) {
                    Logger.e(activity, null, "Exception: ${ex.localizedMessage}")
                    return
                }

            }
        }

        backToUnexisting(screen)
    }

    protected open fun backToUnexisting(screen: Screen) {
        backToRoot()
    }

    private fun backToRoot() {
        try {
            // A null name with INCLUSIVE pops every entry. The pop runs at once, so the commands
            // after it in the same batch see the cleared stack.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (ex: Exception) {
            Logger.e(activity, null, "Exception: ${ex.localizedMessage}")
        }
    }

    protected open fun activityBack() {
        Logger.d(activity, "AppNavigator", activity.toString())
        activity.finish()
    }

    /**
     * A missing target activity goes to unexistingActivity, which does nothing by default.
     */
    protected fun checkAndStartActivity(screen: ActivityScreen) {
        val activityIntent: Intent = screen.createIntent(activity)
        try {
            activity.startActivity(activityIntent)
        } catch (e: ActivityNotFoundException) {
            unexistingActivity(screen, activityIntent)
        }
    }

    protected open fun unexistingActivity(screen: ActivityScreen,
                                          activityIntent: Intent) {
    }

    /**
     * A key that already tags a fragment stops the commit, so pushing a screen twice keeps one
     * copy. Every commit goes on the back stack under the screen key for popTo, and errors are
     * logged here rather than passed to errorOnApplyCommand.
     */
    protected open fun commitNewFragmentScreen(screen: FragmentScreen, replace: Boolean = true) {
        try {
            val fragment = screen.createFragment(fragmentFactory)

            if (fragmentManager.findFragmentByTag(screen.screenKey) != null) {
                return
            }

            val transaction = fragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            setupFragmentTransaction(screen, transaction,
                fragmentManager.findFragmentById(containerId),
                fragment)

            if (replace || screen.clearContainer)
                transaction.replace(containerId, fragment, screen.screenKey)
            else
                transaction.add(containerId, fragment, screen.screenKey)

            transaction.addToBackStack(screen.screenKey)
            transaction.commit()
        } catch (e: Exception) {
            Logger.e(activity, null, "Exception: ${e.localizedMessage}")
        }
    }

    protected open fun errorOnApplyCommand(command: Command, error: RuntimeException) {
        throw error
    }

    /**
     * Runs while the transaction is still open, before add or replace, so overrides can change it.
     */
    protected open fun setupFragmentTransaction(screen: FragmentScreen,
                                                fragmentTransaction: FragmentTransaction,
                                                currentFragment: Fragment?,
                                                nextFragment: Fragment) {
        // do nothing by default
    }

}
