/*
 * Contract for receivers that act on an already parsed Deeplink.
 */
package com.telriro.deeplinks

interface DeeplinkHandler {

    fun handleDeeplink(dl: Deeplink)

}
