/*
 * Maps a User to a stored row and back, copying the profile, subscription, confirmation, linked id
 * and order fields one to one. Storing always sets the identifier to the fixed SINGLE_USER_ID.
 * Reading back passes the row's id as the first argument to User, so a round trip through storage
 * carries the value 1.
 */
package com.telriro.db.tables

import com.telriro.network.model.User

data class UserStored(var id: Long,
                      var name: String?,
                      var phone: String?,
                      var email: String?,
                      var birthDay: String?,
                      var sex: String?,
                      var smsSubscription: Boolean = true,
                      var emailSubscription: Boolean = true,
                      var emailConfirmed: String?,
                      var phoneConfirmed: String?,
                      var vkId: String?,
                      var fbId: String?,
                      var okId: String?,
                      var twId: String?,
                      var hasFranchise: Boolean,
                      var phoneSubscription: Boolean = true,
                      var uber: Boolean,
                      var orderCount: Int
) {

    fun convertToUser(): User {
        return User(id, name, phone, email, birthDay, sex, smsSubscription = smsSubscription, emailSubscription = emailSubscription,
                emailConfirmed = emailConfirmed, phoneConfirmed = phoneConfirmed, vkId = vkId, fbId = fbId, okId = okId, twId = twId,
                hasFranchise = hasFranchise, phoneSubscription = phoneSubscription, uber = uber, orderCount = orderCount)
    }


    companion object {
        /**
         * Every row built by convertFromUser gets this id, so converting a list of several users
         * yields rows that all share it.
         */
        const val SINGLE_USER_ID = 1L
        fun convertListToStored(users: List<User>): List<UserStored> {
            return users.map { convertFromUser(it) }
        }

        fun convertFromUser(user: User): UserStored {
            // The incoming User's own id is never read here.
            return UserStored(SINGLE_USER_ID, user.name, user.phone, user.email, user.birthDay, user.sex,
                    smsSubscription = user.smsSubscription, emailSubscription = user.emailSubscription,
                    emailConfirmed = user.emailConfirmed, phoneConfirmed = user.phoneConfirmed, vkId = user.vkId, fbId = user.fbId,
                    okId = user.okId, twId = user.twId, hasFranchise = user.hasFranchise, phoneSubscription = user.phoneSubscription,
                    uber = user.uber, orderCount = user.orderCount)
        }

    }


}
