/*
 * Sets up Glide's caches when Glide builds its instance: a disk cache in the app's internal cache
 * directory, plus a memory cache and a bitmap pool sized by Glide's own calculator.
 */
package com.belneza.kompas.official.util

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule

class GlideAppModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 100MB
        val diskCacheSize = (1024 * 1024 * 100).toLong()

        builder.run {
            setDiskCache(InternalCacheDiskCacheFactory(context, diskCacheSize))
            // MemorySizeCalculator derives both sizes from the device's memory and screen, and
            // they are read once here.
            val calculator = MemorySizeCalculator.Builder(context).build()
            setMemoryCache(LruResourceCache(calculator.memoryCacheSize.toLong()))
            setBitmapPool(LruBitmapPool(calculator.bitmapPoolSize.toLong()))
        }
    }
}
