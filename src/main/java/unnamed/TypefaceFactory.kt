/*
 * Creates Typeface objects for FontLoader: both overrides go through createTypeface, which returns
 * Typeface.DEFAULT for style 0, ll2.f and no family name. Otherwise it creates a base from the
 * family name, or DEFAULT, then applies weight.a, with italic only when style is 1.
 */
package unnamed

import android.graphics.Typeface

class TypefaceFactory : FontLoader {

    override fun resolveTypeface(fontFamily: iv2, weight: ll2, style: Int): Typeface {
        return createTypeface(fontFamily.f, weight, style)
    }

    override fun resolveDefaultTypeface(style: Int, weight: ll2): Typeface {
        return createTypeface(null, weight, style)
    }

    companion object {
        @JvmStatic
        fun createTypeface(familyName: String?, weight: ll2, style: Int): Typeface {
            if (style == 0 && weight == ll2.f && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val base = familyName?.let { Typeface.create(it, 0) } ?: Typeface.DEFAULT!!
            return Typeface.create(base, weight.a, style == 1)
        }
    }
}
