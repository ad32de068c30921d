package com.telriro.db

import com.telriro.db.tables.ProductStored
import com.telriro.network.model.Product

/**
 * The conversion is delegated entirely to ProductStored.convertListToProducts, with no added
 * logic.
 */
private class ProductsWithComponentsConverter :
    (List<ProductStored>) -> List<Product> by ProductStored.Companion::convertListToProducts
