package unnamed

/**
 * This string followed by middle and end, e.g. "<body>".concatStrings(block, "</body>").
 */
fun String.concatStrings(middle: String, end: String): String = this + middle + end
