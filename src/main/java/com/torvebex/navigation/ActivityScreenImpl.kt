/*
 * Activity screen whose intent comes from its creator; without a key, screenKey is the creator's
 * class name, shared by all unkeyed screens of that class.
 */
package com.torvebex.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

internal class ActivityScreenImpl(
    key: String?,
    private val intentCreator: Creator<Context, Intent>,
    override val startActivityOptions: Bundle?,
) : ActivityScreen {
    override val screenKey: String = key ?: intentCreator.javaClass.name
    override fun createIntent(context: Context): Intent = intentCreator.create(context)
}
