/*
 * Shows a support chat screen and drives the lifecycle of the Webim session held by the chat view.
 * On each resume, if the view has a session, the session is stored, resumed and given the saved
 * push token, and a layout listener is attached that scrolls the list to position 0 whenever its
 * item count changes. Pause and destroy then pause or destroy that stored session. initUi sets up
 * the toolbar and asks for storage read and write permissions.
 */
package com.telriro.ui.chatflow

import android.view.View
import androidx.fragment.app.viewModels
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.databinding.FragmentSupportChatBinding
import com.telriro.di.DIContainerInterface
import com.telriro.permissions.PermissionLauncher
import com.telriro.scope.getAnnotation
import com.telriro.ui.AppActivity
import com.telriro.ui.core.BaseAppFragment
import com.telriro.util.ViewBindingDelegate
import ru.webim.android.sdk.WebimSession

class SupportChatFragment : BaseAppFragment(R.layout.fragment_support_chat, -1), PermissionLauncher.PermissionResultDelegate  {

    companion object {
        fun newInstance() = SupportChatFragment()
    }

    private val binding by ViewBindingDelegate(this, FragmentSupportChatBinding::class)
    private val viewModel by viewModels<SupportChatViewModel>()
    private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }
    private var session: WebimSession? = null
    /**
     * Item count seen at the last layout; starting at 0 means the first layout that finds any
     * items also scrolls.
     */
    var currentSize = 0
    /**
     * Kept so the next onResume can detach the old listener before attaching a new one.
     */
    private var layoutListener: View.OnLayoutChangeListener? = null
    /**
     * Resolved on first use from the scope keyed by the AppActivity annotation, which happens in
     * initUi.
     */
    private val permissionLauncher: PermissionLauncher by lazy {
        ApplicationProvider.scopeProvider
            .provide(PermissionLauncher::class.java, getAnnotation(AppActivity::class.java).key)
    }


    override fun onResume() {
        super.onResume()

        with(binding.chatView) {
            if (hasSession()) {
                val chatSession = getSession()
                // Stored so onPause and onDestroy can reach it; stays null if the view never had a
                // session.
                this@SupportChatFragment.session = chatSession
                chatSession?.resume()
                // Keep the newest message in view whenever the list size changes
                layoutListener?.let { binding.chatView.chatList.recyclerView.removeOnLayoutChangeListener(it) }
                // Only a change in count scrolls: a count going from 3 to 4 scrolls once, and a
                // relayout that stays at 4 does nothing.
                val listener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    if (currentSize != binding.chatView.chatList.adapter.itemCount) {
                        currentSize = binding.chatView.chatList.adapter.itemCount
                        binding.chatView.chatList.recyclerView?.scrollToPosition(0)
                    }
                }
                layoutListener = listener
                binding.chatView.chatList.recyclerView.addOnLayoutChangeListener(listener)
                // The push token is passed only when one is saved.
                dic.prefManager.token?.let { this@SupportChatFragment.session?.setPushToken(it) }
            }
        }
    }

    override fun initUi() {
        super.initUi()

        with(binding.toolbar) {
            toolbarTitle.text = getString(R.string.chat)
            leftToolbarBtn.setOnClickListener { onBackPressed() }

            rightToolbarBtn.visibility = View.INVISIBLE
        }

        permissionLauncher.requestPermission(
            arrayOf(
                PermissionLauncher.Permission.READ_EXTERNAL_STORAGE.permissionName,
                PermissionLauncher.Permission.WRITE_EXTERNAL_STORAGE.permissionName
            ), this
        )
    }

    override fun onPause() {
        super.onPause()
        // Does nothing when no session was captured.
        session?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        session?.destroy()
    }

    override fun onPermissionResult(results: Map<String, PermissionLauncher.PermissionResult>) {
    }


}
