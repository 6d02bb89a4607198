package com.belneza.kompas.official.databinding;

/**
 * The binding of R.layout.fragment_map, the venue map screen: the layout has no view that the
 * screen looks up.
 */
public final class MapBinding {
}
