/*
 * Hosts the main tabbed flow: bottom navigation over the catalog, offers, profile and maps
 * screens, plus a side menu drawer. onCreate opens this fragment's DI scope and injects a
 * SelectCityDelegate into it, and onDestroy clears that scope. onStart and onStop add and remove
 * the cart notification observer and the drawer delegate. Deeplinks go through a DeeplinkProcessor
 * whose delegate either pops the current flow back to its root or switches tabs. Dialog results
 * arrive in onFragmentResultListener, sorted by request key. A drawer click only stores the item
 * id, and the action runs once the drawer has closed.
 */
package com.telriro.ui.mainflow

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout

import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.databinding.FragmentAppMainFlowRootBinding
import com.telriro.deeplinks.Deeplink
import com.telriro.deeplinks.DeeplinkHandler
import com.telriro.deeplinks.DeeplinkProcessor
import com.telriro.di.DIContainerInterface
import com.telriro.di.prefmanager.PreferencesManagerInterface
import com.telriro.di.shoppingcart.model.CartTarget
import com.telriro.extensions.getFragmentOf
import com.telriro.network.addCallback
import com.telriro.network.base.OrderNotDelivery
import com.telriro.network.base.ShoppingCartProcessError
import com.telriro.network.model.Address
import com.telriro.permissions.PermissionLauncher
import com.telriro.scope.MainFlowScope
import com.telriro.scope.getAnnotation
import com.telriro.ui.AppActivity
import com.telriro.ui.Screens
import com.telriro.ui.SelectCityDelegate
import com.telriro.ui.authflow.AuthFlowFragment
import com.telriro.ui.catalogflow.CatalogFlowFragment
import com.telriro.ui.catalogflow.CatalogPagerFragment
import com.telriro.ui.checkoutflow.CheckoutFlowFragment
import com.telriro.ui.checkoutflow.checkout.OrderType
import com.telriro.ui.core.FlowAppFragment
import com.telriro.ui.core.FragmentResult
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment
import com.telriro.ui.countrycityflow.CityListContract
import com.telriro.ui.dialogs.AppInfoDetailedDialog
import com.telriro.ui.dialogs.ChangeDeliveryAddressDialog
import com.telriro.ui.dialogs.ShoppingCartErrorDialog
import com.telriro.ui.mainflow.drawer.MenuDrawerFragment
import com.telriro.ui.mainflow.util.ApplicationInfoPresenter
import com.telriro.ui.mainflow.util.LifecycleAwareTimer
import com.telriro.ui.mapsflow.MapState
import com.telriro.ui.mapsflow.MapsResultContractBuilder
import com.telriro.ui.offersflow.OfferFlowFragment
import com.telriro.ui.profileflow.ProfileFlowFragment
import com.telriro.util.Dispatching
import com.telriro.util.Logger
import com.telriro.util.NotificationCenter
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.BaseFragment
import com.torvebex.navigation.Screen
import com.torvebex.navigation.TabBaseFragment
import com.torvebex.navigation.router.FlowRouter

import kotlin.reflect.KClass

/**
 * The key in this annotation is read back through getAnnotation in onCreate to name the scope that
 * SelectCityDelegate is injected into.
 */
