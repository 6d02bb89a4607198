/*
 * Wraps another ElementDescriptor as its nullable form: structural queries go to the delegate,
 * while isNullable is forced true and the name gains a trailing '?'.
 */
package unnamed

class NullableDescriptor(val delegate: ElementDescriptor) : ElementDescriptor, ElementNamesHolder {
  override val nullableName: String = delegate.nullableName + '?'
  override val elementNames: Set<String> = collectElementNames(delegate)
  /**
   * These are getters, so they read the delegate each time, unlike the two names fixed at
   * construction.
   */
  override val annotations: List<Annotation> get() = delegate.annotations
  override val isInline: Boolean get() = delegate.isInline

  override fun isNullable(): Boolean = true
  override fun getKind(): ElementKind = delegate.kind
  override fun getElementsCount(): Int = delegate.elementsCount
  override fun getElementName(index: Int): String = delegate.getElementName(index)
  override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
  override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
  override fun getElementDescriptor(index: Int): ElementDescriptor = delegate.getElementDescriptor(index)
  override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)

  /**
   * Equality depends only on the delegate, so two wrappers over equal delegates are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NullableDescriptor) return false
    if (delegate != other.delegate) return false
    return true
  }

  override fun hashCode(): Int {
    // Multiplying by 31 keeps the hash apart from the delegate's own, except when that hash is
    // zero.
    return delegate.hashCode() * 31
  }

  override fun toString(): String {
    return "$delegate?"
  }
}
