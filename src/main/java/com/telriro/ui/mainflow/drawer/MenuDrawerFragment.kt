/*
 * Shows a side menu with the selected city's name, the call-center phone, a support chat entry and
 * a row of social network icons. Creating the view binds the views and wires clicks, which forward
 * the clicked view's id to a weakly held delegate. The view model's city and user LiveData are
 * observed with the view lifecycle. A city update sets the text, the phone button and the chat
 * flag, while a user update only re-checks chat visibility from that flag and the stored token.
 * Social icons are rebuilt only when updateSocialLinksVisibility is called, and view references
 * are dropped in onDestroyView.
 */
package com.telriro.ui.mainflow.drawer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.telriro.ApplicationProvider
import com.telriro.Configuration
import com.telriro.R
import com.telriro.di.DIContainerInterface
import com.telriro.extensions.setAllPadding
import com.telriro.extensions.toPx
import com.telriro.network.model.City
import com.telriro.network.model.Image
import com.telriro.network.model.SocialLinks
import com.telriro.util.Logger
import com.telriro.util.SocialNetwork
import java.lang.ref.WeakReference

class MenuDrawerFragment : Fragment() {

    private val viewModel by viewModels<MenuDrawerViewModel> { MenuDrawerViewModel.FACTORY.create() }
    private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }

    private var phoneTv: TextView? = null
    private var cityTv: TextView? = null
    private var callCenterCallBtn: View? = null
    private var supportChatBtn: View? = null
    private var supportChatDiv: View? = null
    private var socialLinksContainer: LinearLayout? = null

    /**
     * Set only by updateContentForCity and read by updateContentForUser, so chat stays hidden
     * until a city with chat enabled arrives.
     */
    private var isChatEnabled: Boolean = false

    /**
     * Held weakly so this fragment does not keep the delegate alive; clicks are dropped once it is
     * null or collected.
     */
    private var delegate: WeakReference<MenuClickDelegate>? = null
    interface MenuClickDelegate {
        fun onMenuDrawerItemClick(id: Int, tag: Any? = null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = layoutInflater.inflate(R.layout.fragment_menu_drawer, container, false)

        this.bindViews(view)
        this.configureUI(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.viewModel.subscribeOnCityUpdates()
        // Observers are bound to viewLifecycleOwner, so they stop along with the view whose
        // references onDestroyView clears.
        this.viewModel.currentCity.observe(viewLifecycleOwner, Observer { city -> this.updateContentForCity(city) })
        this.viewModel.subscribeOnUserUpdates()
        this.viewModel.currentUser.observe(viewLifecycleOwner, Observer { user -> this.updateContentForUser() })
    }

    override fun onStop() {
        this.viewModel.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        this.socialLinksContainer = null
        this.supportChatBtn = null
        this.supportChatDiv = null
        this.phoneTv = null
        this.cityTv = null
        this.callCenterCallBtn = null
        super.onDestroyView()
    }

    fun setDelegate(d: MenuClickDelegate?) {
        // Passing null clears the delegate.
        this.delegate = if (d != null) WeakReference(d) else null
    }

    @Suppress("MagicNumber")
    fun updateSocialLinksVisibility(socialLinks: SocialLinks?) {
        // Keeps permitted networks that have a non-empty url, which also drops null variants, then
        // sorts by order ascending with null orders first; null links or a null map give an empty
        // list.
        val filtered: List<Pair<SocialNetwork, SocialLinks.SocialVariants?>> = socialLinks?.map
                ?.filterKeys { k -> Configuration.permittedNetworks.contains(k) }
                ?.filterValues { v -> !v?.url.isNullOrEmpty() }
                ?.map { it.toPair() }
                ?.sortedBy { it.second?.order } ?: emptyList()


        // An empty list hides the row; otherwise old icons are removed first so repeated calls
        // don't stack duplicates.
        this.socialLinksContainer?.visibility = if (filtered.isNotEmpty()) View.VISIBLE else View.GONE
        this.socialLinksContainer?.removeAllViews()
        filtered.forEach { (network, variants) ->
            val imageViewContextThemeWrapper: ContextThemeWrapper = ContextThemeWrapper(context, R.style.SelectableItemBackground)
            val imageView = ImageView(imageViewContextThemeWrapper, null, 0)
            val size: Int = 48f.toPx(imageView.context)
            // Zero width with weight 1 splits the row evenly between icons, for example three
            // icons each get a third; the height is 48dp.
            imageView.layoutParams = LinearLayout.LayoutParams(0, size, 1f)
            val imgUrl = variants?.imageUrl
            // A remote image wins over the bundled drawable; with neither, the icon is skipped and
            // never added.
            if(imgUrl != null) {
                Image.processLargeImage(imgUrl, imageView, true)
            } else if(network.imgResId != -1)
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, network.imgResId))
            else
                return@forEach

            imageView.setAllPadding(12f.toPx(imageView.context))
            // The url is stored in the tag so the click listener can read it back.
            imageView.tag = variants?.url
            imageView.setOnClickListener { v -> openSocial(v.tag as? String) }
            this.socialLinksContainer?.addView(imageView)
        }
    }

    private fun updateContentForCity(city: City?) {
        city?.let { c ->
            Logger.d(message = "found selected city: ${c.textId}")
            this.cityTv?.text = c.cityName
            // A blank formatted number hides the call button, and an empty one shows the no_phone
            // text instead.
            val phone = viewModel.formattedPhoneNumber(c.phone)
            this.callCenterCallBtn?.visibility = if (phone.isNotBlank()) View.VISIBLE else View.GONE
            this.phoneTv?.text = phone.ifEmpty { getString(R.string.no_phone) }
            // A null flag counts as disabled.
            this.isChatEnabled = c.isChatEnabled == true

            // Button and divider show only when chat is enabled and a non-empty token is stored.
            this.supportChatBtn?.visibility = if (this.isChatEnabled && ApplicationProvider.appDic.prefManager.token.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            this.supportChatDiv?.visibility = if (this.isChatEnabled && ApplicationProvider.appDic.prefManager.token.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        }
    }

    fun updateContentForUser() {
        // Same rule as for a city, re-applied on user changes with the last city's flag.
        this.supportChatBtn?.visibility = if (this.isChatEnabled && ApplicationProvider.appDic.prefManager.token.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        this.supportChatDiv?.visibility = if (this.isChatEnabled && ApplicationProvider.appDic.prefManager.token.isNullOrEmpty().not()) View.VISIBLE else View.GONE
    }

    private fun openSocial(link: String?) {
        link?.let { l ->
            val intent: Intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(l)
            try {
                // If no app can handle the link, the error is logged and not rethrown.
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.e(message = "wrong url attached to socialLink=" + l)
            }
        }
    }

    private fun bindViews(root: View) {
        this.supportChatBtn = root.findViewById(R.id.chatContainer)
        this.supportChatDiv = root.findViewById(R.id.chatDivider)
        this.callCenterCallBtn = root.findViewById(R.id.phoneContainer)
        this.cityTv = root.findViewById(R.id.cityLbl)
        this.phoneTv = root.findViewById(R.id.phoneLbl)
        this.socialLinksContainer = root.findViewById(R.id.socialLinks)
    }

    private fun configureUI(root: View) {
        // Views are looked up again here; each forwards its own id, and any missing view is
        // skipped by the safe call.
        arrayListOf<View?>(root.findViewById(R.id.chatContainer),
                root.findViewById(R.id.phoneContainer),
                root.findViewById(R.id.changeCity),
                root.findViewById(R.id.delivery)).forEach { it?.setOnClickListener { v -> delegate?.get()?.onMenuDrawerItemClick(v.id) } }
    }

}
