/*
 * Holds one news entry made of four non-null strings and carries it between Android components as
 * a Parcel.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable

class News : Parcelable {
    val title: String
    val image: String
    val date: String
    val description: String

    constructor(title: String, image: String, date: String, description: String) {
        this.title = title
        this.image = image
        this.date = date
        this.description = description
    }

    /**
     * Writes the four strings in declaration order, and Creator reads them back in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(image)
        out.writeString(date)
        out.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<News> {
        /**
         * Each read string is asserted non-null, so a parcel with a missing or null string throws
         * instead of building a News.
         */
        override fun createFromParcel(parcel: Parcel): News =
            News(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<News?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<News> = Creator()

        /**
         * Builds a new empty list on each access.
         */
        val mock: List<News>
            get() {
                val list: List<News> = listOf()
                return list
            }
    }
}
