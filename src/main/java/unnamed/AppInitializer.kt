package unnamed

/**
 * The messaging SDK's entry as the login reaches it: the reader's identifiers. The SDK itself is
 * served by no registry here, so they are only kept.
 */
class AppInitializer private constructor() {
    var identifierSet: IdentifierSet? = null

    fun setIdentifiers(identifiers: IdentifierSet) {
        identifierSet = identifiers
    }

    companion object {
        private val instance = AppInitializer()

        @JvmStatic
        fun getInstance() = instance
    }
}
