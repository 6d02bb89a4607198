/*
 * Contract for anything whose text size can be shifted by a float offset.
 */
package com.belneza.kompas.official.detail

interface AdjustableTextSize {
    fun adjustTextSize(offsetBy: Float)
}
