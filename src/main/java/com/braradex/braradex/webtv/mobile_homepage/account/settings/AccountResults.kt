package com.braradex.braradex.webtv.mobile_homepage.account.settings

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.database.objects.personal_activity_objects.UserSettingsObject

/**
 * The server answers a refused change with HTTP 200 and a non-200 status_code, so a call counts
 * as done only when both the transport and the envelope say so.
 */
internal fun ErrorHandling<ResponseObject<*>>.succeeded(): Boolean =
    status == ErrorHandling.Status.SUCCESS && data?.statusCode == 200

/**
 * The text to show for the result: the server's extra_data (e.g. "Wrong PIN"), else its error
 * description, else the transport error.
 */
internal fun ErrorHandling<ResponseObject<*>>.resultMessage(): String? =
    data?.extraData?.takeIf { it.isNotEmpty() }
        ?: data?.errorDescription?.takeIf { it.isNotEmpty() }
        ?: message

/**
 * The first settings object of the response as JSON, read by the keys the server sends
 * (pin, showadult, player, notifications), or null when there is none.
 */
internal fun ErrorHandling<ResponseObject<UserSettingsObject>>.settingsJson(): JsonObject? {
    if (!succeeded()) return null
    val settings = data?.response_object?.firstOrNull() ?: return null
    return Gson().toJsonTree(settings).asJsonObject
}

internal fun JsonObject.string(key: String, default: String = ""): String =
    get(key)?.takeIf { !it.isJsonNull }?.asString ?: default

/**
 * showadult may come as a boolean, as "true"/"false" or as 1/0.
 */
internal fun JsonObject.flag(key: String): Boolean {
    val value = get(key)?.takeIf { !it.isJsonNull } ?: return false
    return value.asString.let { it == "true" || it == "1" }
}
