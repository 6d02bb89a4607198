package unnamed

/**
 * Fixes the type argument of ks7 to List<String>.
 */
internal class StringListToken : ks7<List<String>>()
