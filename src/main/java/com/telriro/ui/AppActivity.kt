/*
 * Hosts the app's fragment screens in one container and connects them to navigation, deeplinks,
 * Google Pay results, notification permission requests and data-error dialogs. onCreate opens the
 * activity scope and registers a PermissionLauncher before anything reads the lazy
 * permissionLauncher field. onStart and onStop attach and detach the navigator, the back-stack
 * listener and the view-model subscription as a pair. Incoming intents are parsed into deeplinks,
 * which stay pending until a MainFlowFragment is on screen. Google Pay results arrive through
 * onActivityResult and are passed on through NotificationCenter as a Base64 token.
 */
package com.telriro.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.deeplinks.Deeplink
import com.telriro.deeplinks.DeeplinkHandler
import com.telriro.network.NetErrorHandler
import com.telriro.network.base.ConnectionError
import com.telriro.network.base.NetError
import com.telriro.network.base.ShoppingCartProcessError
import com.telriro.network.model.City
import com.telriro.network.model.MenuCategory
import com.telriro.network.model.Product
import com.telriro.permissions.PermissionLauncher
import com.telriro.scope.ActivityScope
import com.telriro.scope.getAnnotation
import com.telriro.statistics.StatisticService
import com.telriro.ui.catalogflow.CatalogPagerFragment
import com.telriro.ui.catalogflow.constructor.ConstructorPagerFragment
import com.telriro.ui.catalogflow.constructor.ConstructorType
import com.telriro.ui.catalogflow.constructor.ProductCompound
import com.telriro.ui.catalogflow.productlist.ProductListFragment
import com.telriro.ui.core.BroadcastsListenerActivity
import com.telriro.ui.core.LifecycleAwareNotificationHandler
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.launchflow.LaunchFragment
import com.telriro.ui.mainflow.MainFlowFragment
import com.telriro.util.Dispatching
import com.telriro.util.Logger
import com.telriro.util.NotificationCenter
import com.telriro.util.PopUpNotification
import com.torvebex.navigation.FragmentScreen
import com.torvebex.navigation.navigator.AppNavigator
import com.torvebex.navigation.navigator.Navigator
import com.torvebex.navigation.router.RouterHolder
import com.torvebex.navigation.router.RouterStore
import com.torvebex.navigation.router.RouterStoreOwner
import com.torvebex.navigation.router.routers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.LazyThreadSafetyMode

/**
 * The key "AppActivity" is read back with getAnnotation(javaClass).key both when the
 * PermissionLauncher is injected and when it is provided, so the two sites always use the same
 * key.
 */