@MainFlowScope(key = "MainFlowScope")
class MainFlowFragment : TabBaseFragment(R.layout.fragment_app_main_flow_root),
    PermissionLauncher.PermissionResultDelegate,
    OnFragmentResultListener,
    DeeplinkHandler,
    MenuDrawerFragment.MenuClickDelegate,
    NotificationCenter.NotificationCenterDelegate {

    /**
     * The same screen is the first entry of menuAndScreens, so the catalog flow is also the first
     * tab.
     */
    override val launchScreen: Screen = Screens.CatalogFlow()

    override val navViewId: Int get() = R.id.bottom_nav_view
    override val containerId: Int get() = R.id.fragment_container_view

    /**
     * Pairs the bottom nav menu resource with the tab screens. The maps entry is never opened as a
     * tab, because onTabSelected catches MapsFlow, shows the delivery dialog and returns false.
     */
    override val menuAndScreens: Pair<Int, List<Screen>> by lazy {
        Pair(
            R.menu.bottom_nav_menu,
            listOf(
                launchScreen,
                Screens.OffersFlow(),
                Screens.ProfileFlow(),
                Screens.MapsFlow(MapState.DELIVERY),
            )
        )
    }

    /**
     * Gives access to drawerLayout in configureMenuDrawer and onMenuDrawerItemClick.
     */
    private val binding: FragmentAppMainFlowRootBinding by ViewBindingDelegate(this, FragmentAppMainFlowRootBinding::class)

    private val dic: DIContainerInterface by lazy {
        ApplicationProvider.appDic
    }

    private val prefs: PreferencesManagerInterface
        get() = dic.prefManager

    /**
     * Looked up again on every access, so it is null whenever the child manager has no fragment at
     * R.id.drawer_fragment or that fragment is of another type.
     */
    val menuDrawerFragment: MenuDrawerFragment?
        get() = childFragmentManager.findFragmentById(R.id.drawer_fragment) as? MenuDrawerFragment

    /**
     * Holds the call intent built by onCallCenterCallClicked until the CALL_PHONE permission
     * result arrives. onPermissionResult then clears it.
     */
    private var callIntent: Intent? = null

    /**
     * Resolved from the scope keyed by AppActivity's annotation, not from this fragment's scope.
     * It is created on first use under a lock.
     */
    private val permissionLauncher: PermissionLauncher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ApplicationProvider.scopeProvider.provide(
            PermissionLauncher::class.java,
            getAnnotation(AppActivity::class.java).key
        )
    }

    /**
     * The presenter follows the view lifecycle and the timer follows the fragment lifecycle.
     * appInfoTimer is an eagerly built property, so it already exists when this runs.
     */
    override fun initUi() {
        super.initUi()
        viewLifecycleOwner.lifecycle.addObserver(appInfoPresenter)
        lifecycle.addObserver(appInfoTimer)
        configureMenuDrawer()
    }

    /**
     * Refreshes the drawer content each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        menuDrawerFragment?.updateContentForUser()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scope must be open before inject below can place the delegate into it. clearScope in
        // onDestroy closes it.
        ApplicationProvider.scopeProvider.openScope(MainFlowFragment::class.java)
        ApplicationProvider.scopeProvider.inject(
            SelectCityDelegate::class.java,
            getAnnotation(MainFlowFragment::class.java).key
        ) {
            // The injected delegate lets other screens in this scope open the city list through
            // showCityListForResult.
            SelectCityDelegate {
                showCityListForResult()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        NotificationCenter.addObserver(this, NotificationCenter.cartTargetNotSuitable)
        menuDrawerFragment?.setDelegate(this)
    }

    override fun onStop() {
        // Removes the observer and delegate before super.onStop, mirroring onStart, so that no
        // notifications or drawer clicks reach this fragment while it is stopped.
        NotificationCenter.removeObserver(this, NotificationCenter.cartTargetNotSuitable)
        menuDrawerFragment?.setDelegate(null)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        ApplicationProvider.scopeProvider.clearScope(MainFlowFragment::class.java)
    }

    /**
     * Only the cartTargetNotSuitable id is acted on, and userInfo is ignored.
     */
    override fun didReceiveNotification(id: Int, userInfo: Any?) {
        if (id == NotificationCenter.cartTargetNotSuitable) {
            cartTargetNotSuitable()
        }
    }

    override fun setupFragmentResultListener() {
    }

    /**
     * Results for keys other than CALL_PHONE are skipped. For CALL_PHONE, GRANTED starts the
     * stored intent if there is one, DENIED shows a long toast, and any other result does nothing.
     */
    override fun onPermissionResult(results: Map<String, PermissionLauncher.PermissionResult>) {
        Logger.d(message = "Permission: ${results.keys.joinToString(",")}, result: ${results.values.joinToString(",")}")
        results.forEach {
            if (it.key == PermissionLauncher.Permission.CALL_PHONE.permissionName) {
                when (it.value) {
                    PermissionLauncher.PermissionResult.GRANTED -> {
                        callIntent?.also {
                            startActivity(it)
                        }
                    }
                    PermissionLauncher.PermissionResult.DENIED -> {
                        Toast.makeText(
                            context,
                            getString(R.string.permission_cancelled_msg_call),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> {}
                }
                // Cleared whatever the result was, so a later grant cannot start a stale call.
                callIntent = null
            }
        }
    }

    /**
     * The address-choice dialog key opens the map only on an Ok result. The cart-error key reads a
     * ShoppingCartProcessError from the Bundle entry "error_output" and passes it on along with
     * the result.
     */
    override fun onFragmentResultListener(requestKey: String, result: FragmentResult, userData: Any?) {
        if (requestKey == CHOOSE_ORDER_ADDRESS_DIALOG_KEY) {
            if (result is FragmentResult.Ok) {
                showMapFragment()
            }
        } else if (requestKey == SHOPPING_CART_ERROR_DIALOG_KEY) {
            val error = if (userData is Bundle) {
                // From API 33 the typed getParcelable is used. Older versions use the deprecated
                // untyped call with a safe cast. A non-Bundle userData, a missing entry or a wrong
                // type all give null, and nothing happens then.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    userData.getParcelable("error_output", ShoppingCartProcessError::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    userData.getParcelable("error_output") as? ShoppingCartProcessError
                }
            } else {
                null
            }
            error?.also {
                onShoppingCartErrorDialogClicked(it, result)
            }
        }
    }

    /**
     * Builds a processor with an anonymous delegate that maps each deeplink target onto this
     * fragment's tabs and routers, then hands the deeplink to process.
     */
    override fun handleDeeplink(dl: Deeplink) {
        DeeplinkProcessor(
            delegate = object : DeeplinkProcessor.OldStyleParent {
                override fun onCategorySelected(menuId: String) {
                    // Categories come from the hosting AppActivity. If the context is not an
                    // AppActivity, both lookups below yield a null id.
                    val categories = (context as? AppActivity)?.provideMenuCategories()
                    // A numeric id is matched by category id, anything else by text id
                    val numericId = menuId.toLongOrNull()
                    val id = if (numericId != null) {
                        categories?.find { category ->
                            category.id == numericId
                        }?.id
                    } else {
                        categories?.find {
                            it.textId == menuId
                        }?.id
                    }

                    // For example, menuId "12" is matched against category ids as 12, while "abc"
                    // is matched against textId. The resulting id, which may be null, is then
                    // turned into a pager tab index.
                    val tabIndex = CatalogPagerFragment.getCategoryIndex(id, categories)

                    // If the catalog flow is already showing, it is popped back to its launch
                    // screen. Otherwise the catalog tab is selected. After that, the pager inside
                    // the current catalog flow is asked to show the tab.
                    if (!popToRoot(CatalogFlowFragment::class)) {
                        this@MainFlowFragment.onTabSelected(Screens.CatalogFlow())
                    }

                    (this@MainFlowFragment.currentFragment as? CatalogFlowFragment)
                        ?.childFragmentManager
                        ?.getFragmentOf(CatalogPagerFragment::class.java)
                        ?.showMenuCategory(tabIndex)
                }

                override fun showProductFragment(productId: Long) {
                    val lastFragmentIsCatalog = this@MainFlowFragment.currentFragment is CatalogFlowFragment
                    // The catalog is popped back to Screens.Catalog only when it holds more than
                    // one back stack entry. Unlike popToRoot, a single entry is left as it is.
                    if (lastFragmentIsCatalog) {
                        (this@MainFlowFragment.currentFragment as? CatalogFlowFragment)
                            ?.takeIf {
                                (it.childFragmentManager.backStackEntryCount) > 1
                            }
                            ?.router?.popTo(Screens.Catalog)
                    } else {
                        this@MainFlowFragment.onTabSelected(Screens.CatalogFlow())
                    }
                    // The product is loaded asynchronously, and a null product is dropped. The
                    // push runs on the main thread and reads currentFragment at that moment, not
                    // when the deeplink arrived.
                    dic.dataLayer.getProductByIdAndClose(productId) { product ->
                        if (product == null) return@getProductByIdAndClose
                        Dispatching.mainAsync {
                            (this@MainFlowFragment.currentFragment as? CatalogFlowFragment)
                                ?.router?.push(Screens.ProductCard(product), false)
                        }
                    }
                }

                // Returns true only when the current fragment is a FlowAppFragment of exactly
                // ofClazz with at least one back stack entry, after popping it to its
                // launchScreen. For example, a current ProfileFlowFragment with two entries and
                // ofClazz ProfileFlowFragment gives a pop and true, while a current
                // OfferFlowFragment gives false and the caller switches tab.
                private fun <T : BaseFragment> popToRoot(ofClazz: KClass<T>): Boolean {
                    try {
                        val flowFragment = this@MainFlowFragment.currentFragment
                            .takeIf {
                                it is FlowAppFragment
                            } as? FlowAppFragment
                            ?: return false

                        if (flowFragment::class == ofClazz && flowFragment.childFragmentManager.backStackEntryCount >= 1) {
                            flowFragment.router.popTo(flowFragment.launchScreen)
                            return true
                        }
                        return false
                    } catch (e: Exception) {
                        Logger.recordException(Exception("Destroyed Fragment Manager", e))
                        return false
                    }
                }

                // The promo is sent to the cart first. Then the checkout flow is either reset to
                // its root or opened.
                override fun checkPromoCode(promo: String) {
                    dic.shoppingCart.checkPromo(promo)
                    if (!popToRoot(CheckoutFlowFragment::class)) {
                        this@MainFlowFragment.openShoppingCart()
                    }
                }

                override fun showDeliveryMap() {
                    this@MainFlowFragment.onTabSelected(Screens.MapsFlow(MapState.DELIVERY))
                }

                override fun showOfficeFragment() {
                    if (!popToRoot(ProfileFlowFragment::class)) {
                        this@MainFlowFragment.onTabSelected(Screens.ProfileFlow())
                    }
                }

                override fun showOffersFragment() {
                    if (!popToRoot(OfferFlowFragment::class)) {
                        this@MainFlowFragment.onTabSelected(Screens.OffersFlow())
                    }
                }

                override fun showShoppingCart() {
                    if (!popToRoot(CheckoutFlowFragment::class)) {
                        this@MainFlowFragment.openShoppingCart()
                    }
                }

                // When the profile flow could be reset, OrderList is pushed onto it. Otherwise the
                // profile tab opens with ProfileMain and OrderList already stacked. In both cases
                // onTabSelected's token check decides whether the user is sent to auth instead.
                override fun showOrderList() {
                    if (popToRoot(ProfileFlowFragment::class)) {
                        (this@MainFlowFragment.currentFragment as? ProfileFlowFragment)
                            ?.router
                            ?.push(Screens.OrderList)
                    } else {
                        this@MainFlowFragment.onTabSelected(
                            Screens.ProfileFlow(
                                listOf(
                                    Screens.ProfileMain,
                                    Screens.OrderList
                                )
                            )
                        )
                    }
                }

                override fun showOfferFragment(id: String) {
                    // If the offers flow is current, one pop is done before the offers tab is
                    // opened with Screens.Offers(id) as its stack.
                    if (this@MainFlowFragment.currentFragment is OfferFlowFragment) {
                        router.pop()
                    }
                    this@MainFlowFragment.onTabSelected(Screens.OffersFlow(listOf(Screens.Offers(id))))
                }
            }
        )
            .process(dl)
    }

    /**
     * The drawer listener only uses onDrawerClosed, so a menu action starts after the drawer has
     * fully closed. Social links are fetched asynchronously, and the drawer is updated on the UI
     * thread.
     */
    private fun configureMenuDrawer() {
        binding.drawerLayout.addDrawerListener(
            object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
                override fun onDrawerOpened(drawerView: View) {}
                override fun onDrawerStateChanged(newState: Int) {}
                override fun onDrawerClosed(drawerView: View) {
                    // The stored id is cleared after use, so a later close without a click does
                    // nothing.
                    selectedMenuItemId?.also {
                        onMenuDrawerItemClickAction(it)
                        selectedMenuItemId = null
                    }
                }
            },
        )

        dic.networkLayer.netInvoker.getSocialLinks().addCallback { socialLinks ->
            Dispatching.onUiThread {
                menuDrawerFragment?.updateSocialLinksVisibility(socialLinks)
            }
        }
    }

    /**
     * Registers the city-list result listener on parentFragmentManager before starting the
     * CityList flow, so the result of that flow has a receiver. A null result or a null city is
     * ignored. A chosen city is passed to the activity, and the app info is cleared.
     */
    private fun showCityListForResult() {
        CityListContract.setupResultListener(
            parentFragmentManager,
            this
        ) {
            if (it != null) {
                it.city?.also { city ->
                    (context as? AppActivity)?.processCitySelected(city)
                    appInfoPresenter.cleanAppInfo()
                }
            }
        }

        (router as? FlowRouter)?.startFlow(Screens.CityList)
    }

    /**
     * Offers cancel as the negative action and confirm as the positive one, with OrderNotDelivery
     * as the error and this fragment as the result listener.
     */
    private fun cartTargetNotSuitable() {
        val options = listOf(
            GeneralDialogFragment.DialogAction(
                getString(R.string.dialog_cancel),
                GeneralDialogFragment.DialogAction.ButtonRole.NEGATIVE
            ),
            GeneralDialogFragment.DialogAction(
                getString(R.string.dialog_confirm),
                GeneralDialogFragment.DialogAction.ButtonRole.POSITIVE
            ),
        )

        ShoppingCartErrorDialog.showDialogForResult(
            resultListener = this,
            error = OrderNotDelivery,
            actions = options,
        )
    }

    /**
     * Only OrderNotDelivery with an Ok result leads anywhere, and it opens the map. Every other
     * error or result is ignored.
     */
    private fun onShoppingCartErrorDialogClicked(
        error: ShoppingCartProcessError,
        result: FragmentResult
    ) {
        if (error is OrderNotDelivery) {
            if (result is FragmentResult.Ok) {
                showMapFragment()
            }
        }
    }

    /**
     * Written by onMenuDrawerItemClick and read once by the drawer's onDrawerClosed callback.
     */
    private var selectedMenuItemId: Int? = null

    /**
     * MapsFlow never switches tabs: it shows the delivery dialog and returns false. ProfileFlow
     * returns false with no context, and also when the token is invalid, in which case the auth
     * flow starts. Only a valid token reaches super. All other tabs go straight to super.
     */
    override fun onTabSelected(tab: Screen): Boolean {
        return when (tab) {
            is Screens.MapsFlow -> {
                showDeliveryDialog()
                return false
            }

            is Screens.ProfileFlow -> {
                context?.let {
                    if (!AuthFlowFragment.isTokenValid(it)) {
                        (router as? FlowRouter)?.startFlow(Screens.AuthFlow())
                        return false
                    }
                } ?: return false
                return super.onTabSelected(tab)
            }

            else -> {
                super.onTabSelected(tab)
            }
        }
    }

    /**
     * Only records the id and closes the drawer. The action itself runs from onDrawerClosed.
     */
    override fun onMenuDrawerItemClick(id: Int, tag: Any?) {
        selectedMenuItemId = id
        binding.drawerLayout.closeDrawer(Gravity.START)
    }

    /**
     * Ids not listed here are ignored.
     */
    private fun onMenuDrawerItemClickAction(id: Int) {
        when (id) {
            R.id.changeCity -> {
                showCityListForResult()
            }
            R.id.chatContainer -> {
                onCallSupportChatClicked()
            }
            R.id.delivery -> {
                showDeliveryDialog()
            }
            R.id.phoneContainer -> {
                onCallCenterCallClicked()
            }
        }
    }

    private fun showDeliveryDialog() {
        // The address is taken only when the cart target is Delivery. A pickup target or no target
        // gives an empty string.
        val deliveryAddress = (dic.shoppingCart.cartTargetFlow.value as? CartTarget.Delivery)?.address?.addressDescription ?: ""
        // The template depends on the stored order type, not on the cart target. So a Delivery
        // target combined with a non-delivery order type formats the address into the
        // self-catering title.
        val titleStringId = if (prefs.orderType == OrderType.DELIVERY) {
            R.string.fragment_checkout_order_delivery_title
        } else {
            R.string.fragment_checkout_order_self_catering_title
        }
        // With an empty address the title is the not-selected text and the positive button reads
        // choose. With an address it is formatted into the title and the button reads change.
        val title = if (deliveryAddress.isNotEmpty()) {
            String.format(getString(titleStringId), deliveryAddress)
        } else {
            getString(R.string.common_address_not_selected)
        }

        val options = listOf(
            GeneralDialogFragment.DialogAction(
                getString(R.string.common_cancel),
                GeneralDialogFragment.DialogAction.ButtonRole.NEGATIVE
            ),
            GeneralDialogFragment.DialogAction(
                getString(
                    if (deliveryAddress.isNotEmpty()) {
                        R.string.common_change
                    } else {
                        R.string.common_choose
                    }
                ),
                GeneralDialogFragment.DialogAction.ButtonRole.POSITIVE
            )
        )


        ChangeDeliveryAddressDialog.showDialogForResult(
            resultListener = this,
            title = title,
            address = deliveryAddress,
            actions = options
        )
    }

    private fun onCallSupportChatClicked() {
        (router as? FlowRouter)?.startFlow(Screens.SupportChat)
    }

    /**
     * Nothing happens if there is no current city or it has no phone. For example, phone
     * "9991234567" becomes the URI "tel:+79991234567", and the call is placed only after
     * onPermissionResult receives GRANTED.
     */
    private fun onCallCenterCallClicked() {
        AppActivity.currentCity?.phone?.also {
            callIntent = Intent(Intent.ACTION_CALL).apply {
                data = Uri.parse("tel:+7$it")
            }

            permissionLauncher.requestPermission(
                arrayOf(PermissionLauncher.Permission.CALL_PHONE.permissionName),
                this@MainFlowFragment
            )
        }
    }

    /**
     * Starts the maps flow, then listens for its result through the context cast to
     * OnFragmentResultListener. A result without an address suggestion or location is ignored.
     */
    fun showMapFragment() {
        (router as? FlowRouter)?.startFlow(
            Screens.MapsFlow(MapState.DELIVERY)
        )
        MapsResultContractBuilder.setupResultListener(
            context as? OnFragmentResultListener
        ) { _, result ->
            result?.addressSuggestion?.also { suggest ->
                suggest.location?.also { location ->
                    dic.shoppingCart.setCartTarget(
                        CartTarget.Delivery(
                            Address.from(suggest)
                        )
                    )
                    dic.shoppingCart.deliveryCheck(
                        location,
                        0F,
                        emptyList(),
                    )

                    val text = getString(R.string.common_address_was_chosen)
                    val toastText = String.format(text, suggest.address)
                    val toast = Toast.makeText(
                        context,
                        toastText,
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
        }
    }

    /**
     * Finds the drawer through the current view and does nothing while there is no view.
     */
    fun openMenuDrawer() {
        view?.findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(Gravity.START)
    }

    fun openShoppingCart() {
        (router as? FlowRouter)?.startFlow(Screens.CheckoutFlow())
    }

    /**
     * Each tick requests app info for the current city and posts a non-null result to
     * NotificationCenter under appInfoUpdated. A null result is dropped.
     */
    private val appInfoTimer = LifecycleAwareTimer(0L, 60000L) {
        dic
            .networkLayer
            .netInvoker
            .getApplicationInfo(AppActivity.currentCity)
            .addCallback { info ->
                if (info == null) {
                    return@addCallback
                }
                NotificationCenter.post(NotificationCenter.appInfoUpdated, info)
            }
    }

    /**
     * The anchor view is looked up on each call and is null once the view is gone. showCondition
     * always returns true. The action opens a detailed dialog with the long text and a single
     * confirm button.
     */
    private val appInfoPresenter by lazy {
        ApplicationInfoPresenter(
            viewProvider = {
                view?.findViewById(R.id.snack_bar_anchor)
            },
            action = { appInfo ->
                AppInfoDetailedDialog.showDialogForResult(
                    resultListener = this,
                    message = appInfo?.longText,
                    actions = listOf(
                        GeneralDialogFragment.DialogAction(
                            context?.getString(
                                R.string.confirm
                            ),
                            GeneralDialogFragment.DialogAction.ButtonRole.POSITIVE
                        )
                    ),
                )
            },
            showCondition = {
                true
            },
        )
    }

    /**
     * Request keys compared in onFragmentResultListener to route dialog results.
     */
    companion object {
        private const val CHOOSE_ORDER_ADDRESS_DIALOG_KEY = "choose_order_address_dialog_request"
        private const val SHOPPING_CART_ERROR_DIALOG_KEY = "shopping_cart_error_dialog_request"
    }
}
