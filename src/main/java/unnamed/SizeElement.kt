/*
 * Modifier element that carries four size bounds and the enforceIncoming flag into a SizeNode,
 * copying all five on create and on update. equals and hashCode cover the same five values, so
 * adding a field means changing create, update, equals and hashCode together.
 */
package unnamed

/**
 * Element that creates and updates a [SizeNode] with the given bounds; unset bounds are NaN.
 */
private class SizeElement(
    val minWidth: Float = Float.NaN,
    val minHeight: Float = Float.NaN,
    val maxWidth: Float = Float.NaN,
    val maxHeight: Float = Float.NaN,
    private val enforceIncoming: Boolean = true
) : ModifierNodeElement<SizeNode>() {
  override fun create(): SizeNode {
    val node = SizeNode()
    node.minWidth = minWidth
    node.minHeight = minHeight
    node.maxWidth = maxWidth
    node.maxHeight = maxHeight
    node.enforceIncoming = enforceIncoming
    return node
  }

  override fun update(node: SizeNode) {
    node.minWidth = minWidth
    node.minHeight = minHeight
    node.maxWidth = maxWidth
    node.maxHeight = maxHeight
    node.enforceIncoming = enforceIncoming
  }

  override fun hashCode(): Int {
    // Float.hashCode maps every NaN to one value, so elements with the same unset bounds hash
    // alike.
    var result = minWidth.hashCode()
    result = 31 * result + minHeight.hashCode()
    result = 31 * result + maxWidth.hashCode()
    result = 31 * result + maxHeight.hashCode()
    result = 31 * result + enforceIncoming.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SizeElement) return false

    // Bounds are compared with areFloatsEqual rather than ==, under which Kotlin treats NaN as
    // unequal to itself.
    if (
        !minWidth.areFloatsEqual(other.minWidth) ||
            !minHeight.areFloatsEqual(other.minHeight)
    )
      return false

    if (
        !maxWidth.areFloatsEqual(other.maxWidth) ||
            !maxHeight.areFloatsEqual(other.maxHeight)
    )
      return false

    return enforceIncoming == other.enforceIncoming
  }
}
