/*
 * Combines the shopping cart, preference, network, data, localization and support chat provider
 * contracts into one interface, so a single container exposes every service accessor.
 */
package com.telriro.di

import com.telriro.di.data.DIDataLayerProvider
import com.telriro.di.localization.DILocalizationProvider
import com.telriro.di.network.DINetworkLayerProvider
import com.telriro.di.prefmanager.DIPreferenceProvider
import com.telriro.di.shoppingcart.DIShoppingCartProvider
import com.telriro.di.supportchat.DISupportChatProvider

interface DIContainerInterface :
    DIShoppingCartProvider,
    DIPreferenceProvider,
    DINetworkLayerProvider,
    DIDataLayerProvider,
    DILocalizationProvider,
    DISupportChatProvider
