package com.telriro.ui

/**
 * Делегат, обеспечивающий вызов метода показа экрана выбора ГОРОДА.
 */
class SelectCityDelegate(private val command: () -> Unit) {

    /**
     * Вызывает метод показа экрана выбора ГОРОДА.
     */
    fun showCityListForResult() {
        command()
    }

}
