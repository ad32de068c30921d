/*
 * Lazily creates one instance per holder using double-checked locking. The volatile field gives a
 * lock-free fast path, and creation runs under the holder's lock.
 */
package com.telriro.util

open class SingletonHolder<T: Any, in A>(
    creator: (A) -> T
) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    @Suppress("VariableInitializerIsRedundant")
    protected var instance: T? = null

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
                // Only the first caller's arg is used and later args are ignored. The creator is
                // then cleared so the references it captured can be collected.
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }

}
