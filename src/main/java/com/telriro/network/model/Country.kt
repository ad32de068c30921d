/*
 * Holds a country id and name that can be sorted and sent through parcels. Ordering compares ids
 * only, so two countries with the same id sort as equal even when their names differ.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable

data class Country(var id: Long, var name: String?) : Comparable<Country>, Parcelable {

	override fun compareTo(other: Country) = id.compareTo(other.id)

	override fun describeContents() = 0

	fun isSelected(): Boolean {
		return false
	}

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeLong(id)
		writeString(name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
			// Reads in write order: the id, then the name.
			override fun createFromParcel(source: Parcel) = Country(source.readLong(), source.readString())
			override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
		}
	}

}
