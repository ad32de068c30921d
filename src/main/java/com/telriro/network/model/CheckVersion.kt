/*
 * Holds a version-check reply made of a numeric code, a message and an optional link. Gson reads
 * it from JSON, and it is sent between components as a Parcelable.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckVersion(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("link")
    val link: String? = null
) : Parcelable {

    /**
     * Reads code, message and link in the order writeToParcel writes them. A missing link comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(code)
            writeString(message)
            writeString(link)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckVersion> {
        override fun createFromParcel(parcel: Parcel) = CheckVersion(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CheckVersion?>(size)
    }
}
