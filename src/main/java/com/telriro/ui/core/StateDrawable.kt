/*
 * Declares one contract: implementers return an array of integer state ids.
 */
package com.telriro.ui.core

interface StateDrawable {
    fun getStateIds(): IntArray
}
