/*
 * Passes a user to the listener, but sends null instead when the user reports isEmpty(), so the
 * listener sees "no user" as null.
 */
package com.telriro.db

import com.telriro.network.model.User

import io.reactivex.functions.Consumer

internal class UserConsumer(private val listener: Consumer<User?>) : (User) -> Unit {

    override fun invoke(value: User) { listener.accept(if (value.isEmpty()) null else value) }
}
