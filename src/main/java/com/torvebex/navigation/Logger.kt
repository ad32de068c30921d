/*
 * Debug-only logging to Logcat: d and e write only when the given context's app is debuggable. The
 * tag defaults to the caller location taken from the current stack trace. Long messages are split
 * into parts of MAX_LOG_LENGTH characters.
 */
package com.torvebex.navigation

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

object Logger {
    private const val MAX_LOG_LENGTH = 4000
    private const val CALL_STACK_INDEX = 4

    private fun getElementTag(element: StackTraceElement): String {
        return "(${element.fileName}:${element.lineNumber}) on ${element.methodName}"
    }

    /**
     * Builds a tag like (File.kt:42) on method from the stack frame at CALL_STACK_INDEX; a trace
     * shorter than that gives unknown_tag.
     */
    private val logTag: String
        get() {
            val stackTrace = Throwable().stackTrace

            val orNull = stackTrace.getOrNull(CALL_STACK_INDEX)
            return if (orNull != null) {
                getElementTag(orNull)
            } else {
                "unknown_tag"
            }
        }

    private fun isDebug(context: Context?): Boolean {
        // A null context counts as not debuggable, so nothing is logged.
        return context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }


    fun d(context: Context?, tag: String? = null, msg: String?, throwable: Throwable? = null) {
        if (isDebug(context)) {
            log(tag, Log.DEBUG, throwable, msg)
        }
    }

    fun e(context: Context?, tag: String? = null, msg: String?, throwable: Throwable? = null) {
        if (isDebug(context)) {
            log(tag, Log.ERROR, throwable, msg)
        }
    }

    private fun log(tag: String?, priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        var tag = tag ?: logTag

        var newMessage = message.takeUnless { it.isNullOrEmpty() }

        // An empty message with no throwable logs nothing; with a throwable, its stack trace
        // becomes the whole message.
        if (newMessage.isNullOrEmpty()) {
            if (t == null) {
                return
            }

            newMessage = getStackTraceString(t)
        } else {
            if (args.isNotEmpty()) {
                newMessage = String.format(newMessage, *args)
            }
            if (t != null) {
                newMessage += ("""
            ${getStackTraceString(t)}
            """.trimIndent())
            }
        }

            // Messages shorter than the limit go out whole. For example, a 9000-character message
            // is sent as parts of 4000, 4000 and 1000, and a message of exactly 4000 takes the
            // chunked path as a single part.
            if (newMessage.length < MAX_LOG_LENGTH) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, newMessage)
            } else {
                Log.println(priority, tag, newMessage)
            }
        } else {
            newMessage.chunked(MAX_LOG_LENGTH).forEach { part ->
                if (priority == Log.ASSERT) Log.wtf(tag, part) else Log.println(priority, tag, part)
            }
        }
    }

    private fun getStackTraceString(t: Throwable): String {
        val sw = StringWriter(256)
        // Flush before reading so that all printed text is in the StringWriter.
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }
}
