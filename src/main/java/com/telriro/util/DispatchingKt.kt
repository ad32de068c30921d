/*
 * Tells whether a thread is the main looper's thread.
 */
@file:JvmName("DispatchingKt")

package com.telriro.util

import android.os.Looper

fun Thread.isMainThread() = Looper.getMainLooper().thread == this
