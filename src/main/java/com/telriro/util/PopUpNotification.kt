/*
 * Builds a rounded text pop-up in code and shows it over the root view of the given Activity for a
 * set time. The StringRes overloads only resolve the text and pass it to the String versions.
 * showLikeToast draws a smaller toast-style bubble near the bottom, while show draws a larger
 * centered one. Each call makes its own PopupWindow and Timer, and posts the display to the main
 * thread. A timer task dismisses the window after the duration, and both that task and the dismiss
 * listener share the local timer variable, so whichever runs first cancels and clears it.
 */
package com.telriro.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LongDef
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.telriro.R
import com.telriro.extensions.setAllPadding
import com.telriro.extensions.setTextSizeInSp
import com.telriro.extensions.toPx
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

@Suppress("MemberVisibilityCanBePrivate")
@SuppressLint("InflateParams")
object PopUpNotification {

    /**
     * Resolves the string with the given context, so an unknown id throws from Resources before
     * any view is built.
     */
    fun show(@StringRes stringRes: Int, context: Context, @Duration duration: Long = Duration.SHORT) {
        val text = context.getString(stringRes)
        show(text, context, duration)
    }

    fun showLikeToast(
        @StringRes stringRes: Int,
        context: Context,
        @Duration duration: Long = Duration.SHORT
    ) {
        val text = context.getString(stringRes)
        showLikeToast(text, context, duration)
    }

    fun showLikeToast(text: String, context: Context, @Duration duration: Long = Duration.SHORT) {
        val layout = LinearLayout(context)
        val container = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val padding16 = 16f.toPx(context)
        layout.setAllPadding(padding16)
        layout.layoutParams = container
        layout.background =
            ContextCompat.getDrawable(context, R.drawable.drawable_pop_up_bg)

        // Tints the background drawable with the white color resource, composited with SRC_OVER
        // mode.
        layout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhite))
        layout.backgroundTintMode = PorterDuff.Mode.SRC_OVER

        val textView = TextView(context)
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        textView.gravity = Gravity.CENTER

        textView.layoutParams = lp
        textView.setTextSizeInSp(16f)
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(context, R.color.textColor1))

        layout.addView(textView)

        // Distance of the pop-up from the bottom edge of the screen
        val hierarchyPadding: Int = (DisplayInfo.heightPx(context) * .15).roundToInt()

        // Width is 90% of the display width, so 1080 px gives 972 px.
        val popUpWidth: Int = (DisplayInfo.widthPx(context) * .9f).roundToInt()

        // Height is the WRAP_CONTENT value set on the layout above, so the window fits the text
        // height. The bottom offset is 15% of the display height, so 2400 px gives 360 px.
        val popUp = PopupWindow(layout, popUpWidth, layout.layoutParams.height)
        popUp.isOutsideTouchable = true
        popUp.animationStyle = R.style.App_PopUpStyle

        // Nullable var captured by both the TimerTask and the dismiss listener. Setting it to null
        // turns a second cancel into a no-op.
        var timer: Timer? = Timer()
        // Showing is posted to the main thread. If the context is not an Activity, there is no
        // parent view and nothing is shown.
        Dispatching.mainAsync {
            val parent = ((context as? Activity)?.window?.decorView)?.rootView ?: return@mainAsync
            popUp.showAtLocation(
                parent,
                Gravity.BOTTOM,
                0,
                hierarchyPadding
            )
        }

        // One-shot task after duration milliseconds (SHORT 2000, LONG 4000). It runs on the
        // Timer's own thread, so the dismiss is posted back to the main thread. If the window is
        // not showing, for example when the context was not an Activity, the task stops the timer
        // itself.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                if (popUp.isShowing) {
                    Dispatching.mainAsync {
                        popUp.dismiss()
                    }
                } else {
                    Logger.d(message = "Timer was canceled")
                    timer?.cancel()
                    timer?.purge()
                    timer = null
                }
            }

        }, duration)

        // Runs on every dismissal, whether from the timer or any other cause, so the Timer thread
        // is cancelled even when the window closes before the delay ends.
        popUp.setOnDismissListener {
            Logger.d(message = "Timer was canceled")
            timer?.cancel()
            timer?.purge()
            timer = null
        }

    }


    fun show(text: String, context: Context, @Duration duration: Long = Duration.SHORT) {

        val layout = LinearLayout(context)
        val container = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The same converted 20 value is used as margins on all four sides of the layout's params.
        val topMargin20 = 20f.toPx(context)
        container.setMargins(topMargin20, topMargin20, topMargin20, topMargin20)
        val padding20 = 20f.toPx(context)

        layout.setAllPadding(padding20)

        layout.layoutParams = container
        layout.background =
            ContextCompat.getDrawable(context, R.drawable.drawable_pop_up_bg)

        val textView = TextView(context)
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        textView.gravity = Gravity.CENTER

        textView.layoutParams = lp
        textView.setTextSizeInSp(20f)
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))

        layout.addView(textView)

        // Width is 75% of the display width, so 1080 px gives 810 px, and the height again wraps
        // the content.
        val popUpWidth: Int = (DisplayInfo.widthPx(context) * .75).roundToInt()

        val popUp = PopupWindow(layout, popUpWidth, layout.layoutParams.height)
        popUp.isOutsideTouchable = true
        popUp.animationStyle = R.style.App_PopUpStyle

        var timer: Timer? = Timer()
        Dispatching.mainAsync {
            val parent = ((context as? Activity)?.window?.decorView)?.rootView ?: return@mainAsync
            // Centered on the root view with no offset, unlike the bottom placement in
            // showLikeToast.
            popUp.showAtLocation(
                parent,
                Gravity.CENTER,
                0,
                0
            )
        }

        // Same lifecycle as in showLikeToast: dismiss on the main thread if the window is showing,
        // otherwise cancel and drop the timer.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                if (popUp.isShowing) {
                    Dispatching.mainAsync {
                        popUp.dismiss()
                    }
                } else {
                    Logger.d(message = "Timer was canceled")
                    timer?.cancel()
                    timer?.purge()
                    timer = null
                }
            }

        }, duration)

        popUp.setOnDismissListener {
            Logger.d(message = "Timer was canceled")
            timer?.cancel()
            timer?.purge()
            timer = null
        }

    }

    @Target(
        AnnotationTarget.PROPERTY,
        AnnotationTarget.CLASS,
        AnnotationTarget.VALUE_PARAMETER
    )
    @Retention(AnnotationRetention.SOURCE)
    @LongDef(Duration.LONG, Duration.SHORT)
    annotation class Duration {
        companion object {
            /**
             * Values are milliseconds and are passed straight to Timer.schedule as the delay.
             */
            const val LONG: Long = 4_000L
            const val SHORT: Long = 2_000L
        }
    }
}
