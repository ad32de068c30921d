/*
 * Exposes UserStored.convertToUser as a function object by delegating to the method reference.
 */
package com.telriro.db

import com.telriro.db.tables.UserStored
import com.telriro.network.model.User

private object UserStoredToUserConverter : (UserStored) -> User by UserStored::convertToUser
