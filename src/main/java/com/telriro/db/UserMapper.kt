package com.telriro.db

import com.telriro.db.tables.UserStored
import com.telriro.network.model.User

/**
 * Only the first stored row is read; any further rows are ignored.
 */
internal object UserMapper : (List<UserStored>) -> User {
    override fun invoke(value: List<UserStored>): User {
        // An all-default User stands for "no user stored"
        return if (value.isNotEmpty()) value[0].convertToUser() else User()
    }
}
