/*
 * Holds a fixed Webim account name and location as read-only values.
 */
package com.telriro.ui.chatflow

import androidx.lifecycle.ViewModel

class SupportChatViewModel : ViewModel() {

    val accountName: String = "YOUR_WEBIM_ACCOUNT"
    val location: String = "default"

}
