package com.belneza.kompas.official.util

import android.content.Context
import unnamed.c94
import unnamed.f60
import unnamed.g94
import unnamed.ia2
import unnamed.jw2
import unnamed.tj8

class GlideAppModule : f60() {

    override fun N(context: Context, builder: jw2) {
        // 100MB
        val diskCacheSize = (1024 * 1024 * 100).toLong()

        builder.run {
            i = ia2(tj8(context), diskCacheSize)
            f = g94(diskCacheSize)
            d = c94(diskCacheSize)
        }
    }
}
