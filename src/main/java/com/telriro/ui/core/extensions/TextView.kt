/*
 * Reports whether a TextView's displayed text, after any transformation such as password masking,
 * fits within the view's content width when measured as one unbroken line.
 */
package com.telriro.ui.core.extensions

import android.text.method.TransformationMethod
import android.widget.TextView
import kotlin.math.roundToInt

val TextView.isTextFitBounds: Boolean
    get() {
        val transformationMethod: TransformationMethod? = transformationMethod
        val text = (transformationMethod?.getTransformation(text, this) ?: text).toString()
        val textBounds: Int = paint.measureText(text).roundToInt()
        // Uses measuredWidth, so the result only holds after a measure pass; before it the width
        // is 0 and any text with width fails.
        val viewWidth: Int = measuredWidth - paddingEnd - paddingStart
        return textBounds <= viewWidth
    }
