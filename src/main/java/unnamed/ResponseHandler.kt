package unnamed

/** Handles a reply's body; [kind] 6 stores the account returned for the signed-in user. */
class ResponseHandler(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val user = (value as LoginResponse?)?.user ?: return
        if (kind == 6) AppPreferences.user = user
    }
}
