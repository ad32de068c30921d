package com.torvebex.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * From callback 'createIntent' to get activity's intent.
 */
interface ActivityScreen : Screen {
    /**
     * Builds an ActivityScreen from a creator. When key is null, the screen key is the creator's
     * class name.
     */
    companion object {
        operator fun invoke(
            key: String? = null,
            startActivityOptions: Bundle? = null,
            intentCreator: Creator<Context, Intent>,
        ): ActivityScreen = ActivityScreenImpl(key, intentCreator, startActivityOptions)
    }

    /**
     * Returns Intent for launching the activity.
     */
    fun createIntent(context: Context): Intent

    /**
     * Defaults to null, meaning no launch options bundle.
     */
    val startActivityOptions: Bundle? get() = null
}
