/*
 * Exposes the support chat manager as a dependency to consumers.
 */
package com.telriro.di.supportchat

interface DISupportChatProvider {
    val supportChatManager: SupportChatManagerInterface
}
