/*
 * A list entry that holds an author's name and job title, and compares and hashes entries by those
 * two strings.
 */
package unnamed

class AuthorName(val name: String, val jobTitle: String) : ListItem() {
    override val viewType: Int = 0

    override fun equals(other: Any?): Boolean {
        return this === other || other is AuthorName && name == other.name && jobTitle == other.jobTitle
    }

    override fun hashCode(): Int {
        // The hash starts from viewType, which is 0 for every instance, so it stays consistent
        // with equals, which ignores it.
        var result = viewType
        result = 31 * result + name.hashCode()
        result = 31 * result + jobTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthorName(viewType=$viewType, name=$name, jobTitle=$jobTitle)"
    }

}
