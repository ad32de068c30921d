/*
 * Lists the constructor's component kinds for wok and soup dishes. Each constant pairs a string
 * value, a string resource used as its title, and a flag for single or multiple selection. The
 * companion parser maps a raw string back to its constant.
 */
package com.telriro.ui.catalogflow.constructor

import androidx.annotation.StringRes
import com.telriro.R

enum class ComponentType(
    val rawValue: String,
    @StringRes val titleId: Int,
    val singleSelection: Boolean
) {
    WOK_BASE("wok_base", R.string.choose_base, true),
    WOK_VEGETABLES("wok_vegetables", R.string.choose_vegetables, true),
    WOK_SAUCE("wok_sauce", R.string.choose_sauce, true),
    WOK_MEAT("wok_meat", R.string.meat_fish, false),
    WOK_TOPPING("wok_topping", R.string.toppings, false),
    WOK_ADD_SAUCE("wok_add_sauce", R.string.extra_sauce, false),

    SOUP_FILLING("soup_base", R.string.choose_bouillon, true),
    SOUP_BOUILLON("soup_bouillon", R.string.choose_base, true),
    SOUP_TOPPING("soup_topping", R.string.toppings, false),
    SOUP_MEAT("soup_meat", R.string.meat_fish, false);

    companion object {
        /**
         * Exact, case-sensitive match on rawValue; any unknown string, including an empty one,
         * returns null instead of throwing as valueOf would.
         */
        fun create(rawValue: String): ComponentType? = when (rawValue) {
            WOK_BASE.rawValue -> WOK_BASE
            WOK_VEGETABLES.rawValue -> WOK_VEGETABLES
            WOK_SAUCE.rawValue -> WOK_SAUCE
            WOK_MEAT.rawValue -> WOK_MEAT
            WOK_TOPPING.rawValue -> WOK_TOPPING
            WOK_ADD_SAUCE.rawValue -> WOK_ADD_SAUCE

            SOUP_FILLING.rawValue -> SOUP_FILLING
            SOUP_BOUILLON.rawValue -> SOUP_BOUILLON
            SOUP_TOPPING.rawValue -> SOUP_TOPPING
            SOUP_MEAT.rawValue -> SOUP_MEAT
            else -> null
        }
    }
}
