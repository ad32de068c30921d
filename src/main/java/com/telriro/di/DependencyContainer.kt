/*
 * Implements the combined container for one application context. Each service property is resolved
 * on read: every getter except localization passes the stored context to that service's own
 * instance(context) holder, and localization returns the shared AppCommonLocalization object
 * directly.
 */
package com.telriro.di

import android.content.Context

import com.telriro.db.DataLayerImpl
import com.telriro.db.DataLayerInterface
import com.telriro.di.data.DataModel
import com.telriro.di.data.DataModelInterface
import com.telriro.di.localization.AppCommonLocalization
import com.telriro.di.localization.AppCommonLocalizationInterface
import com.telriro.di.network.Network
import com.telriro.di.network.NetworkLayerInterface
import com.telriro.di.prefmanager.PreferencesManager
import com.telriro.di.prefmanager.PreferencesManagerInterface
import com.telriro.di.shoppingcart.ShoppingCart
import com.telriro.di.shoppingcart.ShoppingCartInterface
import com.telriro.di.supportchat.SupportChatManagerImpl
import com.telriro.di.supportchat.SupportChatManagerInterface
import com.telriro.util.SingletonHolder

/**
 * Keeps no service references of its own, so each property read goes back to the service's holder.
 * The private constructor means instances come only through the companion.
 */
class DependencyContainer private constructor(private val context: Context) : DIContainerInterface {

    override val shoppingCart: ShoppingCartInterface
        get() = ShoppingCart.instance(context)

    override val prefManager: PreferencesManagerInterface
        get() = PreferencesManager.instance(context)

    override val localization: AppCommonLocalizationInterface
        get() = AppCommonLocalization

    override val networkLayer: NetworkLayerInterface
        get() = Network.instance(context)

    override val dataLayer: DataLayerInterface
        get() = DataLayerImpl.instance(context)

    override val dataModel: DataModelInterface
        get() = DataModel.instance(context)

    override val supportChatManager: SupportChatManagerInterface
        get() = SupportChatManagerImpl.instance(context)

    /**
     * Builds the container from a Context through SingletonHolder, the same holder type the
     * services themselves use.
     */
    companion object : SingletonHolder<DependencyContainer, Context>({ DependencyContainer(it) })
}
