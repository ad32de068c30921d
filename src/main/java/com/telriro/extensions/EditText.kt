package com.telriro.extensions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/**
 * A tap on the end (right) compound drawable clears the text and calls [onCleared]. Each text
 * change is passed to [onChanged] when it is not null.
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.makeClearableEditText(onChanged: ((String) -> Unit)?, onCleared: () -> Unit) {
    onChanged?.let { changed ->
        doAfterTextChanged { changed(it?.toString().orEmpty()) }
    }
    setOnTouchListener { _, event ->
        val clearIcon = compoundDrawables[2]
        if (clearIcon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingRight - clearIcon.bounds.width()
        ) {
            setText("")
            onCleared()
            true
        } else {
            false
        }
    }
}
