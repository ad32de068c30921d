package com.telriro.network.domain

import com.telriro.network.model.User

/**
 * Данные для авторизации
 */
data class UserInfo(
        val token: String?,
        val user: User?
)
