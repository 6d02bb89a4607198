package unnamed

/**
 * Describes a successful file result that carries one path. It overrides the data class versions
 * of equality, hashing and the Success(filePath=...) text, and all three depend only on filePath.
 */
data class SuccessResult2(val filePath: String) : FileResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult2) return false

        if (filePath != other.filePath) return false

        return true
    }

    override fun hashCode(): Int {
        return filePath.hashCode()
    }

    override fun toString(): String {
        return "Success(filePath=$filePath)"
    }
}
