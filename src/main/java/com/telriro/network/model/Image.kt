/*
 * Describes a server image by id, filename and section, and parcels it with a presence flag for
 * the nullable id. The companion's process methods do nothing for a null view and otherwise pass
 * the work to ImageUtils. getMaxIdImage picks one filename from a list.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView

import com.google.gson.annotations.SerializedName
import com.telriro.util.AppUtils
import com.telriro.util.ImageUtils

import kotlin.comparisons.compareValuesBy

data class Image(
        @SerializedName("id") var id: Long?,
        @SerializedName("filename") var filename: String?,
        @SerializedName("section") var section: String?) : Parcelable, Comparable<Image> {

    /**
     * Sorts by id, then by filename when ids tie, and compareValuesBy puts null before any value.
     */
    override fun compareTo(other: Image) = compareValuesBy(this, other, { it.id }, { it.filename })
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The leading 0 or 1 lets the reader tell a null id apart from a real one.
            if (id == null) writeInt(0) else {
                writeInt(1)
                writeLong(id!!)
            }
            writeString(filename)
            writeString(section)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            // The long is read only after a non-zero flag, which keeps the two strings aligned.
            override fun createFromParcel(source: Parcel) = Image(if (source.readInt() == 0) null else
                source.readLong(),
                    source.readString(), source.readString())

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }

        private const val SMALL_IMAGE_SIZE = 180
        private const val MIDDLE_IMAGE_SIZE = 500
        private const val LARGE_PRODUCT_IMAGE_SIZE = 1000

        /**
         * The let guard skips the call for a null view, and every process overload below uses it.
         */
        fun processSmallImage(product: Product, imageView: ImageView?, withCrossFade: Boolean) {
            imageView?.let {
                ImageUtils.processSmallImage(product, imageView, withCrossFade)
            }
        }

        fun processSmallImage(filename: String?, imageView: ImageView?, withCrossFade: Boolean) {
            imageView?.let {
                ImageUtils.processSmallImage(filename, imageView, withCrossFade)
            }
        }

        fun processMiddleImage(filename: String?, imageView: ImageView?, withCrossFade: Boolean) {
            imageView?.let {
                ImageUtils.processMiddleImage(filename, imageView, withCrossFade)
            }
        }

        fun processLargeImage(product: Product?, imageView: ImageView?, withCrossFade: Boolean) {
            // Only this overload also returns early for a null product.
            if (product == null) return
            imageView?.let {
                ImageUtils.processLargeImage(product, imageView, withCrossFade)
            }
        }

        fun processLargeImage(filename: String?, imageView: ImageView?, withCrossFade: Boolean) {
            imageView?.let {
                ImageUtils.processLargeImage(filename, imageView, withCrossFade)
            }
        }

        /**
         * Возвращает имя файла изображения с максимальным id из списка.
         *
         * @param images список изображений
         * @return имя файла изображения с максимальным id, либо, если изображение одно, имя его файла
         */
        fun getMaxIdImage(images: List<Image>?): String? {
			if (AppUtils.isEmpty(images)) return null
			val size = images!!.size
			if (size > 1) {
				var maxCount: Long? = null
				var filename: String? = null
				// Destructures each image into id and filename by data-class component order, and
				// section is ignored.
				for ((id, filename1) in images) {
					// A null maxCount lets the next image replace the pick, and ties keep the
					// earlier image. For example, ids [null, 3, 7] with files a, b, c end at c,
					// while [5, null] keeps the first file.
					if (maxCount == null || (id != null && maxCount < id)) {
						maxCount = id
						filename = filename1
					}
				}
				return filename
			} else if (size == 1) {
				// A single image returns its filename even if its id is null.
				return images[0].filename
			}
			return null
		}
	}
}
