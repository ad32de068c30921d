/*
 * Adds a mutable dialog button role to MaterialButton, NEUTRAL until set.
 */
package com.telriro.ui.core.dialog

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Both optional constructor arguments are covered by JvmOverloads, so the view can be inflated
 * from XML.
 */
class DialogMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {
    
    var purpose: GeneralDialogFragment.DialogAction.ButtonRole = GeneralDialogFragment.DialogAction.ButtonRole.NEUTRAL
}
