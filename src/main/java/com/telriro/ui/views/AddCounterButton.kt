package com.telriro.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.telriro.databinding.ViewAddCounterBtnBinding

/**
 * A main button (such as "Buy") that gives way to a counter once the count is above zero
 * (layout view_add_counter_btn).
 */
class AddCounterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAddCounterBtnBinding.inflate(LayoutInflater.from(context), this, true)

    val mainBtn: MaterialButton get() = binding.mainBtn

    /**
     * Zero shows the main button; a positive count shows the counter with that count.
     */
    fun setCount(count: Int) {
        binding.counterLayout.setCount(count)
        binding.counterLayout.isVisible = count > 0
        binding.mainBtn.isVisible = count <= 0
    }

    fun setMainText(@StringRes textId: Int) {
        binding.mainBtn.setText(textId)
    }

    fun setMainOnClickListener(listener: (View) -> Unit) {
        binding.mainBtn.setOnClickListener { listener(it) }
    }

    fun setPlusBtnOnClickListener(listener: (View) -> Unit) {
        binding.counterLayout.setPlusBtnOnClickListener(listener)
    }

    fun setMinusBtnOnClickListener(listener: (View) -> Unit) {
        binding.counterLayout.setMinusBtnOnClickListener(listener)
    }
}
