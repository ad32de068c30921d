package com.telriro.ui.catalogflow.constructor

import com.telriro.network.model.Product

/**
 * A constructor component that knows its row in the toppings list, which is what ToppingDiff
 * compares.
 */
class ConstructorProduct(val positionInList: Int) : Product()
