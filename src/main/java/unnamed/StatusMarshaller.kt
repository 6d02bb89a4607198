package unnamed

/**
 * Writes a call status as ASCII bytes for a header, and reads it back.
 */
interface StatusMarshaller {
    fun parseAsciiBytes(bytes: ByteArray): Any

    fun toAsciiBytes(source: Any?): ByteArray
}
