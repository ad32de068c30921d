/*
 * Finishes sign-in once registration returns a user: it saves the token, re-registers the push
 * token, then requests profile, orders, addresses and bonuses in parallel. Each response handler
 * stores its data and counts down a shared latch. A background thread waits on that latch, then
 * asks the delegate on the main thread to continue. Failures go to the delegate instead.
 */
package com.telriro.ui.authflow

import android.content.Context
import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.telriro.ApplicationProvider
import com.telriro.db.DataLayerInterface
import com.telriro.di.DIContainerInterface
import com.telriro.network.NetworkLayer
import com.telriro.network.addCallback
import com.telriro.network.process
import com.telriro.network.base.Error
import com.telriro.network.domain.UserInfo
import com.telriro.network.model.Address
import com.telriro.network.model.Order
import com.telriro.network.model.User
import com.telriro.network.model.UserBonuses
import com.telriro.push.getPushToken
import com.telriro.util.Dispatching
import com.telriro.util.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class AuthorizeUseCase(delegate: Delegate) {

	/**
	 * Held weakly so pending requests don't keep the delegate alive; every call goes through
	 * get()? and is skipped if it has been collected.
	 */
	internal val delegate = WeakReference(delegate)

	interface Delegate {
		val userPhone: String?
		fun notifyLogInError(exc: Error?)
		fun processUser()
		fun provideContext(): Context?
	}

	private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }
	private val netLayer: NetworkLayer
		get() = dic.networkLayer.netInvoker
	private val dataLayer: DataLayerInterface
		get() = dic.dataLayer

	// One count per profile request (user, orders, addresses, bonuses) started after login.
	internal var countDownLatch = CountDownLatch(4)

	private fun refreshPushToken() {
		FirebaseMessaging.getInstance().getPushToken { retVal ->
			if (retVal != null) {
				dic.networkLayer.netInvoker.identifyDevice(dic.prefManager.installationId.orEmpty(), retVal)
			}
		}
	}

	fun processUserRegistered(result: Result<UserInfo>) = process(result) { user: UserInfo?, err: Throwable? ->
		if (user != null) {
			dic.prefManager.token = user.token
			refreshPushToken()
			// With no token no requests are sent, so the latch is replaced with a zero count and
			// the wait below returns at once.
			if (!TextUtils.isEmpty(dic.prefManager.token)) {
				netLayer.getUser().addCallback { processUser(it) }
				netLayer.getOrdersHistory().addCallback { processNewOrdersList(it) }
				netLayer.getDeliveryAddresses().addCallback { processDeliveryAddresses(it) }
				netLayer.getUserBonuses().addCallback { processUserBonuses(it) }
			} else {
				countDownLatch = CountDownLatch(0)
			}
			val executor = Executors.newSingleThreadExecutor()
			Dispatching.globalAsync(executor) {
				Logger.d(message = "await")
				// Blocks only this background thread until all four handlers have counted down.
				countDownLatch.await()
				Dispatching.mainAsync { delegate.get()?.processUser() }
				executor.shutdown()
			}
		} else if (err != null) {
			// Only the network layer's Error type is passed on; any other throwable reaches the
			// delegate as null.
			val netError = if (err is Error) err else null
			delegate.get()?.notifyLogInError(netError)
		}
	}

	/**
	 * Each handler calls this once whatever its input, even null, so the waiting thread is never
	 * left one count short.
	 */
	private fun countDownLatch() {
		Logger.d(message = "countDown")
		countDownLatch.countDown()
	}

	internal fun processUser(user: User?) {
		user?.let {
			it.phone = delegate.get()?.userPhone
		}
		dataLayer.updateUser(user)
		countDownLatch()
	}

	internal fun processNewOrdersList(orders: List<Order>?) {
		if (orders != null) {
			dataLayer.processNewOrders(orders)
		}
		countDownLatch()
	}

	internal fun processDeliveryAddresses(addresses: List<Address>?) {
		if (addresses != null) {
			dataLayer.processNewDeliveryAddresses(addresses)
		}
		countDownLatch()
	}

	internal fun processUserBonuses(userBonuses: UserBonuses?) {
		if (userBonuses != null) {
			// A missing discount is stored as 0 before the cart recalculates.
			dic.prefManager.phoneDiscount = userBonuses.discount ?: 0
			dic.shoppingCart.updateDiscount()
			Logger.d(message = userBonuses.toString())
		}
		countDownLatch()
	}
}
