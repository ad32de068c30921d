/*
 * Parcelable outcome passed between fragments: Ok, Cancel, or Neutral with an int id.
 */
package com.telriro.ui.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FragmentResult : Parcelable {

    @Parcelize
    object Ok : FragmentResult()

    @Parcelize
    object Cancel : FragmentResult()

    @Parcelize
    class Neutral(val id: Int) : FragmentResult()
}
