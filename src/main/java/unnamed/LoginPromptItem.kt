package unnamed

/**
 * The login prompt that heads the list of a reader who is not logged in. All such rows are equal.
 */
class LoginPromptItem : ListItem() {
    override val viewType = 2

    override fun equals(other: Any?): Boolean = other is LoginPromptItem

    override fun hashCode(): Int = viewType
}
