/*
 * Holds a successful result: the drawable, its request and CoilMetadata.
 */
package unnamed

import android.graphics.drawable.Drawable

data class SuccessResult(
    val drawable: Drawable,
    override val request: x73,
    val metadata: CoilMetadata
) : a83()
