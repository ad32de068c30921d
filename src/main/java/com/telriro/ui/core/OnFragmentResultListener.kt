package com.telriro.ui.core

/**
 * FlowBottomSheetFragment implements both methods with empty bodies.
 */
interface OnFragmentResultListener {
    /**
     * Обработка результата [result] с ключом [requestKey] от дочерних фрагментов.
     */
    fun onFragmentResultListener(requestKey: String, result: FragmentResult, userData: Any?)

    /**
     * Регистрация слушателя результатов фрагментов.
     */
    fun setupFragmentResultListener()
}
