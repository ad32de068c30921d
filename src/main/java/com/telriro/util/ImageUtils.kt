package com.telriro.util

import android.widget.ImageView
import coil.load
import com.telriro.ApplicationProvider
import com.telriro.Configuration
import com.telriro.network.model.Image
import com.telriro.network.model.Product

/**
 * Loads server images into views. File names are relative to Configuration.serverImgUrl; a
 * product shows the image with the largest id. A null file name clears the view.
 */
object ImageUtils {

    fun processSmallImage(product: Product, imageView: ImageView, withCrossFade: Boolean) =
        load(Image.getMaxIdImage(product.images), imageView, withCrossFade)

    fun processSmallImage(filename: String?, imageView: ImageView, withCrossFade: Boolean) =
        load(filename, imageView, withCrossFade)

    fun processMiddleImage(filename: String?, imageView: ImageView, withCrossFade: Boolean) =
        load(filename, imageView, withCrossFade)

    fun processLargeImage(product: Product, imageView: ImageView, withCrossFade: Boolean) =
        load(Image.getMaxIdImage(product.images), imageView, withCrossFade)

    fun processLargeImage(filename: String?, imageView: ImageView, withCrossFade: Boolean) =
        load(filename, imageView, withCrossFade)

    private fun load(filename: String?, imageView: ImageView, withCrossFade: Boolean) {
        val url = filename?.let { Configuration.serverImgUrl + "/" + it.removePrefix("/") }
        imageView.load(url, ApplicationProvider.imageLoader) {
            crossfade(withCrossFade)
        }
    }
}
