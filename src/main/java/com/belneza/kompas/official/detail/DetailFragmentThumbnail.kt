/*
 * Starts a Glide bitmap load and returns at once. Calling get() on the returned target blocks
 * until the bitmap is ready, so call it off the main thread.
 */
package com.belneza.kompas.official.detail

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget

internal fun DetailFragment.loadThumbnail(thumbnail: String): FutureTarget<Bitmap> {
    return Glide.with(requireContext())
        .asBitmap()
        .load(thumbnail)
        .submit()
}
