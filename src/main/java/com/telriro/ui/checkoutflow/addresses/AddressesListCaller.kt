package com.telriro.ui.checkoutflow.addresses

// список адресов может вызываться
// 1. При оформлении заказа для выбора адреса доставки
// 2. В кабинете для редактирования и удаления адресов
// отображение списка адресов в кабинете и при выборе адреса в корзине
// должно быть разным
enum class AddressesListCaller {
    /**
     * ORDER_ACTIVITY hides the edit icon in each row; CABINET_FRAGMENT shows it.
     */
    ORDER_ACTIVITY, CABINET_FRAGMENT
}
