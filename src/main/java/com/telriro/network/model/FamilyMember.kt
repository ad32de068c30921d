/*
 * Carries an image id and three text fields through parcels. The creator reads them in write order
 * and asserts that each string is non-null, matching the non-null constructor.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable

class FamilyMember(val imageId: Int, val name: String, val role: String, val description: String) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeInt(imageId)
		writeString(name)
		writeString(role)
		writeString(description)
	}

	companion object {
		fun getMock(): List<FamilyMember> {
			return listOf()

		}

		@JvmField
		val CREATOR = object : Parcelable.Creator<FamilyMember> {
			// A null string in the parcel throws here instead of building the object.
			override fun createFromParcel(source: Parcel) = FamilyMember(source.readInt(), source.readString()!!,
																		 source.readString()!!, source.readString()!!)

			override fun newArray(size: Int): Array<FamilyMember?> = arrayOfNulls(size)
		}
	}
}
