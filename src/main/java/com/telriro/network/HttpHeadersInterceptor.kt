/*
 * Rewrites and signs each request that passes through this OkHttp interceptor. localizedUrlBuilder
 * first replaces the locale and city placeholder segments. The request is then rebuilt with
 * session, installation, client, signature and API-version headers, plus a bearer Authorization
 * header only when a token is stored. The signature is an MD5 hex string over the original path
 * and query, a fixed key, the client ID and the session ID. Its settings come from
 * ApplicationProvider and the lazily resolved dic.
 */
package com.telriro.network

import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.network.model.City
import com.telriro.util.Logger

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HttpHeadersInterceptor : Interceptor {
	
	companion object {
		private const val API_VERSION_HEADER = "api-version"
		private const val CONTENT_TYPE = "Content-Type"
		private const val AUTHORIZATION = "Authorization"
		private const val X_DATA_SIGNATURE = "X-Data-Signature"
		private const val X_DATA_SESSION_ID = "X-Data-SessionId"
		private const val X_DATA_APPLICATION_ID = "X-Data-ApplicationId"
		private const val X_DATA_API_CLIENT_ID = "X-Data-ApiClientId"
		private const val API_VERSION = "2"
		private const val API_CLIENT_ID = "2"
		private const val SECRET_KEY = "YOUR_SECRET_KEY"
	}
	
	override fun intercept(chain: Interceptor.Chain): Response {
		val originalRequest: Request = chain.request()
		val urlBuilder = localizedUrlBuilder(originalRequest)
		val url = urlBuilder.build()
		// A missing installation ID is sent as an empty header value instead of leaving the header
		// out.
		val installationId = dic.prefManager.installationId ?: ""
		val newRequest = if (dic.prefManager.token != null)
			// The signature is computed from originalRequest, so placeholder segments are hashed
			// in their unreplaced form, not as they appear in the rewritten URL.
			originalRequest.newBuilder()
				.url(url)
				.header(X_DATA_SESSION_ID, ApplicationProvider.sessionId)
				.header(X_DATA_APPLICATION_ID, installationId)
				.header(X_DATA_API_CLIENT_ID, API_CLIENT_ID)
				.header(X_DATA_SIGNATURE, getSignatureHeader(originalRequest))
				.header(AUTHORIZATION, "Bearer ${dic.prefManager.token}")
				.header(API_VERSION_HEADER, API_VERSION).build()
		else
			originalRequest.newBuilder()
				.url(url)
				.header(X_DATA_SESSION_ID, ApplicationProvider.sessionId)
				.header(X_DATA_APPLICATION_ID, installationId)
				.header(X_DATA_API_CLIENT_ID, API_CLIENT_ID)
				.header(X_DATA_SIGNATURE, getSignatureHeader(originalRequest))
				.header(API_VERSION_HEADER, API_VERSION).build()
		Logger.d("HttpHeadersInterceptor", "${newRequest.method} ${newRequest.url}")
		return chain.proceed(newRequest)
	}
	
	/**
	 * Resolved on first use, so ApplicationProvider.appDic must be set before the first request
	 * reaches this interceptor.
	 */
	private val dic by lazy {
		ApplicationProvider.appDic
	}
	
	// Replaces the {locale} and {city} placeholder segments with the current values
	private fun localizedUrlBuilder(forRequest: Request): HttpUrl.Builder {
		val urlBuilder = forRequest.url.newBuilder()
		val segments = forRequest.url.pathSegments
		val segmentPlaceholder = ApplicationProvider.appContext.getString(R.string.url_localized)
		val localePlaceholder = String.format(segmentPlaceholder, BackendAPI.LOCALE_SEGMENT_PATH)
		val cityPlaceholder = String.format(segmentPlaceholder, BackendAPI.CITY_SEGMENT_PATH)
		val apiLanguage = dic.localization.appApiLanguage
		val cityTextId = dic.prefManager.cityTextId
		// Each segment is compared case-insensitively with the formatted placeholders and replaced
		// in place by index, so the number of path segments does not change.
		for (index in segments.indices) {
			if (localePlaceholder.equals(segments[index], true)) {
				urlBuilder.setPathSegment(index, apiLanguage)
			} else if (cityPlaceholder.equals(segments[index], true)) {
				// When no city is stored, the default city's text ID is used.
				urlBuilder.setPathSegment(index, cityTextId ?: City.getDefault().textId)
			}
		}
		return urlBuilder
	}
	
	/**
	 * encodedQuery is null when the URL has no query, and Kotlin string concatenation then inserts
	 * the text "null". For example, "/api/user" is hashed as "/api/user" + "null" + key + client
	 * ID + session ID.
	 */
	private fun getSignatureHeader(forRequest: Request) = md5(
		forRequest.url.encodedPath + forRequest.url.encodedQuery
			+ SECRET_KEY + API_CLIENT_ID + ApplicationProvider.sessionId
	)
	
	private fun md5(s: String) = try {
		val md = MessageDigest.getInstance("MD5")
		md.update(s.toByteArray())
		
		val sb = StringBuilder()
		for (aMessageDigest in md.digest()) {
			// Masking with 0xFF turns the signed byte into 0..255, so -1 becomes 255, which is
			// "ff". Values below 16, such as 10 ("a"), get a leading zero, so each byte yields two
			// characters and the 16-byte digest gives 32.
			val h = Integer.toHexString(0xFF and aMessageDigest.toInt())
			
			if (h.length < 2) {
				sb.append("0")
			}
			
			sb.append(h)
		}
		
		sb.toString()
	} catch (e: NoSuchAlgorithmException) {
		e.printStackTrace()
		""
	}
}
