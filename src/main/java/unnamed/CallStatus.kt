package unnamed

/**
 * The status a call ends with: a numbered code and an optional description.
 */
class CallStatus(val code: Code, val description: String? = null) {

    fun withDescription(description: String): CallStatus = CallStatus(code, description)

    class Code(val value: Int) {
        /** The code as its decimal digits in ASCII. */
        val asciiBytes: ByteArray = value.toString().toByteArray(Charsets.US_ASCII)
    }

    companion object {
        /** One status for each code 0 to 16, indexed by code. */
        val BY_CODE: List<CallStatus> = List(17) { CallStatus(Code(it)) }
        val OK: CallStatus = BY_CODE[0]
        val UNKNOWN: CallStatus = BY_CODE[2]
    }
}
