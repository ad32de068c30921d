/*
 * Supplies the localization service to the dependency container.
 */
package com.telriro.di.localization

interface DILocalizationProvider {
    val localization: AppCommonLocalizationInterface
}
