package unnamed

/**
 * Takes a serializer [serializer] for values of type [T], and constructs
 * a serializer for values of type `T?`.
 *
 * @param T the type to add nullability to.
 */
public class NullableSerializer<T : Any>(private val serializer: ValueSerializer<T>) :
    ValueSerializer<T?> {

    /**
     * The descriptor wraps the inner serializer's descriptor as nullable.
     */
    override val descriptor: ElementDescriptor = NullableDescriptor(serializer.descriptor)

    override fun deserialize(reader: ValueReader): T? {
        // A leading boolean flag comes first. When it is false, null is returned and no object
        // data is read.
        return if (reader.readBoolean()) reader.readObject(serializer) else null
    }

    /**
     * Non-null values go through the wrapped serializer. A null value is written as an explicit
     * null.
     */
    override fun serialize(writer: Writer, obj: T?) {
        if (obj != null) {
            writer.writeBoolean(true)
            writer.writeObject(serializer, obj)
        } else
            writer.writeNull()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals this one.
        if (other == null || other::class != this::class) return false

        other as NullableSerializer<*>

        if (serializer != other.serializer) return false

        return true
    }

    /**
     * Uses only the wrapped serializer, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int = serializer.hashCode()
}
