/*
 * Describes a menu category that Gson fills from JSON by the serialized field names, sorts by
 * position, and passes between Android components as a Parcel. writeToParcel and
 * Creator.createFromParcel share one field order, and each optional image list is preceded by a
 * presence flag, so the two must always change together. The companion holds fixed category ids,
 * the CREATOR that the platform looks up, and filterEmpty, which keeps only the categories that
 * have an entry in a product map.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telriro.util.Logger

data class MenuCategory(@SerializedName("id") var id: Long,
                         @SerializedName("title") var title: String?,
                         @SerializedName("text_id") var textId: String?,
                         @SerializedName("position") var position: Int,
                         @SerializedName("visible") var isVisible: Boolean,
                         @SerializedName("images_mobile") var images: List<Image>? = null,
                         @SerializedName("images_mobile_2") var drawerImages: List<Image>? = null,
                         @SerializedName("max_cutlery") var maxCutlery: Int) : Parcelable, Comparable<MenuCategory> {

    /**
     * Orders by position alone, so sorting a list of categories sorts it by position. Two
     * categories with equal position compare as 0 even when their other fields differ, unlike the
     * data class equals.
     */
    override fun compareTo(other: MenuCategory) = position.compareTo(other.position)

    // Breaks the title onto a second line after the delimiter
    val titleSplit: String?
        get() = title?.let { title ->
            if (title.contains(DELIMITER)) {
                // Example: the title "A и B" splits into "A" and "B" and yields "A и " followed by
                // a newline and "B". The delimiter's trailing space stays at the end of the first
                // line.
                val contentArr = title.split(DELIMITER).toTypedArray()
                contentArr[0] + DELIMITER + "\n" + contentArr[1]
            } else {
                // A title without the delimiter is returned unchanged, and a null title makes the
                // whole getter null.
                this.title
            }
        }

    /**
     * Writes id, title, textId, position and visibility as 1 or 0, then each image list, then
     * maxCutlery. Creator.createFromParcel reads in exactly this order, so any added or reordered
     * field must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(textId)
        out.writeInt(position)
        out.writeInt(if (isVisible) 1 else 0)
        // A leading 1 marks a present list and is followed by its size and each Image. A lone 0
        // marks null, so a null list and an empty list stay distinct after the round trip.
        if (images != null) {
            out.writeInt(1)
            val size = images!!.size
            out.writeInt(size)
            for (p in images!!) {
                p.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }
        if (drawerImages != null) {
            out.writeInt(1)
            val size = drawerImages!!.size
            out.writeInt(size)
            for (p in drawerImages!!) {
                p.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }
        out.writeInt(maxCutlery)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the category by reading values in the order writeToParcel wrote them. The textId
     * value is read into uid.
     */
    class Creator : Parcelable.Creator<MenuCategory> {
        override fun createFromParcel(parcel: Parcel): MenuCategory {
            val id = parcel.readLong()
            val title = parcel.readString()
            val uid = parcel.readString()
            val position = parcel.readInt()
            val isVisible = parcel.readInt() != 0
            var backgrounds: MutableList<Image>? = null
            // A 0 flag leaves the list null. Otherwise the next int is the size, and that many
            // Images are read through Image.CREATOR.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                backgrounds = ArrayList(size)
                for (i in 0 until size) {
                    val p = Image.CREATOR.createFromParcel(parcel)
                    backgrounds.add(p)
                }
            }
            var drawerImages: MutableList<Image>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                drawerImages = ArrayList(size)
                for (i in 0 until size) {
                    val p = Image.CREATOR.createFromParcel(parcel)
                    drawerImages.add(p)
                }
            }
            val maxCutlery = parcel.readInt()
            return MenuCategory(id, title, uid, position, isVisible, backgrounds, drawerImages, maxCutlery)
        }

        override fun newArray(size: Int): Array<MenuCategory?> = arrayOfNulls(size)
    }

    companion object {
        private const val LOG_TAG = "MenuCategory"

        const val HOT_MENU_ID = 3L

        const val SETS_MENU_ID = 6L

        const val DRINKS_MENU_ID = 7L

        const val DESERTS_MENU_ID = 7L

        const val WOK_MENU_ID = 5L

        const val PIZZA_MENU_ID = 8L

        const val PIZZA_TOPPINGS_ID = 1191L

        const val ROLLS_MENU_ID = 10L

        const val SOUP_MENU_ID = 12L

        const val SALADS_MENU_ID = 1195L

        const val EXTRA_MENU_ID = 9L

        private const val DELIMITER = " и "

        /**
         * JvmField exposes CREATOR as a static field, which the platform looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MenuCategory> = Creator()

        /**
         * Returns the categories whose id is a key of menu, in their original order, while the
         * others are only counted in the log. Example: ids 3, 5 and 8 with keys {3, 8} give [3, 8]
         * and log filtered=1. A null or empty category list yields a new empty list.
         */
        fun filterEmpty(menuCategories: List<MenuCategory>?, menu: HashMap<Long, List<Product>>?): List<MenuCategory> {
            var categoriesNotEmpty: MutableList<MenuCategory> = ArrayList()
            val categoriesFiltered: MutableList<MenuCategory> = ArrayList()
            menuCategories?.takeIf{ it.isNotEmpty()}?.run {
                menu?.takeIf{ it.isNotEmpty()}?.run {
                    for (category in menuCategories) {
                        var isContains = false
                        // Scans every key rather than looking the id up in the map. The flag stays
                        // true once any key matches.
                        for ((key) in menu) {
                            if (category.id == key) {
                                isContains = true
                            }
                        }
                        if (isContains) {
                            categoriesNotEmpty.add(category)
                        } else {
                            categoriesFiltered.add(category)
                        }
                    }
                } ?: run {
                    // When menu is null or empty, no filtering happens, and the input list itself
                    // is returned after a cast to ArrayList.
                    categoriesNotEmpty = menuCategories as ArrayList<MenuCategory>
                }
            }

            Logger.d(LOG_TAG, "filterEmpty. notEmpty=${categoriesNotEmpty.size}, filtered=${categoriesFiltered.size}")
            return categoriesNotEmpty
        }
    }

    /**
     * Builds a category that carries only the id, with null texts and images, zero position and
     * maxCutlery, and visibility off.
     */
    constructor(id: Long) : this(id, null, null, 0, false, null, null, 0)
}
