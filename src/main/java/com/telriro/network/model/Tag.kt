/*
 * Holds a tag that Gson fills and makes it Parcelable. writeToParcel and CREATOR handle tagId,
 * title, visible and images in that order.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName(value = "tag_id")
    val tagId: Int = -1,
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "visible")
    val visible: Boolean? = null,
    @SerializedName(value = "images")
    val images: String? = null
) : Parcelable {

    /**
     * Builds a new Tag from the current four values.
     */
    fun copy(): Tag = Tag(tagId, title, visible, images)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(tagId)
            writeString(title)
            // The nullable Boolean takes two ints: a presence flag, then 1 for true or 0 for
            // false.
            if (visible == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (visible) 1 else 0)
            }
            writeString(images)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag {
                return parcel.run {
                    // Any nonzero value after the flag reads as true. A 0 flag gives null without
                    // reading a second int.
                    Tag(
                        readInt(),
                        readString(),
                        if (readInt() == 0) null else readInt() != 0,
                        readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
