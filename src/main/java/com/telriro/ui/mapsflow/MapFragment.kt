/*
 * Shows a Google map in a child fragment where the user picks a delivery address or a pickup
 * store, driven by a MapsViewModel shared with the parent fragment. initUi builds the views,
 * creates the map helper and adapter, and requests the map asynchronously. Once the map is ready,
 * delivery zones and stores are requested, and each uiState switches between zone polygons and
 * store places and toggles the controls. Camera moves reverse-geocode the map center into
 * currentAddress, search text is forward-geocoded to move the camera, and choosing an address or a
 * store balloon ends the flow. Network callbacks treat a null mapHelper as the view being gone,
 * since onDestroyView clears it.
 */
package com.telriro.ui.mapsflow

import android.app.Activity
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.telriro.ApplicationProvider
import com.telriro.Configuration
import com.telriro.R
import com.telriro.databinding.FragmentMapBinding
import com.telriro.di.DIContainerInterface
import com.telriro.di.shoppingcart.model.CartTarget
import com.telriro.extensions.hideSoftInput
import com.telriro.location.LocationUtils
import com.telriro.maps.MapHelper
import com.telriro.maps.MapHelperImpl
import com.telriro.maps.Place
import com.telriro.maps.adapter.LocationFactory
import com.telriro.maps.adapter.MapAdapter
import com.telriro.maps.adapter.MapAdapterDelegate
import com.telriro.maps.adapter.MapListener
import com.telriro.maps.adapter.google.GoogleMapAdapterDelegate
import com.telriro.network.NetworkLayer
import com.telriro.network.addCallback
import com.telriro.network.model.AddressSuggestion
import com.telriro.permissions.PermissionLauncher
import com.telriro.ui.AppActivity
import com.telriro.ui.core.InputChecker
import com.telriro.util.Dispatching
import com.telriro.util.Logger
import com.telriro.util.PopUpNotification
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.BaseFragment
import com.torvebex.navigation.router.FlowRouter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Also acts as the permission-result delegate handed to MapHelperImpl, so location permission
 * answers come back through onPermissionResult.
 */
class MapFragment : BaseFragment(R.layout.fragment_map), InputChecker, PermissionLauncher.PermissionResultDelegate {

