/*
 * Collects numeric error codes: five standard HTTP statuses followed by backend-specific values.
 */
package com.telriro.network

object ErrorConstants {
	const val BAD_REQUEST = 400
	const val UNAUTHORIZED = 401
	const val NOT_FOUND = 404
	const val TOO_MANY_REQUESTS = 429
	const val INTERNAL_SERVER_ERROR = 500
	const val NOT_DELIVERY = 101
	const val STORE_DOES_NOT_WORK = 104
	/**
	 * Aliases UNAUTHORIZED, so a 401 matches both names.
	 */
	const val PHONE_CODE_INVALID = UNAUTHORIZED
	const val WRONG_SMS_CODE = 2
	const val ORDER_NOT_FOUND = 107
	const val TRANSACTION_ALREADY_REGISTERED = 108
	const val PICKUP_NOT_AVAILABLE = 112
	const val DELIVERY_NOT_AVAILABLE = 113
}
