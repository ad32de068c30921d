/*
 * Contract for clearing support chat session data, implemented by SupportChatManagerImpl.
 */
package com.telriro.di.supportchat

interface SupportChatManagerInterface {
    fun clearSessionData()
}
