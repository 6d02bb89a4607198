/*
 * Declares a RecyclerView item decoration with no overrides, so rows keep zero offsets.
 */
package com.belneza.kompas.official.util.decoration

import androidx.recyclerview.widget.RecyclerView

class SeparatorItemDecoration constructor() : RecyclerView.ItemDecoration()