@ActivityScope(key = "AppActivity")
class AppActivity: BroadcastsListenerActivity(),
    FragmentManager.OnBackStackChangedListener,
    RouterHolder,
    RouterStoreOwner,
    DeeplinkHandler,
    CatalogPagerFragment.Listener,
    ProductListFragment.Listener,
    ConstructorPagerFragment.Listener,
    OnFragmentResultListener,
    PermissionLauncher.PermissionResultDelegate
{
    companion object{
        /**
         * NEW_TASK together with CLEAR_TASK drops any existing task, so this activity starts as
         * the only one in a fresh task.
         */
        fun intent(context: Context): Intent{
            return Intent(context,AppActivity::class.java).also { intent->
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.action = Intent.ACTION_VIEW
            }
        }

        /**
         * onActivityResult handles only this request code; results for any other code are left to
         * the superclass.
         */
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 4096

        /**
         * Lives in the companion object, so the value is shared by every instance and survives
         * activity recreation for the life of the process.
         */
        var currentCity: City? = City.getDefault()
    }

    private val viewModel: AppViewModel by viewModels { AppViewModel.FACTORY.create() }
    // Holds a deeplink that could not be delivered yet; only handleDeeplink clears it, and only
    // once a MainFlowFragment receives the deeplink.
    @Suppress("JoinDeclarationAndAssignment")
    private var pendingDeeplink: Deeplink? = null

    // Built from the application context rather than the activity, so the store does not hold on
    // to this activity.
    override val routerStore: RouterStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RouterStore.instance(ApplicationProvider.appContext)
    }

    override val router by routers()

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the splash theme to be handled
        // correctly.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_container)

        subscribeBackButtonCallback()

        // The scope must be open and the PermissionLauncher injected before the addObserver call
        // below, because that call is the first read of the lazy field, which provides the
        // launcher from this scope.
        ApplicationProvider.scopeProvider.openScope(AppActivity::class.java)
        ApplicationProvider.scopeProvider.inject(
            PermissionLauncher::class.java,
            getAnnotation(javaClass).key
        ) {
            PermissionLauncher(this@AppActivity, activityResultRegistry)
        }
        lifecycle.addObserver(permissionLauncher)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Only a fresh start sets the Launch root; after recreation the fragment manager restores
        // the existing stack.
        if(savedInstanceState == null) router.newRootScreen(Screens.Launch)
        // Events are collected only while the activity is STARTED, and collection starts again on
        // each start; collectLatest cancels a handler that is still running when a newer event
        // arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collectLatest(::handleUiEvent)
            }
        }
        viewModel.keepItUpToDate()
        // The launching intent goes through the same path as later intents, so a deeplink that
        // opens the app is handled the same way.
        onNewIntent(intent)
        lifecycle.addObserver(networkErrorHandler)
        lifecycle.addObserver(stopListHandler)
    }

    override fun onStart() {
        super.onStart()
        // Because the listener is registered only while started, pending deeplinks are retried
        // only when back-stack changes happen while the activity is visible.
        supportFragmentManager.addOnBackStackChangedListener(this)
        viewModel.subscribeOnStart()
        router.setNavigator(navigator)
    }

    override fun onStop() {
        supportFragmentManager.removeOnBackStackChangedListener(this)
        viewModel.unsubscribeOnStop()
        router.removeNavigator()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the scope releases the PermissionLauncher injected in onCreate.
        ApplicationProvider.scopeProvider.clearScope(AppActivity::class.java)
    }

    // The Launch screen gets colorSecondary behind the container and every other screen gets a
    // transparent background. Checkout and auth flows slide vertically, and all other screens
    // fade.
    private val navigator: Navigator = object: AppNavigator(this, R.id.container) {
        override fun setupFragmentTransaction(
            screen: FragmentScreen,
            fragmentTransaction: FragmentTransaction,
            currentFragment: Fragment?,
            nextFragment: Fragment,
        ) {
            val colorId = if(screen.screenKey == Screens.Launch.screenKey) {
                R.color.colorSecondary
            } else {
                R.color.colorTransparent
            }
            val color = ContextCompat.getColor(this@AppActivity, colorId)
            findViewById<View>(R.id.container)?.setBackgroundColor(color)
            // New CheckoutFlow and AuthFlow instances are created here only so their screen keys
            // can be compared.
            if(screen.screenKey == Screens.CheckoutFlow().screenKey || screen.screenKey == Screens.AuthFlow().screenKey) {
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_down_up,
                    R.anim.stay_strong,
                    R.anim.stay_strong,
                    R.anim.slide_up_down
                )
            } else {
                fragmentTransaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out,
                )
            }
        }
    }

    private fun subscribeBackButtonCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object: OnBackPressedCallback(true) {
                // The callback is always enabled, so the system never performs its default back
                // action. If the current fragment does not implement the navigation back callback,
                // the press is consumed and nothing happens.
                override fun handleOnBackPressed() {
                    currentFragment?.onBackPressed()
                }
            }
        )
    }

    private fun handleUiEvent(event: AppViewModel.UiEvent) {
        when (event) {
            is AppViewModel.UiEvent.Error -> {
                handleError()
            }
        }
    }

    // The Repeat button asks the view model to sync again and then closes the dialog.
    private fun handleError() {
        Dispatching.mainAsync {
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.common_warning_get_data_error)
                .setPositiveButton(R.string.common_repeat) { dialogInterface, _ ->
                    viewModel.syncModel()
                    dialogInterface.dismiss()
                }.show()
        }
    }

    // Evaluated on every access. Returns null when the container is empty or its fragment does not
    // implement the navigation back callback.
    private val currentFragment get() = supportFragmentManager.findFragmentById(R.id.container) as? com.torvebex.navigation.OnBackPressedCallback

    // The deeplink is stored as pending first. A MainFlowFragment receives it right away and the
    // pending value is cleared. Any other non-launch fragment causes a pop to MainFlow, and the
    // resulting back-stack change calls this method again. For example, a deeplink opened during
    // checkout pops to MainFlow, then onBackStackChanged delivers it. On the Launch screen, or
    // with no fragment, it simply waits.
    override fun handleDeeplink(dl: Deeplink) {
        val fragment = currentFragment
        pendingDeeplink = dl
        if(fragment is MainFlowFragment) {
            pendingDeeplink = null
            fragment.handleDeeplink(dl)
        } else if (fragment !is LaunchFragment && fragment != null) {
            router.popTo(Screens.MainFlow)
        }
    }

    private fun onOpenedFromPush(intent: Intent?, dl: Deeplink) {
        if (intent != null) {
            // -1 serves both as the missing-extra default and as the "not from a push" marker.
            val id = intent.extras?.getInt("push_intent_id_key", -1) ?: -1
            if (id != -1) {
                // An intent relaunched from recents carries the old extras, so it is not counted
                // as a new push open.
                val reorderedFromHistory =
                    intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
                if (!reorderedFromHistory) {
                    StatisticService.safeReport(
                        event = StatisticService.OpenedFromPushNotifications(
                            hashMapOf(
                                "deeplink" to dl.toString()
                            )
                        )
                    )
                    // Removing the id keeps the same intent from being reported again if it passes
                    // through onNewIntent a second time, for example after recreation.
                    intent.removeExtra("push_intent_id_key")
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.data?.let {
            Logger.d("deeplink", "${it.scheme} - ${it.host} - ${it.path}")
            Deeplink.parse(it)?.let { dl ->
                handleDeeplink(dl)
                onOpenedFromPush(intent, dl)
            }
        }
        // Clearing the data keeps a stored intent from triggering the same deeplink again when it
        // is reprocessed.
        intent.data = null
    }

    // Each back-stack change retries a pending deeplink, which is how a deeplink waiting on Launch
    // or after popTo gets delivered.
    override fun onBackStackChanged() {
        pendingDeeplink?.let {
            handleDeeplink(it)
        }
    }

    @Deprecated("Deprecated by Google")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with data and AutoResolveHelper.RESULT_ERROR are handled; a cancelled
        // payment falls through without any action.
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let(::handleGooglePayPaymentSuccess)
                        }
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        AutoResolveHelper.getStatusFromIntent(data)?.let { status ->
                            handleGooglePayPaymentError(status)
                        }
                    }
                }
            }
        }
    }

    private fun handleGooglePayPaymentSuccess(paymentData: PaymentData?) {
        val paymentInfo = paymentData?.toJson() ?: return
        Logger.d(message = "got Google Pay confirmation")
        // The token is read from the path paymentMethodData.tokenizationData.token; a missing key
        // makes org.json throw a JSONException.
        val token = JSONObject(paymentInfo)
            .getJSONObject("paymentMethodData")
            .getJSONObject("tokenizationData")
            .getString("token")
        Logger.d(message = "got Google Pay confirmation. paymentToken received")
        // Base64.DEFAULT wraps long output in lines and ends it with a newline; the encoded string
        // is posted under the key "token".
        Base64.encodeToString(token.toByteArray(), Base64.DEFAULT)?.let {
            Logger.d(message = "got Google Pay confirmation. paymentToken encoded")
            NotificationCenter.post(
                NotificationCenter.googlePaySuccess,
                bundleOf("token" to it)
            )
        }
    }

    private fun handleGooglePayPaymentError(status: Status) {
        Logger.d(message = "Payment by Google Pay finished with error $status")
        Toast.makeText(this@AppActivity, R.string.payment_failed, Toast.LENGTH_SHORT).show()
    }

    // Cart processing errors are ignored here, and NetError and ConnectionError go to
    // NetErrorHandler. Any other throwable type matches no branch and is dropped.
    private val networkErrorHandler = NetworkErrorHandler { throwable ->
        when (throwable) {
            is ShoppingCartProcessError -> {
                // cart errors are not handled here
            }

            is NetError -> NetErrorHandler.onFailureProcessor(throwable, this)

            is ConnectionError -> NetErrorHandler.onFailureProcessor(throwable, this)
        }
    }

    // Registered as a lifecycle observer in onCreate; each stoppedListUpdated notification asks
    // the view model to refresh the menu.
    private val stopListHandler = LifecycleAwareNotificationHandler(
        NotificationCenter.stoppedListUpdated
    ) {
        viewModel.refreshMenu()
    }

    // Provided under the same scope key used for the inject in onCreate, so it must not be read
    // before that inject runs.
    private val permissionLauncher: PermissionLauncher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ApplicationProvider.scopeProvider.provide(
            PermissionLauncher::class.java,
            getAnnotation(javaClass).key
        )
    }

    fun requestNotificationPermission() {
        // Requests POST_NOTIFICATIONS with this activity as the delegate; the result only reaches
        // onPermissionResult, which logs it.
        permissionLauncher.requestPermission(
            listOf(PermissionLauncher.Permission.POST_NOTIFICATIONS.permissionName).toTypedArray(),
            this
        )
    }

    override fun onPermissionResult(results: Map<String, PermissionLauncher.PermissionResult>) {
        Logger.d(
            message = "Permission: ${results.keys.joinToString(",")}, result: ${results.values.joinToString(",")}"
        )
    }

    fun processCitySelected(selectedCity: City) {
        // The view model is told about the city change; the companion currentCity is not updated
        // here.
        viewModel.cityUpdated()

        val infoText = String.format(
            getString(R.string.city_selected_text),
            selectedCity.cityName
        )
        // Shows the formatted city name in a popup for 2000 ms.
        PopUpNotification.show(infoText, this, 2000L)
    }

    // region Catalog listeners implementation

    override fun provideMenuCategories(): List<MenuCategory>? {
        // The catalog listener methods pass straight through to the view model and return null
        // whenever it has no data.
        return viewModel.provideMenuCategories()
    }

    override fun provideFullMenu(): HashMap<Long, List<Product>>? {
        return viewModel.provideFullMenu()
    }

    override fun provideCompoundProduct(type: ConstructorType): ProductCompound? {
        return viewModel.provideCompoundProduct(type)
    }

    // endregion
}
