/*
 * Wraps logcat and Firebase Crashlytics behind one logging object. Debug, verbose, info and warn
 * calls reach logcat only when the app is debuggable. Errors go through logFabric, which writes to
 * logcat in debuggable builds and otherwise sends the message, a short call chain and user/city
 * keys to Crashlytics. When no tag is given, a tag of the form "(File:line) on method" is built
 * from a stack frame.
 */
package com.telriro.util

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.telriro.ApplicationProvider
import java.io.PrintWriter
import java.io.StringWriter

object Logger {

    /**
     * Logcat cuts long entries, so log splits messages into pieces of this size; a 9,000-character
     * message becomes entries of 4000, 4000 and 1000 characters.
     */
    private const val MAX_LOG_LENGTH = 4000
    /**
     * Index of the frame that getLogTag reads from the trace it captures itself; if that trace is
     * shorter, the tag falls back to "unknown_tag".
     */
    private const val CALL_STACK_INDEX = 4
    private const val USER = "user"
    private const val CITY = "city"
    /**
     * Read once, when the object is first used, so ApplicationProvider.appContext must already be
     * available by then; it gates d, v, i, w and the logcat branch of logFabric.
     */
    private var isDebug = (ApplicationProvider.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    private fun getElementTag(elementTag: StackTraceElement): String {
        return "(${elementTag.fileName}:${elementTag.lineNumber}) on ${elementTag.methodName}"
    }

    private fun getLogTag(): String {
        return Throwable().stackTrace
            .getOrNull(CALL_STACK_INDEX)?.let(::getElementTag)
            ?: "unknown_tag"
    }

    /**
     * d, v, i and w differ only in priority; a null tag makes log derive one from the stack.
     */
    fun d(tag: String? = null, message: String?, throwable: Throwable? = null) {
        if (isDebug) log(
            tag,
            Log.DEBUG,
            throwable,
            message
        )
    }

    fun v(tag: String? = null, message: String?, throwable: Throwable? = null) {
        if (isDebug) log(
            tag,
            Log.VERBOSE,
            throwable,
            message
        )
    }

    fun i(tag: String? = null, message: String?, throwable: Throwable? = null) {
        if (isDebug) log(
            tag,
            Log.INFO,
            throwable,
            message
        )
    }

    fun w(tag: String? = null, message: String?, throwable: Throwable? = null) {
        if (isDebug) log(
            tag,
            Log.WARN,
            throwable,
            message
        )
    }

    /**
     * Not gated here: logFabric itself chooses between logcat and Crashlytics.
     */
    fun e(tag: String? = null, message: String?, throwable: Throwable? = null) {
        logFabric(tag, message, throwable)
    }

    /**
     * Forwards the exception to Crashlytics in every build type, without the custom keys that
     * logFabric sets.
     */
    fun recordException(ex: Exception) {
        Firebase.crashlytics.recordException(ex)
    }
    private fun log(
        tag: String?,
        priority: Int,
        t: Throwable?,
        message: String?,
        vararg args: Any?
    ) {
        val logTag = tag ?: getLogTag()
        // A null or empty message with no throwable logs nothing; with a throwable, its stack
        // trace becomes the whole message.
        var msg = if (message.isNullOrEmpty()) {
            if (t == null) return
            getStackTraceString(t)
        } else {
            val formatted = if (args.isNotEmpty()) message.format(*args) else message
            if (t != null)
                formatted + """
            ${getStackTraceString(t)}
            """.trimIndent()
            else
                formatted
        }
        for (chunk in msg.chunked(MAX_LOG_LENGTH)) {
            if (priority == Log.ASSERT) {
                Log.wtf(logTag, chunk)
            } else {
                Log.println(priority, logTag, chunk)
            }
        }

    }

    private fun getStackTraceString(t: Throwable): String {
        val sw = StringWriter(256)
        // A PrintWriter without autoflush buffers, so the flush is needed before the StringWriter
        // is read.
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    /**
     * Measures how large a Bundle is once written to a Parcel; unlike d or i, these logcat calls
     * run in every build.
     */
    fun logBundleSize(tag: String, bundle: Bundle) {
        // The Parcel comes from a pool; the finally block recycles it even if writeBundle throws.
        val parcel: Parcel = Parcel.obtain()
        try {
            parcel.writeBundle(bundle)
            // For example, 150,000 bytes is about 146.5 KB, shown as "146", and exceeds 100, so it
            // is logged as an error and passed to logFabric; 800 bytes is shown as "< 1".
            val kb = parcel.dataSize() / 1024.0f
            val str =
                if (kb < 1.0f)
                    "< 1"
                else
                    kb
                    .toInt()
                    .toString()
            if (kb > 100f) {
                Log.e(tag, "parcel size: $str KB")
                logFabric(tag, "parcel size: $str KB")
            } else {
                Log.i(tag, "parcel size: $str KB")
            }
        } finally {
            parcel.recycle()
        }
    }

    // In release builds the message and a short call chain go to Crashlytics; in debug builds to logcat.
    private fun logFabric(tag: String?, errorMsg: String?, throwable: Throwable? = null) {
        var stackTrace = ""
        if (isDebug) {
            log(tag ?: getLogTag(), Log.ERROR, throwable, errorMsg)
            return
        }
        val sb = StringBuilder()
        // Reads at most four frames, indices 3 to 6; when the trace has 7 or fewer frames, the
        // loop runs to its end.
        var i = 3
        var end = if (Thread.currentThread().stackTrace.size > 7) i + 4
                    else Thread.currentThread().stackTrace.size
        try {
            while (i < end) {
                // Each pass captures the trace again at the same call depth, so the indices line
                // up. A frame such as "com.x.Foo.bar(Foo.kt:42)" is cut to "Foo.kt:42" and
                // appended as "Foo.42", with " - " between frames. Text in parentheses with no
                // dot, such as "Native Method", makes substring throw, and the catch then drops
                // the whole report.
                val singleStringInSt = Thread.currentThread().stackTrace[i++].toString()
                val clearString = singleStringInSt.substring(singleStringInSt.indexOf('(') + 1, singleStringInSt.length - 1)
                val pointI = clearString.indexOf('.')
                val newLineI = clearString.indexOf(':')
                val className = clearString.substring(0, pointI)
                val lineNumber = clearString.substring(newLineI + 1)
                sb.append(stackTrace)
                stackTrace = " - "
                sb.append(className).append('.').append(lineNumber)
            }
            stackTrace = sb.toString()
            val crashMessage = "Error msg: \n$errorMsg\n\nStackTrace:\n$stackTrace"
            val crashlytics = Firebase.crashlytics
            // Records the selected city text id, and only whether a token exists, never its value.
            crashlytics.setCustomKeys {
                key(CITY, ApplicationProvider.appDic.prefManager.cityTextId ?: "no_text_id")
                key(USER, if (ApplicationProvider.appDic.prefManager.token != null) "authenticated_user" else "no_authenticated_user")
            }
            // crashlytics.log adds the text to the session's Crashlytics log; it does not record
            // an exception by itself.
            crashlytics.log(crashMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