    /**
     * Scoped to the parent fragment, so the state and events are shared with it and outlive this
     * fragment's view.
     */
    private val viewModel: MapsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { MapsViewModel.FACTORY.create() }
    )
    private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }
    private val binding by ViewBindingDelegate(this, FragmentMapBinding::class)

    /**
     * Read once when the fragment is constructed, so a later city change is not seen by this
     * instance.
     */
    private val city = AppActivity.currentCity

    private var mapAdapter: MapAdapter? = null
    /**
     * Null before initUi and after onDestroyView; asynchronous callbacks check it to tell whether
     * the view still exists.
     */
    var mapHelper: MapHelper? = null
    /**
     * Last geocoded result, from either the camera-center reverse lookup or a search; the choose
     * button submits it as it stands, including null.
     */
    var currentAddress: AddressSuggestion? = null

    /**
     * Set by switchMapState only in the take-away state once stores have loaded; it drives the
     * stores-list button.
     */
    private var placesAreVisible = false
    private var places: List<Place> = emptyList()

    /**
     * True only in the delivery state; it shows the address label, the choose button and the
     * center marker together.
     */
    private var buttonChooseLocationShown = false

    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment starts.
     */
    private var locationSettings: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Resolved from the container on each access rather than cached.
     */
    private val netLayer: NetworkLayer
        get() = dic.networkLayer.netInvoker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result of the location-settings dialog is ignored here.
        locationSettings = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {}
        // Collection stops when the lifecycle drops below STARTED and restarts on return, so state
        // is reapplied after each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collectLatest(::switchMapState)
                }
                launch {
                    viewModel.uiEvent.collectLatest { event ->
                        if (event is MapsViewModel.UiEvent.MapPolygonsLoaded) {
                            mapHelper?.showPolygons(show = true, event.polygons)
                        }
                    }
                }
            }
        }
    }

    override fun initUi() {
        instantiateTextViewBackground(binding.currentAddress)
        instantiateTextViewBackground(binding.coordinatesDebugText)

        binding.run {
            // The coordinate readout exists only for debug builds; setTextForDebugView also checks
            // this flag before writing.
            binding.coordinatesDebugText.visibility = if (Configuration.isDebug) View.VISIBLE else View.GONE

            addressSearch.filters = arrayOf(allowedCharsFilter)
            buttonStoresList.setOnClickListener {
            }
            // showHintAboveView returns false, so the long click is not consumed.
            buttonStoresList.setOnLongClickListener(::showHintAboveView)

            buttonMyLocation.setOnLongClickListener(::showHintAboveView)

            buttonMyLocation.setOnClickListener {
                mapHelper?.goToMyLocation()
            }

            buttonChooseLocation.setOnClickListener {
                // Validation and the toast for a missing address happen in onAddressSelected.
                onAddressSelected(this@MapFragment.currentAddress)
            }

            initSearch()
        }

        MapsInitializer.initialize(requireContext())
        val mapFragment = SupportMapFragment()
        // replace rather than add, so running initUi again does not stack map fragments in the
        // container.
        childFragmentManager.beginTransaction()
            .replace(R.id.some_definitely_unique_map_id, mapFragment)
            .commit()
        // The helper must exist before the adapter, because the adapter takes it as its delegate;
        // the safe cast yields null if the helper doesn't implement MapAdapterDelegate.
        initMapHelper()
        mapAdapter = GoogleMapAdapterDelegate(
            mapState = viewModel.getMapStateValue(), delegate = mapHelper as? MapAdapterDelegate
        )
        // Cast holds because the adapter was just built as GoogleMapAdapterDelegate; the map
        // arrives later through the adapter's ready callback.
        mapFragment.getMapAsync(mapAdapter as GoogleMapAdapterDelegate)
        mapHelper?.subscribeToLocationChange()
    }

    override fun onDestroyView() {
        // Lets pending network callbacks see that the view is gone before they touch the binding.
        mapHelper = null
        super.onDestroyView()
    }

    override fun onPermissionResult(results: Map<String, PermissionLauncher.PermissionResult>) {
        Logger.d(
            message = "Permission: ${results.keys.joinToString(",")}, result: ${
                results.values.joinToString(
                    ","
                )
            }"
        )
        // Coarse and fine permission can both be granted in one result; this flag makes the
        // settings check run once. Example: both GRANTED gives one showEnableLocationSetting call.
        var permissionGrantedOnce = false
        for (result in results) {
            if (result.key == PermissionLauncher.Permission.ACCESS_COARSE_LOCATION.permissionName
                || result.key == PermissionLauncher.Permission.ACCESS_FINE_LOCATION.permissionName
            ) {
                when (result.value) {
                    PermissionLauncher.PermissionResult.GRANTED -> {
                        if (!permissionGrantedOnce) {
                            permissionGrantedOnce = true
                            // The Boolean passed back is ignored, so the helper hears of success
                            // whenever the settings check reports, with either value.
                            showEnableLocationSetting {
                                mapHelper?.onSuccessPermission()
                            }
                        }
                    }
                    PermissionLauncher.PermissionResult.DENIED -> {
                        // One popup per denied location permission, so two popups if both are
                        // denied; nothing is shown without an activity.
                        activity?.let { currentActivity ->
                            PopUpNotification.show(
                                stringRes = R.string.permission_gps_enable_in_settings,
                                context = currentActivity,
                                duration = 2_000
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onBackPressed() {
        (router as? FlowRouter)?.finishFlow()
    }

    /**
     * Example: TakeAway before stores load leaves the stores button hidden; requestPlaces calls
     * this again once places arrive, which then shows it.
     */
    internal fun switchMapState(uiState: MapsViewModel.UiState) {
        buttonChooseLocationShown = uiState is MapsViewModel.UiState.Delivery
        placesAreVisible = uiState is MapsViewModel.UiState.TakeAway && places.isNotEmpty()
        refreshMapState()

        // For any other state the flags are already false, so only the controls are hidden and the
        // map layers are left as they are.
        when (uiState) {
            MapsViewModel.UiState.Delivery -> {
                mapHelper?.showPolygons(show = true, viewModel.preservedMapPolygons)
                mapHelper?.showPlaces(show = false, places)
            }
            MapsViewModel.UiState.TakeAway -> {
                mapHelper?.showPolygons(show = false, viewModel.preservedMapPolygons)
                mapHelper?.showPlaces(show = true, places)
            }
            else -> {}
        }
    }

    /**
     * Both a non-empty address text and a location are required; the parent must be a
     * MapsFlowFragment or the cast throws.
     */
    private fun onAddressSelected(address: AddressSuggestion?) {
        if (address?.address.isNullOrEmpty() || address?.location == null) {
            Logger.e(message = "onAddressSelected. received incorrect data")
            Toast.makeText(context, R.string.address_not_selected_please_enter, Toast.LENGTH_LONG).show()
            return
        }
        (parentFragment as MapsFlowFragment).finish {
            this.address(address)
            build()
        }
    }

    /**
     * The start position comes from getInitialLocation; this fragment also serves as permission
     * delegate for the listener.
     */
    private fun initMapHelper() {
        mapHelper = MapHelperImpl(
            initialLocation = getInitialLocation(), isMerchantFlow = false, permissionResultDelegate = this,
            object : MapListener {
                override val delegate: PermissionLauncher.PermissionResultDelegate = this@MapFragment

                override fun onMapReady() {
                    // Zones come back as a MapPolygonsLoaded event handled in onCreate; stores
                    // come back through requestPlaces.
                    viewModel.requestDeliveryZones()
                    requestPlaces()
                }

                override fun onBalloonClicked(place: Place?) {
                    Logger.d(message = "onBalloonClicked. place id=${place?.id} selected")
                    // A balloon selects a pickup target only in the SELF_CATERING map state;
                    // otherwise the click is logged and dropped.
                    if (place == null || viewModel.getMapStateValue() != MapState.SELF_CATERING) {
                        Logger.e(message = "onBalloonClicked. place is null or bad mapState. aborting")
                        return
                    }
                    dic.shoppingCart.setCartTarget(CartTarget.PickUp(place.id))
                    (router as? FlowRouter)?.finishFlow()
                }

                override fun onCameraMoved(visiblePlaces: List<Place>, center: Location?) {
                    // Without a center there is no lookup, and currentAddress keeps its previous
                    // value.
                    if (center == null) return
                    netLayer.reverseGeoCode(center).addCallback { address ->
                        Dispatching.mainAsync {
                            // The reply may arrive after the view is destroyed; touching the
                            // binding then would fail.
                            if (mapHelper == null) return@mainAsync
                            // A null reply also replaces the previous address, so pressing choose
                            // afterwards shows the "not selected" toast.
                            currentAddress = address
                            binding.currentAddress.text = address?.address
                            binding.currentAddress.visibility =
                                if (address?.address.isNullOrBlank()) View.GONE else View.VISIBLE
                            setTextForDebugView(address?.location)
                        }
                    }
                }
            }
        )
    }

    /**
     * The city's stores that take pickup orders are the places of the take-away state. They are
     * shown once the view is there (mapHelper is null without it).
     */
    private fun requestPlaces() {
        // Only pickup stores are kept; a missing coordinate becomes 0.0 and the id is narrowed to
        // Int, e.g. id 42 with no latitude gives Place(42, title, 0.0, lon).
        netLayer.getStores().addCallback { stores ->
            Dispatching.mainAsync {
                places = stores.orEmpty().filter { it.isPickup }
                    .map { Place(it.id.toInt(), it.title, it.latitude ?: 0.0, it.longitude ?: 0.0) }
                // Reapplies the current state so the fresh places reach the map and the stores
                // button.
                if (mapHelper != null) switchMapState(viewModel.uiState.value)
            }
        }
    }

    /**
     * Gives the view a rounded white background with dp_8 corners; nothing happens when no context
     * is attached.
     */
    private fun instantiateTextViewBackground(view: View) {
        context?.let { context ->
            val radius = context.resources.getDimension(R.dimen.dp_8)
            val shapeAppearanceModel = ShapeAppearanceModel
                .builder()
                .setAllCorners(CornerFamily.ROUNDED, radius)
                .build()

            val shape = MaterialShapeDrawable(shapeAppearanceModel).apply {
                fillColor = ContextCompat.getColorStateList(
                    context,
                    R.color.colorWhite90
                )
            }

            ViewCompat.setBackground(view, shape)
        }
    }

    fun setTextForDebugView(location: Location?) {
        // A null location prints "null" on both lines.
        if (Configuration.isDebug) binding.coordinatesDebugText.text =
            "${location?.latitude}\n${location?.longitude}"
    }

    /**
     * Priority: the location of the cart's delivery address, then the city's coordinates, then
     * null. Example: no delivery target and a city with both lat and lon gives the city point.
     */
    private fun getInitialLocation(): Location? {
        val lat = city?.lat
        val lon = city?.lon
        (dic.shoppingCart.cartTargetFlow.value as? CartTarget.Delivery)?.address?.location?.let { return it }

        if (lat != null && lon != null) {
            return LocationFactory.create(lat, lon)
        }
        return null
    }

    private fun refreshMapState() {
        // The three delivery controls share one flag, while the stores button follows
        // placesAreVisible.
        binding.currentAddress.visibility = if (buttonChooseLocationShown) View.VISIBLE else View.GONE
        binding.buttonChooseLocation.visibility = if (buttonChooseLocationShown) View.VISIBLE else View.GONE
        binding.markerMapCenter.visibility = if (buttonChooseLocationShown) View.VISIBLE else View.GONE
        binding.buttonStoresList.visibility = if (placesAreVisible) View.VISIBLE else View.GONE
    }

    /**
     * The search field starts with the saved delivery address; with no delivery target setText
     * receives null.
     */
    private fun initSearch() {
        (dic.shoppingCart.cartTargetFlow.value as? CartTarget.Delivery)?.address?.addressDescription.let { addressString ->
            binding.addressSearch.setText(addressString)
        }
        // Only the IME search action is handled and consumed; other actions fall through as
        // unhandled.
        binding.addressSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requestGeoCoding(binding.addressSearch.text.toString())
                (context as? Activity)?.let { it.hideSoftInput() }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun requestGeoCoding(searchAddress: String) {
        // The city name is prefixed to narrow the lookup, e.g. city "Riga" and "Main 5" gives
        // "Riga Main 5"; the empty check applies to the raw input, not to the query.
        val query = "${city?.cityName ?: ""} $searchAddress"
        if (!TextUtils.isEmpty(searchAddress)) {
            netLayer.forwardGeoCode(query).addCallback { address ->
                Dispatching.mainAsync {
                    // Set before the null check, so a failed search also clears the chosen
                    // address.
                    currentAddress = address
                    if (address == null) return@mainAsync

                    // The camera and the address marker move only when the result has a location.
                    address.location?.let { location ->
                        mapHelper?.goToLocation(location)
                        mapHelper?.moveAddressMarker(location)
                    }
                    setTextForDebugView(address.location)
                }
            }
        }
    }

    /**
     * Shows the view's content description as a toast offset up and to the left of the view's
     * window position by dp_32 and dp_72; an empty description shows nothing.
     */
    private fun showHintAboveView(view: View): Boolean {
        val text = view.contentDescription.toString()
        if (!TextUtils.isEmpty(text)) {
            val location = IntArray(2)
            view.getLocationInWindow(location)

            val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            val xOffset = resources.getDimension(R.dimen.dp_32).toInt()
            val yOffset = resources.getDimension(R.dimen.dp_72).toInt()
            toast.setGravity(Gravity.START or Gravity.TOP, location[0] - xOffset, location[1] - yOffset)
            toast.show()
        }
        return false
    }

    /**
     * onResult(true) is reported when there is no context or GMS is unavailable. A settings
     * failure that is an ApiException reports false first and may report again. A success whose
     * states lack location, or a failure of another type, reports nothing.
     */
    private fun showEnableLocationSetting(onResult: (isSuccess: Boolean) -> Unit) {
        Logger.d(message = "Enable location settings called")
        context?.let { context ->
            if (LocationUtils.isGMSAvailable(context)) {
                // Asks for high-accuracy location at a 1000 ms interval.
                val locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000).build()
                val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                val locationClient = LocationServices.getSettingsClient(context)
                val task = locationClient.checkLocationSettings(builder.build())
                task.addOnSuccessListener { result ->
                    result.locationSettingsStates?.let {
                        // If location is not present, onResult is never called on this path.
                        if (!it.isLocationPresent) return@let
                        onResult(true)
                    }
                }
                task.addOnFailureListener { exception ->
                    if (exception is ApiException) {
                        // false is reported before any resolution is attempted, so a caller may
                        // get false and then true.
                        onResult(false)
                        when (exception.statusCode) {
                            CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                                val resolvableApiException = exception as ResolvableApiException
                                val intentSenderRequest =
                                    IntentSenderRequest.Builder(resolvableApiException.resolution).build()

                                // launch returns Unit, so the elvis branch runs only when the
                                // launcher is null.
                                locationSettings?.launch(intentSenderRequest)
                                    ?: onResult(true)
                            } catch (sendEx: IntentSender.SendIntentException) {
                                // Ignore the error.
                            } catch (classCastException: ClassCastException) {
                                // Ignore, should be an impossible error.
                            } catch (illegalStateException: IllegalStateException) {
                                // A launch that throws IllegalStateException is reported as
                                // success.
                                onResult(true)
                            }
                            else -> {}
                        }
                    }
                }
            } else {
                onResult(true)
            }
        } ?: onResult(true)
    }
}
