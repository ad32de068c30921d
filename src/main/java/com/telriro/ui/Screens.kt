/*
 * Defines the app's navigation destinations as screen objects that the navigation library turns
 * into fragments or, in one case, an activity intent. A destination with no arguments is a
 * singleton object. A destination that needs arguments is a data class that stores them and
 * forwards them to the fragment's factory method when the fragment is created. Flow screens carry
 * a list of child screens, which is handed to the new container fragment through setInitialStack
 * before the fragment is returned. No screen here uses the FragmentFactory parameter; each
 * fragment is built directly.
 */
package com.telriro.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.telriro.network.model.Order
import com.telriro.network.model.Product
import com.telriro.network.model.SpecialOffer
import com.telriro.ui.authflow.AuthFlowFragment
import com.telriro.ui.authflow.AuthType
import com.telriro.ui.authflow.Authorize1Fragment
import com.telriro.ui.authflow.Authorize2Fragment
import com.telriro.ui.catalogflow.CatalogFlowFragment
import com.telriro.ui.catalogflow.CatalogPagerFragment
import com.telriro.ui.catalogflow.constructor.ConstructorPagerFragment
import com.telriro.ui.catalogflow.constructor.ConstructorType
import com.telriro.ui.catalogflow.productcard.ProductCardFragment
import com.telriro.ui.chatflow.SupportChatFragment
import com.telriro.ui.checkoutflow.CheckoutFlowFragment
import com.telriro.ui.checkoutflow.addresses.AddressListFragment
import com.telriro.ui.checkoutflow.addresses.AddressesListCaller
import com.telriro.ui.checkoutflow.cart.CartFragment
import com.telriro.ui.checkoutflow.checkout.OrderCheckoutFragment
import com.telriro.ui.checkoutflow.payment.PaymentOnlineFragment
import com.telriro.ui.checkoutflow.payment.PaymentStatus
import com.telriro.ui.checkoutflow.postorder.PostOrderFragment
import com.telriro.ui.countrycityflow.CityListFragment
import com.telriro.ui.launchflow.LaunchFragment
import com.telriro.ui.mainflow.MainFlowFragment
import com.telriro.ui.mapsflow.MapFragment
import com.telriro.ui.mapsflow.MapState
import com.telriro.ui.mapsflow.MapsFlowFragment
import com.telriro.ui.offersflow.OfferFlowFragment
import com.telriro.ui.offersflow.OfferListFragment
import com.telriro.ui.offersflow.details.OfferDetailsFragment
import com.telriro.ui.profileflow.ProfileFlowFragment
import com.telriro.ui.profileflow.info.ProfileInfoFragment
import com.telriro.ui.profileflow.list.ProfileListFragment
import com.telriro.ui.profileflow.orders.OrderListFragment
import com.telriro.ui.profileflow.orders.details.OrderDetailsFragment
import com.telriro.util.TransitionInfo
import com.torvebex.navigation.ActivityScreen
import com.torvebex.navigation.FragmentScreen
import com.torvebex.navigation.Screen

/**
 * Groups every destination under one name, so call sites read Screens.Auth1,
 * Screens.CatalogFlow(...) and so on.
 */
