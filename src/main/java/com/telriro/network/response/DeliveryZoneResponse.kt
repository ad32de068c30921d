/*
 * Turns a GeoJSON-like delivery zone payload into lists of DeliveryZone through a custom Gson
 * deserializer. The Deserializer walks data.zone.features and reads each feature's geometry type
 * and coordinates. A Polygon becomes one DeliveryZone, and a MultiPolygon becomes one DeliveryZone
 * per polygon, all with the same color. A feature with a null geometry, missing coordinates or
 * another type turns the whole result into a response with no data and without the parsed code.
 * zones then reads only the first feature's zones.
 */
package com.telriro.network.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.DeliveryZone
import java.lang.reflect.Type

class DeliveryZoneResponse(
    val data: Data? = null
) : NetBaseResponse() {

    /**
     * Only the first feature counts here. Later features are parsed but not exposed, and an empty
     * feature list gives null.
     */
    val zones: List<DeliveryZone>?
        get() = data?.zone?.features?.getOrNull(0)?.geometry?.coordinates

// ---------- static fields ---------------------------------------------------

    companion object {
        private const val POLYGON: String = "Polygon"
        private const val MULTI_POLYGON: String = "MultiPolygon"
        private const val ZONE_COLOR = "#7d95B9C7"
    }

// ---------- data ------------------------------------------------------------

    class Data (val zone: Zone?)

    class Zone (val features: List<Feature>?)

    class Feature (val geometry: Geometry?)

    class Geometry (val coordinates: List<DeliveryZone>?)

// ---------- Deserializer ----------------------------------------------------

    class Deserializer : JsonDeserializer<DeliveryZoneResponse> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext)
            : DeliveryZoneResponse {
            // takeUnless filters out explicit JSON nulls so asJsonObject is never called on them.
            // A missing key already yields null.
            val data = json.asJsonObject.get("data")?.takeUnless { it.isJsonNull }?.asJsonObject
            val zone = data?.get("zone")?.takeUnless { it.isJsonNull }?.asJsonObject
            // A missing code becomes -1. It is copied only onto a fully parsed response.
            val code = json.asJsonObject.get("code")?.asInt ?: -1

            val features: MutableList<Feature> = ArrayList()
            val featureArray = zone?.get("features")?.asJsonArray

            // Without a features array, the result has null data, so zones is null.
            if (featureArray == null) {
                return DeliveryZoneResponse()
            } else {
                // An empty array skips the loop and yields data with no features, which zones also
                // reads as null.
                for (feature in featureArray) {
                    val geometry = feature.asJsonObject.get("geometry")
                    // A single feature with a JSON null geometry discards every feature parsed so
                    // far and returns an empty response.
                    if (geometry.isJsonNull) {
                        return DeliveryZoneResponse()
                    }

                    val type = geometry.asJsonObject.get("type")
                    val coordinates = geometry.asJsonObject.get("coordinates")
                    // Only a missing coordinates key is caught here. The type is read as a string
                    // in the when below.
                    if (coordinates == null) {
                        return DeliveryZoneResponse()
                    }

                    // For example, a Polygon with coordinates [[[1,2],[3,4],[5,6]]] becomes one
                    // DeliveryZone holding one ring of three points. A MultiPolygon that wraps the
                    // same array once more gives one zone per outer element.
                    val feature: Feature = when (type.asString) {
                        POLYGON -> {
                            val deliveryZones = parsePolygon(coordinates)
                            Feature(
                                geometry = Geometry(deliveryZones)
                            )
                        }
                        MULTI_POLYGON -> {
                            val deliveryZones = parseMultiPolygon(coordinates)
                            Feature(
                                geometry = Geometry(deliveryZones)
                            )
                        }
                        else -> return DeliveryZoneResponse()
                    }

                    features.add(feature)
                }
            }

            val dataResponse = Data(
                zone = Zone(
                    features = features
                )
            )
            val response = DeliveryZoneResponse(
                data = dataResponse
            )
            // Reached only after every feature has parsed, so only a complete response carries the
            // server code.
            response.code = code
            return response
        }

        /**
         * A Polygon's coordinates are its list of rings, so the whole element becomes the polygons
         * of a single zone.
         */
        private fun parsePolygon(coordinates: JsonElement)
            : List<DeliveryZone> {
            return listOf(
                DeliveryZone(
                    polygons = processMultipolygon(coordinates),
                    color = ZONE_COLOR
                )
            )
        }

        /**
         * Each element of a MultiPolygon's coordinates holds one polygon's rings and becomes its
         * own zone.
         */
        private fun parseMultiPolygon(coordinates: JsonElement)
            : List<DeliveryZone> {
            return coordinates.asJsonArray.map {
                DeliveryZone(
                    polygons = processMultipolygon(it),
                    color = ZONE_COLOR
                )
            }
        }

        /**
         * Reads one ring of points and keeps the first two numbers of each point, ignoring any
         * more. For example, [30.5, 50.4, 100] becomes [30.5, 50.4].
         */
        private fun processSinglePolygon(json: JsonElement)
            : List<DoubleArray> {
            return json.asJsonArray.map {
                doubleArrayOf(
                    it.asJsonArray.get(0).asDouble,
                    it.asJsonArray.get(1).asDouble
                )
            }
        }

        /**
         * Maps each ring in a polygon's coordinate array to its list of points through
         * processSinglePolygon.
         */
        private fun processMultipolygon(json: JsonElement)
            : List<List<DoubleArray>> {
            return json.asJsonArray.map {
                processSinglePolygon(it)
            }
        }
    }

}
