/*
 * Lazily builds one instance from the first argument passed, using double-checked locking on the
 * volatile field; later arguments are ignored and the creator is dropped once used.
 */
package com.torvebex.navigation.core

open class SingletonHolder<T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile protected var instance: T? = null

    fun instance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!.invoke(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
