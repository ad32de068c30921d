/*
 * Hosts the authentication flow, which starts at the first auth screen and has a titled toolbar
 * with a back button, and refreshes the push token when the fragment is created. The companion
 * helpers check the saved token and build an instance that carries the auth type.
 */
package com.telriro.ui.authflow

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.databinding.FragmentAuthFlowBinding
import com.telriro.ui.Screens
import com.telriro.ui.core.FlowAppFragment
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.Screen

/**
 * Фрагмент флоу аутентификации.
 */
internal class AuthFlowFragment : FlowAppFragment(R.layout.fragment_auth_flow) {

    private val binding by ViewBindingDelegate(this, FragmentAuthFlowBinding::class)

    override val launchScreen: Screen = Screens.Auth1

    private val viewModel by viewModels<AuthViewModel> {
        AuthViewModel.FACTORY.create()
    }

    override fun refreshCommonUi() {
        binding.toolbar.apply {
            toolbarTitle.setText(R.string.cabinet)
            rightToolbarBtn.isInvisible = true
            // The right button is hidden, so the left button's back action is the only toolbar
            // control.
            leftToolbarBtn.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including when the fragment is recreated.
        viewModel.refreshPushTokenIfNeeded()
    }

    companion object {

        fun isTokenValid(context: Context): Boolean =
            (ApplicationProvider.appDic.prefManager.token?.isNotEmpty() ?: false).apply {
                if (this.not()) Toast.makeText(
                    context, R.string.phone_confirmation_needed,
                    Toast.LENGTH_SHORT
                ).show()
            }

        fun newInstance(authType: AuthType) = AuthFlowFragment().apply {
            // The enum is stored under this key as a Serializable value.
            arguments = bundleOf("arg.auth_type" to authType)
        }

    }

}
