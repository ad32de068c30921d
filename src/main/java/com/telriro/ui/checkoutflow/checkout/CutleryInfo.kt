/*
 * Holds a cutlery count together with its allowed lower and upper bounds.
 */
package com.telriro.ui.checkoutflow.checkout

data class CutleryInfo(val min: Int,
                       val max: Int,
                       val current: Int)
