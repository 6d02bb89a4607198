/*
 * A fixed descriptor built from a DescriptorBuilder. It copies element names, child descriptors,
 * annotations and optionality into arrays indexed by element position, and adds a name-to-index
 * map. Index lookups read these arrays directly, while equality and hashing use only the serial
 * name, type parameters and each element's serial name and kind.
 */
package unnamed

class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: ResultKt,
    override val elementsCount: Int,
    typeParameters: List<ElementDescriptor>,
    builder: DescriptorBuilder
) : ElementDescriptor, DescriptorMarker {

    override val annotations: List<Annotation> = builder.annotations
    /**
     * toHashSet and toTypedArray make new collections, so later changes to the builder's element
     * lists do not show up in these fields.
     */
    override val elementNameSet: Set<String> = builder.elementNames.toHashSet()
    private val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<ElementDescriptor> = builder.elementDescriptors.toDescriptorArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptional: BooleanArray = builder.elementOptionality.toBooleanArray()

    /**
     * If names repeat, associate keeps the last index: names a, b, a map a to 2.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex().associate { it.value to it.index }
    private val typeParameters: Array<ElementDescriptor> = typeParameters.toDescriptorArray()
    /**
     * The hash is computed once, on first use, from the type parameters alone. Descriptors that
     * are equal under equals therefore always share a hash, even though many unequal descriptors
     * can share one too.
     */
    private val hashLazy = lazy { ElementDescriptor.hashCodeImpl(this.typeParameters) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The comparison ignores element names, annotations and optionality; it checks only each
        // element's serialName and kind.
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameters.contentEquals(other.typeParameters)) return false
        if (elementsCount != other.elementsCount) return false
        for (index in 0 until elementsCount) {
            if (elementDescriptors[index].serialName != other.getElementDescriptor(index).serialName ||
                elementDescriptors[index].kind != other.getElementDescriptor(index).kind
            ) return false
        }
        return true
    }

    override fun hashCode(): Int = hashLazy.value

    /**
     * An unknown name returns -3 instead of throwing.
     */
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3
    /**
     * An index outside 0 until elementsCount throws ArrayIndexOutOfBoundsException here and in the
     * other index-based getters.
     */
    override fun getElementName(index: Int): String = elementNames[index]
    override fun isNullable(): Boolean = false
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun getElementDescriptor(index: Int): ElementDescriptor = elementDescriptors[index]

    /**
     * The output looks like Point(x: Int, y: Int): each element's name followed by its child
     * descriptor's serialName.
     */
    override fun toString(): String = (0 until elementsCount)
        .joinToString(", ", prefix = "$serialName(", postfix = ")", transform = {
            getElementName(it) + ": " + elementDescriptors[it].serialName
        })

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]
    override fun isInline(): Boolean = false
}
