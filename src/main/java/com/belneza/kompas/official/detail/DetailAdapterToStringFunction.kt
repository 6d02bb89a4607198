/*
 * Wraps a nullable value as a function that returns its toString() text, so a null receiver yields
 * "null".
 */
package com.belneza.kompas.official.detail

private class DetailAdapterToStringFunction(private val receiver: Any?) : () -> String {
    override fun invoke(): String {
        return receiver.toString()
    }
}
