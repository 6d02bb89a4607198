/*
 * Puts and reads Bundle values of one class that must implement Serializable, rejecting other
 * classes at construction; equality and hashing depend only on that class.
 */
package unnamed

import android.os.Bundle
import java.io.Serializable

open class SerializableNavType : BaseNavType {
    val type: Class<*>
    override val name: String get() = type.name
    /**
     * This form passes false to the base and accepts enum classes, while the one-argument form
     * passes true and rejects them.
     */
    constructor(type: Class<*>, unusedMask: Int) : super(false) {
        if (!Serializable::class.java.isAssignableFrom(type)) MultiplexHandler.throwIllegalArgumentPair(type, " does not implement Serializable.")
        this.type = type
    }

    constructor(type: Class<*>) : super(true) {
        if (!Serializable::class.java.isAssignableFrom(type)) MultiplexHandler.throwIllegalArgumentPair(type, " does not implement Serializable.")
        if (type.isEnum) MultiplexHandler.throwIllegalArgumentPair(type, " is an Enum. You should use EnumType instead.")
        @Suppress("UNCHECKED_CAST")
        this.type = type as Class<Serializable>
    }

    override fun put(bundle: Bundle, key: String, value: Serializable) {
        // Class.cast throws ClassCastException for a non-null value of another class, so nothing
        // is stored in that case.
        type.cast(value)
        bundle.putSerializable(key, value)
    }

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): Serializable? {
        return bundle.get(key) as Serializable?
    }

    override fun parseValue(value: String): Serializable {
        // No string form is parsed, so every call throws.
        throw UnsupportedOperationException("Serializables don't support default values.")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerializableNavType) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
