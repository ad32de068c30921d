/*
 * Writes text into an EditText inside a TextInputLayout without animating the floating hint, and
 * skips the write when the text already matches.
 */
package com.telriro.ui.core.extensions

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setText(textView: EditText?, text: String?) {
    if (textView?.text?.toString().equals(text)) {
        return
    }
    // Animation is off only around the write, so the hint snaps to place here but still animates
    // on later user edits.
    isHintAnimationEnabled = false
    textView?.setText(text)
    isHintAnimationEnabled = true
}
