package com.telriro.ui.profileflow.list

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * One row of the profile menu. viewId tells the fragment which row was tapped; an icResource of
 * -1 means the row has no icon.
 */
data class ProfileItem(
    @IdRes val viewId: Int,
    @DrawableRes val icResource: Int,
    @StringRes val textResource: Int
)