object Screens {
    /**
     * An object has one shared instance, so every navigation to Auth1 uses the same screen value
     * and equality is identity.
     */
    object Auth1 : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Authorize1Fragment =
            Authorize1Fragment()
    }

    object Auth2 : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Authorize2Fragment =
            Authorize2Fragment()
    }

    /**
     * Data class equality compares caller, so two AddressList screens built with equal callers are
     * equal; caller is passed unchanged to AddressListFragment.newInstance.
     */
    data class AddressList(private val caller: AddressesListCaller) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): AddressListFragment =
            AddressListFragment.newInstance(caller)
    }

    /**
     * Visible only inside this module. Calling AuthFlow() with no arguments uses AuthType.SELF and
     * an empty stack; both values reach the fragment, the type through newInstance and the stack
     * through setInitialStack.
     */
    internal data class AuthFlow(val authType: AuthType = AuthType.SELF, val stack: List<Screen> = emptyList()) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): AuthFlowFragment =
            AuthFlowFragment.newInstance(authType).apply {
                // The stack is applied to the fresh fragment inside apply, so it is already set
                // when the navigator receives the fragment.
                setInitialStack(stack)
            }
    }

    object Catalog : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): CatalogPagerFragment =
            CatalogPagerFragment()
    }

    /**
     * Uses the same flow pattern as AuthFlow without a type argument; the default empty list is
     * still passed to setInitialStack.
     */
    data class CatalogFlow(val stack: List<Screen> = emptyList()) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): CatalogFlowFragment =
            CatalogFlowFragment().apply {
                setInitialStack(stack)
            }
    }

    /**
     * Equality compares the stack list, so CheckoutFlow(listOf(a)) equals another
     * CheckoutFlow(listOf(a)).
     */
    data class CheckoutFlow(val stack: List<Screen> = emptyList()) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): CheckoutFlowFragment =
            CheckoutFlowFragment().apply {
                setInitialStack(stack)
            }
    }
    object CityList : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): CityListFragment =
            CityListFragment()
    }

    /**
     * The product may be null, and it is forwarded as is, null included.
     */
    data class ProductCard(private val product: Product?) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): ProductCardFragment =
            ProductCardFragment.newInstance(product)
    }

    data class ProductCardSheet(val stack: List<Screen> = emptyList()) : FragmentScreen {
        /**
         * The fragment type is written with its full package because, inside Screens, the short
         * name ProductCardSheet resolves to this data class rather than to the fragment.
         */
        override fun createFragment(factory: FragmentFactory): com.telriro.ui.catalogflow.productcard.ProductCardSheet =
            com.telriro.ui.catalogflow.productcard.ProductCardSheet().apply { setInitialStack(stack) }
    }

    object ProfileInfo : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): ProfileInfoFragment =
            ProfileInfoFragment()
    }

    /**
     * Builds the profile container fragment and gives it its initial child screens in one
     * expression.
     */
    data class ProfileFlow(val stack: List<Screen> = emptyList()) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): ProfileFlowFragment =
            ProfileFlowFragment().apply { setInitialStack(stack) }
    }


    object SupportChat : FragmentScreen {
        /**
         * With no declared return type, the cast makes the inferred return type of this override
         * Fragment instead of the type that newInstance returns.
         */
        override fun createFragment(factory: FragmentFactory) =
            SupportChatFragment.newInstance() as Fragment
    }

    object ShoppingCart : FragmentScreen {
        /**
         * The return type is inferred from CartFragment.newInstance().
         */
        override fun createFragment(factory: FragmentFactory) =
            CartFragment.newInstance()
    }

    object OrderCheckout : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) =
            OrderCheckoutFragment()
    }

    object Launch : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = LaunchFragment()
    }

    object MainFlow : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = MainFlowFragment()
    }

    object Maps : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = MapFragment()
    }

    /**
     * mapState has no default and must be supplied; it goes through MapsFlowFragment.newInstance,
     * and the stack is applied afterward.
     */
    data class MapsFlow(val mapState: MapState, val stack: List<Screen> = emptyList()) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) =
            MapsFlowFragment.newInstance(mapState).apply { setInitialStack(stack) }
    }

    /**
     * This is the only ActivityScreen here; it yields an Intent built by
     * AppActivity.intent(context) rather than a fragment.
     */
    object AppActivityScreen : ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return AppActivity.intent(context)
        }
    }

    object ProfileMain : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = ProfileListFragment()
    }

    object OrderList : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = OrderListFragment()
    }

    /**
     * orderHash is non-null here, whereas PaymentOnline accepts a nullable hash.
     */
    data class OrderDetails(private val orderHash: String) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = OrderDetailsFragment.newInstance(orderHash)
    }

    /**
     * All three values are nullable and are forwarded in the order order, cityPhone,
     * paymentStatus.
     */
    data class PostOrder(private val order: Order?, private val cityPhone: String?, private val paymentStatus: PaymentStatus?) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = PostOrderFragment.newInstance(order, cityPhone, paymentStatus)
    }

    /**
     * Both orderHash and url may be null and are passed to PaymentOnlineFragment.newInstance
     * unchanged.
     */
    data class PaymentOnline(private val orderHash: String?, private val url: String?) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = PaymentOnlineFragment.newInstance(orderHash, url)
    }

    /**
     * type selects which ConstructorPagerFragment is built, through newInstance.
     */
    data class Constructor(private val type: ConstructorType) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = ConstructorPagerFragment.newInstance(type)
    }

    /**
     * offerTextId is public and nullable, and it is passed straight to
     * OfferListFragment.newInstance.
     */
    data class Offers(val offerTextId: String?) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = OfferListFragment.newInstance(offerTextId)
    }

    /**
     * Data class equality covers offer, transitionInfo and drawable, so two OfferDetails screens
     * are equal only if all three are equal.
     */
    data class OfferDetails(private val offer: SpecialOffer, private val transitionInfo: TransitionInfo?, private val drawable: Drawable?) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) =
            OfferDetailsFragment.newInstance(offer, transitionInfo, drawable)
    }

    /**
     * Same flow pattern as the others: a new OfferFlowFragment gets the stack before it is
     * returned.
     */
    data class OffersFlow(val stack: List<Screen> = emptyList()): FragmentScreen {
        override fun createFragment(factory: FragmentFactory): OfferFlowFragment = OfferFlowFragment().apply {
            setInitialStack(stack)
        }
    }

}
