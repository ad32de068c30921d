/*
 * Holds a static page that Gson fills and makes it Parcelable. writeToParcel and createFromParcel
 * must keep the same order: three strings, then the image list.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaticPage(
    @SerializedName("description")
    var description: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("text_id")
    var textId: String,
    @SerializedName("images")
    var images: List<String>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(description)
            writeString(title)
            writeString(textId)
            // writeStringList accepts null, and createStringArrayList reads that back as null, so
            // images needs no separate presence flag.
            writeStringList(images)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StaticPage> {
            override fun createFromParcel(parcel: Parcel): StaticPage {
                return parcel.run {
                    // The !! makes reading throw if a null string was written for description,
                    // title or textId.
                    StaticPage(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        createStringArrayList()
                    )
                }
            }

            override fun newArray(size: Int): Array<StaticPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
