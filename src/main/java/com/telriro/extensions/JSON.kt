/*
 * Converts org.json arrays and objects into Kotlin collections, skipping failures rather than
 * throwing.
 */
package com.telriro.extensions

import org.json.JSONArray
import org.json.JSONObject

fun <T : Any> JSONArray.toList(): List<T> {
    val list = arrayListOf<T>()
    try {
        for (index in 0 until length()) {
            // Null slots are skipped, and if a step throws, the items gathered so far are
            // returned.
            opt(index)?.run { list.add(this as T) }
        }
    }
    catch (e: Exception) {

    }

    return list
}

fun JSONObject.toHashMap(): HashMap<String, Any> {
    val iterator: Iterator<String> = keys()
    val hashObject = HashMap<String, Any>()
    while (iterator.hasNext()) {
        // A key whose value cannot be read is left out, and the loop goes on.
        try {
            val nextKey: String = iterator.next()
            val value: Any = get(nextKey)
            hashObject[nextKey] = value
        } catch (e: Exception) {

        }
    }
    return hashObject
}
