/*
 * No-op base for text-change callbacks that also carry the changed view's id, so subclasses
 * override only the callbacks they need.
 */
package com.telriro.ui.core.textwatchers

import android.text.Editable

abstract class UITextWatcher {
    open fun beforeTextChanged(viewId: Int?, s: CharSequence?, start: Int, count: Int, after: Int) {
        return
    }

    open fun onTextChanged(viewId: Int?, s: CharSequence?, start: Int, before: Int, count: Int) {
        return
    }

    open fun afterTextChanged(viewId: Int?, s: Editable?) {
        return
    }
}
