package com.telriro.util

import androidx.annotation.DrawableRes
import com.telriro.R

/**
 * Social networks the app can link to. imgResId is the bundled icon, or -1 when there is none.
 */
enum class SocialNetwork(@DrawableRes val imgResId: Int) {
    VK(R.drawable.ic_social_vk),
    OK(R.drawable.ic_social_ok),
    TG(R.drawable.ic_social_tg),
    FB(-1),
    INST(-1),
    G_PLUS(-1)
}
