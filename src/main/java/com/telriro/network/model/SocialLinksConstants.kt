/*
 * Compile-time constants, so the SocialLinks annotations can use them as JSON keys.
 */
package com.telriro.network.model

object SocialLinksConstants {
    const val tgTextId = "tg"
    const val okTextId = "ok"
    const val vkTextId = "vk"
    const val fbTextId = "fb"
    const val instTextId = "in"
    const val gPlusTextId = "g+"
}
