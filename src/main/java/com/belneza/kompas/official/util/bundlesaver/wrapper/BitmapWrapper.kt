/*
 * Carries a Bitmap through a Parcel, and so through a Bundle, by flattening it to its width,
 * height, config index and raw pixel bytes. writeToParcel writes these four values. The Parcel
 * constructor rebuilds the Bitmap through readBitmap, which must read them in exactly the same
 * order.
 */
package com.belneza.kompas.official.util.bundlesaver.wrapper

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import java.nio.ByteBuffer
import unnamed.BitmapConfigTable
import unnamed.BitmapWrapperCreator

/**
 * Wrapper to hold a Bitmap instance than can be used holding into a bundle.
 */
class BitmapWrapper(internal val bitmap: Bitmap) : Parcelable {

    constructor(parcel: Parcel) : this(readBitmap(parcel))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val byteBuffer = ByteBuffer.allocate(bitmap.allocationByteCount)
        bitmap.copyPixelsToBuffer(byteBuffer)

        dest.writeInt(bitmap.width)
        dest.writeInt(bitmap.height)
        // A Bitmap with no config is recorded as ARGB_8888; readBitmap turns this ordinal back
        // into a config through BitmapConfigTable.configs.
        dest.writeInt((bitmap.config ?: Bitmap.Config.ARGB_8888).ordinal)
        dest.writeByteArray(byteBuffer.array())
    }

    companion object {
        @JvmField
        val CREATOR = BitmapWrapperCreator()

        private fun readBitmap(parcel: Parcel): Bitmap {
            val (width, height, config) = Triple(parcel.readInt(), parcel.readInt(), BitmapConfigTable.configs[parcel.readInt()] as Bitmap.Config)
            return Bitmap.createBitmap(width, height, config).apply {
                // A null array leaves the new bitmap without any copied pixels.
                parcel.createByteArray()?.let { byteArray -> ByteBuffer.wrap(byteArray).let { byteBuffer -> copyPixelsFromBuffer(byteBuffer) } }
            }
        }
    }
}
