package com.telriro.ui.views

import android.content.Context
import android.util.AttributeSet
import com.telriro.R
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * A row of outlined buttons of which one can be checked, such as the variants of a product.
 */
class SegmentedControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonToggleGroupStyle
) : MaterialButtonToggleGroup(context, attrs, defStyleAttr)
