/*
 * Image state for a failed load: optional painter plus the error result.
 */
package unnamed

data class ErrorState(
    override val painter: Painter?,
    val result: ErrorResult
) : ImageState() {
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
