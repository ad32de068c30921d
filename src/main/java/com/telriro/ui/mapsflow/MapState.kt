/*
 * Two-valued map mode that goes into a Parcel as its constant name and is rebuilt from that name
 * with valueOf.
 */
package com.telriro.ui.mapsflow

import android.os.Parcel
import android.os.Parcelable

enum class MapState : Parcelable {
    DELIVERY, SELF_CATERING;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MapState> {
            // Reads back the written name; a null or unmatched name throws.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<MapState?>(size)
        }
    }
}
