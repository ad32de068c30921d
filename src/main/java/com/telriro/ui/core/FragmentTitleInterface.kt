package com.telriro.ui.core

import androidx.annotation.StringRes

/**
 * Интерфейс для фрагментов.
 * Подразумеваем возможность изменения Заголовка.
 */
interface FragmentTitleInterface {
    /**
     * FlowBottomSheetFragment.currentFragmentTitle reads this for the fragment in the flow
     * container.
     */
    fun getFragmentTitle(): String
    fun setFragmentTitle(@StringRes titleId: Int)
    fun setFragmentTitle(title: String)
}
