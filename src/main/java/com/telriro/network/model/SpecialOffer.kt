/*
 * Holds a special offer that Gson fills from the JSON keys named in its SerializedName
 * annotations, and lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable number or list
 * is written after a 0/1 presence flag, so both sides have to change together.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SpecialOffer(
    var id: Long = UNDEFINED_ID,
    @SerializedName("summary_id")
    val summaryId: Long? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("description_stock")
    val description: String? = null,
    @SerializedName("description_mobile")
    val descriptionMobile: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("text_id")
    val textId: String? = null,
    @SerializedName("images")
    val images: List<Image>? = null,
    @SerializedName("products")
    val products: List<Long>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order is id, then the summaryId flag and value, then five strings, then images and
     * products, each as flag, size and items. writeString handles null strings itself, so the
     * strings need no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            if (summaryId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(summaryId)
            }
            writeString(link)
            writeString(description)
            writeString(descriptionMobile)
            writeString(title)
            writeString(textId)
            if (images == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(images.size)
                for (item in images) {
                    // Each image writes its own fields here. Image.CREATOR must read back exactly
                    // what this writes, or every field after it shifts.
                    item.writeToParcel(parcel, flags)
                }
            }
            if (products == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(products.size)
                for (item in products) {
                    writeLong(item)
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecialOffer> {
            override fun createFromParcel(parcel: Parcel): SpecialOffer {
                return parcel.run {
                    // Arguments are evaluated left to right. Each flag is read before its value,
                    // and a list's size is read only when its flag is 1. For example, images
                    // written as 1, 2, image, image come back as a two-item list.
                    SpecialOffer(
                        readLong(),
                        if (readInt() == 0) null else readLong(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else (0 until readInt()).map { Image.CREATOR.createFromParcel(parcel) },
                        if (readInt() == 0) null else (0 until readInt()).map { readLong() }
                    )
                }
            }

            override fun newArray(size: Int): Array<SpecialOffer?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * This is the default id when the JSON gives none.
         */
        private const val UNDEFINED_ID = -1L
    }
}
