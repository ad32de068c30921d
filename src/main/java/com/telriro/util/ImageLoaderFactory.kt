/*
 * Builds Coil image loaders with a memory cache of a quarter of available memory and a disk cache
 * capped at 2 percent, kept in a named subfolder of the app cache directory.
 */
package com.telriro.util

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache

class ImageLoaderFactory(private val context: Context, private val cachedDir: String = CACHE_DIR_NAME) : coil.ImageLoaderFactory {
  override fun newImageLoader(): ImageLoader {
    Logger.d("ImageLoaderFactory", "Creating a new image loader")
    return ImageLoader.Builder(context)
      .memoryCache {
        MemoryCache.Builder(context)
          .maxSizePercent(.25)
          .build()
      }
      .diskCache {
        DiskCache.Builder()
          .directory(context.cacheDir.resolve(cachedDir))
          .maxSizePercent(.02)
          .build()
      }
      .build()
  }
}
