/*
 * Holds one link entry per social network, parsed from the JSON keys in SocialLinksConstants; a
 * key missing from the JSON leaves its field null. The map property is rebuilt on each read and
 * drops the null entries, which keeps the unchecked cast to non-null values correct.
 */
package com.telriro.network.model

import com.google.gson.annotations.SerializedName
import com.telriro.util.SocialNetwork

data class SocialLinks(
    @SerializedName(SocialLinksConstants.tgTextId) val tg: SocialVariants? = null,
    @SerializedName(SocialLinksConstants.okTextId) val ok: SocialVariants? = null,
    @SerializedName(SocialLinksConstants.vkTextId) val vk: SocialVariants? = null,
    @SerializedName(SocialLinksConstants.fbTextId) val fb: SocialVariants? = null,
    @SerializedName(SocialLinksConstants.instTextId) val inst: SocialVariants? = null,
    @SerializedName(SocialLinksConstants.gPlusTextId) val gPlus: SocialVariants? = null
) {
    // Only the networks that have links, in declaration order
    @Suppress("UNCHECKED_CAST")
    val map: Map<SocialNetwork, SocialVariants>
        get() = mapOf(
            SocialNetwork.TG to tg,
            SocialNetwork.OK to ok,
            SocialNetwork.VK to vk,
            SocialNetwork.FB to fb,
            SocialNetwork.INST to inst,
            SocialNetwork.G_PLUS to gPlus
        ).filterValues { it != null } as Map<SocialNetwork, SocialVariants>

    /**
     * Every field defaults to null, so an entry can be present with no url or image.
     */
    data class SocialVariants(
        val order: String? = null,
        val url: String? = null,
        @SerializedName("image") val imageUrl: String? = null
    )
}
