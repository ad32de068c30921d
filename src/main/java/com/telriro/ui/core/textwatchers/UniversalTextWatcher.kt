/*
 * Bridges Android TextWatcher callbacks from any number of EditTexts to a single UITextWatcher and
 * tags each callback with the source view's id. addWatcher creates one listener per call and
 * records it under the view id in mListeners, so removeWatchers can later detach every listener
 * for that view. The delegate is held weakly; once it is collected, the listeners stay attached
 * but forward nothing.
 */
package com.telriro.ui.core.textwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.telriro.extensions.getOrNull
import java.lang.ref.WeakReference

class UniversalTextWatcher(watcher: UITextWatcher) {

    private val nextDelegate: WeakReference<UITextWatcher> = WeakReference<UITextWatcher>(watcher)
    private val mListeners = HashMap<Int, MutableList<TextWatcher>>()

    /**
     * The view id is read once here and captured by the listener, so changing the view's id later
     * does not affect forwarding or removal.
     */
    fun addWatcher(editText: EditText?) {
        editText?.let { editTextA ->
            val viewId = editTextA.id

            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    nextDelegate.get()?.beforeTextChanged(viewId, s, start, count, after)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    nextDelegate.get()?.onTextChanged(viewId, s, start, before, count)
                }

                override fun afterTextChanged(s: Editable?) {
                    nextDelegate.get()?.afterTextChanged(viewId, s)
                }
            }

            // Calling addWatcher twice for the same view attaches a second listener, so each
            // change is forwarded twice until removeWatchers runs.
            mListeners.getOrNull(key = viewId)?.add(watcher) ?: run { mListeners[viewId] = mutableListOf(watcher) }
            editTextA.addTextChangedListener(watcher)
        }
    }

    fun removeWatchers(editText: EditText?) {
        // A null editText looks up a null key, which is never stored because ids are non-null
        // Ints, so nothing is removed.
        mListeners.remove(key = editText?.id)?.forEach { watcher ->
            editText?.removeTextChangedListener(watcher)
        }
    }
}
