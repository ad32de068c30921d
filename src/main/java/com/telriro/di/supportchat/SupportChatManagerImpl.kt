/*
 * Clears the Webim support chat visitor data by building a throwaway session on the main thread
 * and destroying it with visitor data cleared. The companion passes the constructor to
 * SingletonHolder.
 */
package com.telriro.di.supportchat

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.telriro.R
import com.telriro.util.SingletonHolder
import ru.webim.android.sdk.Webim

class SupportChatManagerImpl(val context: Context): SupportChatManagerInterface {

    override fun clearSessionData() {
        // The work is posted to the main looper, so the call returns before clearing happens.
        Handler(Looper.getMainLooper()).post {
            Webim.newSessionBuilder()
                .setContext(context)
                .setAccountName(context.getString(R.string.support_chat_account))
                .setLocation(context.getString(R.string.support_chat_location))
                .setClearVisitorData(true)
                .build()
                .destroyWithClearVisitorData()
        }
    }

    companion object: SingletonHolder<SupportChatManagerImpl, Context>(::SupportChatManagerImpl)
}
