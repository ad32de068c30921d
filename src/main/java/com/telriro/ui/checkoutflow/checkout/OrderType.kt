/*
 * Maps integer codes and map states to the order types used by checkout, and restores a type from
 * fragment bundles. Any unknown input, including null, becomes NA rather than failing.
 */
package com.telriro.ui.checkoutflow.checkout

import android.os.Bundle
import com.telriro.ui.mapsflow.MapState
import com.telriro.util.Logger

enum class OrderType(val rawValue: Int) {
    DELIVERY(1),
    SELF_CATERING(2),
    NA(3);

    companion object {
        /**
         * Codes 1 and 2 map to their types; every other value, including 3 and null, falls to NA.
         * This gives the same results as getByCode.
         */
        fun init(rawValue: Int?): OrderType {
            return when (rawValue) {
                DELIVERY.rawValue -> {
                    DELIVERY
                }
                SELF_CATERING.rawValue -> {
                    SELF_CATERING
                }
                else -> {
                    NA
                }
            }
        }

        /**
         * Map states other than DELIVERY and SELF_CATERING, and null, give NA.
         */
        fun init(mapState: MapState?) = when (mapState) {
            MapState.DELIVERY -> DELIVERY
            MapState.SELF_CATERING -> SELF_CATERING
            else -> NA
        }

        fun getByCode(code: Int?): OrderType {
            return when (code) {
                DELIVERY.rawValue -> {
                    DELIVERY
                }
                SELF_CATERING.rawValue -> {
                    SELF_CATERING
                }
                else -> {
                    NA
                }
            }
        }

        fun readOrderType(arguments: Bundle?, savedInstanceState: Bundle?, ORDER_TYPE: String, logTag: String): OrderType? {
            // Saved state takes precedence over the arguments. Bundle.getInt returns 0 for a
            // missing key, so a bundle that is present but lacks the key gives NA, not null.
            val orderType = when {
                savedInstanceState != null -> {
                    getByCode(savedInstanceState.getInt(ORDER_TYPE))
                }
                arguments != null -> {
                    getByCode(arguments.getInt(ORDER_TYPE))
                }
                else -> {
                    null
                }
            }

            // This is reached only when both bundles are null.
            if (orderType == null) {
                Logger.e(logTag, "orderType unavailable")
            }

            return orderType
        }
    }
}
