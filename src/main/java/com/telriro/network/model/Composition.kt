/*
 * Carries a composition id and title between JSON (id under the composition_id key) and Android
 * parcels. The id is written first, then the title, and the creator reads them back in that order.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Composition(@SerializedName("composition_id") var compositionId: Long = 0, var title: String? = null) : Parcelable {

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeLong(compositionId)
			writeString(title)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Composition> {
			// The reads must follow writeToParcel's order: the long first, then the nullable
			// string.
			override fun createFromParcel(source: Parcel) = Composition(source.readLong(), source.readString())
			override fun newArray(size: Int): Array<Composition?> = arrayOfNulls(size)
		}
	}
}
