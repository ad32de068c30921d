/*
 * Holds social links under data.social; data can be read from outside but is assignable only
 * inside the class.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.SocialLinks

class SocialLinksResponse : NetBaseResponse() {

    var data: Data? = null
        private set

    val socialLinks: SocialLinks?
        get() = data?.social

    class Data(
        val social: SocialLinks? = null
    )
}
