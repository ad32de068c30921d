/*
 * Carries a push identifier, sent under the key uuid through its annotation.
 */
package com.telriro.network.requestBody

import com.google.gson.annotations.SerializedName

class PushNotificationBodyRequest(
    @SerializedName("uuid") val pushId: String,
)
