/*
 * Holds a delivery zone as polygons, each a list of coordinate arrays, plus a color, an optional
 * id and a title. It is flattened into a parcel with count prefixes that the creator reads back in
 * the same order.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable

class DeliveryZone(
	var polygons: List<List<DoubleArray>>,
	var color: String,
	var id: Int? = null,
	var title: String? = null) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			// Layout: the polygon count, then for each polygon its point count followed by each
			// point's double array.
			writeInt(polygons.size)
			polygons.forEach { coordinatesMapList ->
				writeInt(coordinatesMapList.size)
				coordinatesMapList.forEach { coordinates ->
					writeDoubleArray(coordinates)
				}
			}
			writeString(color)
			// Nullable id: 0 marks null, otherwise 1 followed by the value
			val zoneId = id
			if (zoneId == null) writeInt(0) else {
				writeInt(1)
				writeInt(zoneId)
			}
			writeString(title)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<DeliveryZone> {
			override fun createFromParcel(parcel: Parcel): DeliveryZone {
				return with(parcel) {
					// Each count sizes the list being rebuilt, so one polygon of two points reads
					// 1, then 2, then two arrays.
					val new = List(readInt()) {
						val count = readInt()
						ArrayList<DoubleArray>(count).apply {
							repeat(count) {
								add(createDoubleArray()!!)
							}
						}
					}
					// Arguments are evaluated left to right, which keeps the reads aligned: the
					// second readInt runs only when the flag is 1.
					DeliveryZone(new, readString()!!, if (readInt() == 0) null else readInt(), readString())
				}
			}

			override fun newArray(size: Int): Array<DeliveryZone?> = arrayOfNulls(size)
		}
	}
}
