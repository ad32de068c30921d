package com.telriro.db

import com.telriro.util.Logger

private object ProductsWithComponentsErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Uses Logger's default tag, and the message names getProductsInIdList.
        Logger.e(message = "Error in getProductsInIdList: ${e.message}")
    }
}
