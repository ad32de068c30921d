/*
 * Default cache subfolder name for ImageLoaderFactory's disk cache.
 */
@file:JvmName("ImageLoaderFactoryKt")

package com.telriro.util

internal const val CACHE_DIR_NAME = "AppImageCache"
