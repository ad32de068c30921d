/*
 * Resource lookups that return null instead of throwing when the context or id is null, or when
 * the lookup fails.
 */
package com.telriro.util

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

object ResUtil {

    fun getStringArrayOrNull(
        ctx: Context?,
        @ArrayRes arrayRes: Int
    ): Array<String>? {
        if (ctx == null) return null
        return try {
            // Any exception, such as Resources.NotFoundException for an unknown id, becomes null.
            ctx.resources?.getStringArray(arrayRes)
        } catch (e: Exception) {
            null
        }
    }

    fun getStringOrNull(ctx: Context?, @StringRes stringRes: Int?): String? {
        if (stringRes == null) return null
        if (ctx == null) return null
        return try {
            ctx.resources?.getString(stringRes)
        } catch (e: Exception) {
            null
        }
    }

}
