/*
 * Carries a block of display texts and colours that Gson reads from snake_case JSON keys, and
 * passes it between components as a Parcelable. All five fields are written as strings in the
 * order systemName, shortText, textColor, backgroundColor, longText. The Parcel constructor reads
 * them back in that same order. equals and hashCode use the same five fields, so two equal
 * instances also hash alike.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telriro.extensions.hashValue

data class ApplicationInfo(
    @SerializedName("system_name")
    var systemName: String?,
    @SerializedName("short_text")
    var shortText: String?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("long_text")
    var longText: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * True only when every field is null. An empty string counts as present, so "" for shortText
     * makes this false.
     */
    fun isEmpty(): Boolean =
        shortText == null
            && textColor == null
            && backgroundColor == null
            && longText == null
            && systemName == null

    override fun hashCode(): Int =
        hashValue(systemName, shortText, textColor, backgroundColor, longText)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes must match exactly, so an instance of a subclass never equals an
        // ApplicationInfo.
        if (javaClass != other?.javaClass) return false

        other as ApplicationInfo

        if (systemName != other.systemName) return false
        if (shortText != other.shortText) return false
        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (longText != other.longText) return false

        return true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(systemName)
            writeString(shortText)
            writeString(textColor)
            writeString(backgroundColor)
            writeString(longText)
        }
    }

    companion object CREATOR : Parcelable.Creator<ApplicationInfo> {
        override fun createFromParcel(parcel: Parcel) = ApplicationInfo(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ApplicationInfo?>(size)
    }

}
