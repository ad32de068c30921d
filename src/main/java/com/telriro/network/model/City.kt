/*
 * Models a city for the network layer. Gson fills the properties by their JSON names through the
 * SerializedName annotations. The city can be passed between Android components as a Parcelable
 * and sorts by name. Parcelling works in two halves that must stay in step: writeToParcel writes
 * every property in a fixed order, and CREATOR reads them back in the same order. The companion
 * holds one shared default city and a lookup that picks a city from a list by name and text id.
 */
package com.telriro.network.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * Only the first nineteen properties have JSON names. The last six have defaults, so a caller may
 * leave them out and set them later, as processCallTime does for the call window.
 */
data class City(
    @SerializedName("id")
    var id: Long,
    @SerializedName("city_name")
    var cityName: String,
    @SerializedName("text_id")
    val textId: String,
    @SerializedName("latitude")
    val lat: Double?,
    @SerializedName("longitude")
    val lon: Double?,
    @SerializedName("parent_id")
    val parentId: Long?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("chat_enabled")
    var isChatEnabled: Boolean?,
    @SerializedName("is_call_back")
    val isCallBack: Boolean,
    @SerializedName("is_delivery")
    val isDelivery: Boolean,
    @SerializedName("banknotes")
    var banknotes: MutableList<Int>?,
    @SerializedName("region")
    var region: String?,
    @SerializedName("hide_childs")
    val hideChildren: Boolean,
    @SerializedName("emailgate")
    val emailGate: String?,
    @SerializedName("country_id")
    val countryId: Long,
    @SerializedName("has_promocodes")
    var hasPromocodes: Boolean,
    @SerializedName("only_cash")
    val onlyCash: Boolean,
    @SerializedName("is_pickup")
    val isPickup: Boolean,
    @SerializedName("delivery_time")
    var deliveryTime: Int?,
    var isSelected: Boolean = false,
    var is24HourCall: Boolean = false,
    var callTimeFrom: String? = null,
    var callTimeTo: String? = null,
    var minDeliveryCart: Float = 0f,
    var isMinDeliveryCartAvailable: Boolean = false
): Comparable<City>, Parcelable {

    /**
     * Orders by cityName alone, using case-sensitive String ordering. Two cities with the same
     * name compare as 0 even when their other fields differ, and so are not equal under the
     * data-class equals.
     */
    override fun compareTo(other: City): Int = cityName.compareTo(other.cityName)

    /**
     * Passes the values to the primary constructor in positional order. Traced through, this gives
     * id 0, isChatEnabled true, isCallBack false, isDelivery true, hideChildren false,
     * hasPromocodes true, onlyCash true and isPickup false, with every other nullable field null
     * and the six trailing properties at their defaults.
     */
    constructor(
        cityName: String,
        textId: String,
        countryId: Long,
        lat: Double?,
        lon: Double?
    ) : this(
        0, cityName, textId, lat, lon, null, null, true,
            false, true, null, null, false,
        null, countryId, true, true,
            false, null
    )

    // Takes the call window from cityInfo when it has both ends, otherwise falls back to the defaults.
    fun processCallTime(cityInfo: CityInfo) {
        // The 24-hour flag is copied whatever the state of the time window.
        is24HourCall = cityInfo.is24HourCall
        // Both ends must be non-empty; TextUtils.isEmpty counts null as empty. If only one end is
        // present, both fall back, so from "09:00" with to "" yields "10:00" to "23:00".
        if (!TextUtils.isEmpty(cityInfo.getCallTimeFrom()) && !TextUtils.isEmpty(cityInfo.getCallTimeTo())) {
            callTimeFrom = cityInfo.getCallTimeFrom()
            callTimeTo = cityInfo.getCallTimeTo()
        } else {
            callTimeFrom = DEFAULT_CALL_TIME_FROM
            callTimeTo = DEFAULT_CALL_TIME_TO
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(cityName)
        dest.writeString(textId)
        // Each nullable value is written as a flag, 0 for null or 1 for present, and the value
        // follows only after a 1. The reader checks this flag to know whether a value follows.
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
        if (lon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lon)
        }
        if (parentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(parentId)
        }
        dest.writeString(phone)
        if (isChatEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isChatEnabled!!) 1 else 0)
        }
        dest.writeInt(if (isCallBack) 1 else 0)
        dest.writeInt(if (isDelivery) 1 else 0)
        // The list is written as a flag, then its size, then its elements, so [100, 500] becomes
        // 1, 2, 100, 500.
        if (banknotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(banknotes!!.size)
            for (banknote in banknotes!!) {
                dest.writeInt(banknote)
            }
        }
        dest.writeString(region)
        dest.writeInt(if (hideChildren) 1 else 0)
        dest.writeString(emailGate)
        dest.writeLong(countryId)
        dest.writeInt(if (hasPromocodes) 1 else 0)
        dest.writeInt(if (onlyCash) 1 else 0)
        dest.writeInt(if (isPickup) 1 else 0)
        if (deliveryTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryTime!!)
        }
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (is24HourCall) 1 else 0)
        dest.writeString(callTimeFrom)
        dest.writeString(callTimeTo)
        dest.writeFloat(minDeliveryCart)
        dest.writeInt(if (isMinDeliveryCartAvailable) 1 else 0)
    }

    companion object {

        private const val LOG_TAG = "City"
        private const val DEFAULT_COUNTRY_ID = 7L

        private const val DEFAULT_CITY_NAME = "Санкт-Петербург"
        private const val DEFAULT_TEXT_ID = "spb"
        private const val DEFAULT_CALL_TIME_FROM = "10:00"
        private const val DEFAULT_CALL_TIME_TO = "23:00"
        const val DEFAULT_SPB_PHONE = "(812)5550100"

        /**
         * Built once when the companion is initialised. Every call to getDefault returns this same
         * instance, so a change to one of its var properties is seen by every caller.
         */
        private val DEFAULT: City =
            City(
                DEFAULT_CITY_NAME, DEFAULT_TEXT_ID,
                DEFAULT_COUNTRY_ID, 59.93, 30.31
            )

        fun getDefault(): City = DEFAULT

        @JvmField
        val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {

            // Kotlin evaluates named arguments in the order they are written, so these reads
            // follow the write order in writeToParcel exactly. Reordering either side would shift
            // every value after the change. The !! on the two name strings requires that they were
            // written non-null.
            override fun createFromParcel(source: Parcel) = City(
                id = source.readLong(),
                cityName = source.readString()!!,
                textId = source.readString()!!,
                lat = if (source.readInt() == 0) null else source.readDouble(),
                lon = if (source.readInt() == 0) null else source.readDouble(),
                parentId = if (source.readInt() == 0) null else source.readLong(),
                phone = source.readString(),
                isChatEnabled = if (source.readInt() == 0) null else source.readInt() != 0,
                isCallBack = source.readInt() != 0,
                isDelivery = source.readInt() != 0,
                banknotes = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    // Presizes the list with the count that was written just before the elements.
                    ArrayList<Int>(size).also {
                        for (i in 0 until size) {
                            it.add(source.readInt())
                        }
                    }
                },
                region = source.readString(),
                hideChildren = source.readInt() != 0,
                emailGate = source.readString(),
                countryId = source.readLong(),
                hasPromocodes = source.readInt() != 0,
                onlyCash = source.readInt() != 0,
                isPickup = source.readInt() != 0,
                deliveryTime = if (source.readInt() == 0) null else source.readInt(),
                isSelected = source.readInt() != 0,
                is24HourCall = source.readInt() != 0,
                callTimeFrom = source.readString(),
                callTimeTo = source.readString(),
                minDeliveryCart = source.readFloat(),
                isMinDeliveryCartAvailable = source.readInt() != 0
            )

            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
        }

        /**
         * Returns the first city whose name and text id both match. TextUtils.equals treats two
         * nulls as equal.
         */
        fun matchCity(cities: List<City>, cityName: String, textId: String): City {
            for (city in cities) {
                if (TextUtils.equals(city.cityName, cityName) &&
                    TextUtils.equals(city.textId, textId)
                ) {
                    return city
                }
            }
            // With no match the first city is returned, and an empty list throws
            // IndexOutOfBoundsException here.
            return cities[0]
        }
    }
}
