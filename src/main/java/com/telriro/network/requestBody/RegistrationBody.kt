/*
 * Holds sign-up fields with snake-case property names, so reflective Gson serialization would use
 * names such as birth_day and social_id directly as keys.
 */
package com.telriro.network.requestBody

class RegistrationBody(
    private val phone: String,
    private val password: String,
    private val code: Int,
    private val name: String,
    private val birth_day: String,
    private val sex: String,
    private val email: String,
    private val provider: String,
    private val social_id: String,
)
