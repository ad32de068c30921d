/*
 * Keeps routers in a map under keys prefixed with DefaultKey_ and logs the key list on each get,
 * put and remove. A single shared store comes from the companion's instance(context), which keeps
 * only the first context given.
 */
package com.torvebex.navigation.router

import android.content.Context
import com.torvebex.navigation.Logger
import com.torvebex.navigation.core.SingletonHolder
import com.torvebex.navigation.getOrNull

class RouterStore constructor(private val context: Context) {

    private val routers = hashMapOf<String, Router>()

    private fun preparedKey(key: String) = "${DEFAULT_KEY}_$key"

    fun get(key: String): Router? {
        Logger.d(context, "routerStore", routers.keys.toList().toString())
        return routers.getOrNull(preparedKey(key))
    }

    fun put(key: String, router: Router) {
        routers[preparedKey(key)] = router
        Logger.d(context, "routerStore", routers.keys.toList().toString())
    }

    fun remove(key: String) {
        routers.remove(preparedKey(key))
        Logger.d(context, "routerStore", routers.keys.toList().toString())
    }

    fun clear() {
        routers.clear()
    }

    companion object : SingletonHolder<RouterStore, Context>(::RouterStore) {
        private const val DEFAULT_KEY = "DefaultKey"
    }

}
