/*
 * Switches the default locale and returns a context whose configuration uses it, or null when the
 * context is null.
 */
package com.telriro.util

import android.content.Context
import java.util.Locale

internal object LocaleUtils {
    fun updateLocale(context: Context?, locale: Locale): Context? =
        context?.resources?.configuration?.let { configuration ->
            Locale.setDefault(locale)
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
        }
}
