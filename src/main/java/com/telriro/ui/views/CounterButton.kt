package com.telriro.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telriro.databinding.ButtonCounterBinding

/**
 * Minus button, count and plus button in a row (layout button_counter).
 */
class CounterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ButtonCounterBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding = ButtonCounterBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The minus button is enabled only above minCount, the plus button only below maxCount.
     */
    var minCount: Int = 0
        set(value) {
            field = value
            refreshButtons()
        }
    var maxCount: Int = Int.MAX_VALUE
        set(value) {
            field = value
            refreshButtons()
        }
    private var currentCount = 0

    fun setCount(count: Int) {
        currentCount = count
        binding.countInCart.text = count.toString()
        refreshButtons()
    }

    private fun refreshButtons() {
        binding.minus.isEnabled = currentCount > minCount
        binding.plus.isEnabled = currentCount < maxCount
    }

    fun setPlusBtnOnClickListener(listener: (View) -> Unit) {
        binding.plus.setOnClickListener { listener(it) }
    }

    fun setMinusBtnOnClickListener(listener: (View) -> Unit) {
        binding.minus.setOnClickListener { listener(it) }
    }
}
