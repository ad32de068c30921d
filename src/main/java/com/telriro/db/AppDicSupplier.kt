/*
 * Supplies the application's DI container by reading ApplicationProvider.appDic each time it is
 * invoked.
 */
package com.telriro.db

import com.telriro.ApplicationProvider
import com.telriro.di.DIContainerInterface

// Custom lambda for accessing ApplicationProvider.appDic
object AppDicSupplier : () -> DIContainerInterface {
    override fun invoke(): DIContainerInterface {
        return ApplicationProvider.appDic
    }
}
