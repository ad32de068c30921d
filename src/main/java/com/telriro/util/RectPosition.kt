/*
 * Three-state enum made Parcelable by writing its constant name and reading it back with valueOf.
 */
package com.telriro.util

import android.os.Parcel
import android.os.Parcelable

enum class RectPosition() : Parcelable {
    NO_CLIP,
    CLIP_TOP,
    CLIP_BOTTOM;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<RectPosition> {
        /**
         * Throws if the parcel holds null or a name that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<RectPosition>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RectPosition> = Creator()
    }
}
