/*
 * Wraps a response whose data object maps directly onto UserBonuses, which is exposed as
 * userBonuses.
 */
package com.telriro.network.response

import com.telriro.network.base.NetBaseResponse
import com.telriro.network.model.UserBonuses

class UserBonusesResponse : NetBaseResponse() {
    private val data: UserBonuses? = null
    get() = field

    val userBonuses get() = data
}
