/*
 * Stores and reads arrays of one Parcelable class in a Bundle under a string key. The constructor
 * checks the element class and resolves the matching array class once. After that, put, name,
 * equals and hashCode all rely on that resolved class.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

/**
 * Argument type for arrays of a Parcelable class.
 *
 * @param type The element class; it must implement Parcelable.
 */
@Suppress("deprecation")
class ParcelableArrayType<T : Parcelable>(type: Class<T>) : NullableType<Array<T?>>(true) {
    val arrayClass: Class<*>

    init {
        require(Parcelable::class.java.isAssignableFrom(type)) {
            "$type does not implement Parcelable."
        }
        arrayClass = try {
            // Builds the JVM binary name of the array class and loads it. For example, element
            // class a.b.Item gives "[La.b.Item;". A ClassNotFoundException is rethrown wrapped in
            // a RuntimeException.
            Class.forName("[L" + type.name + ";")
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }
    }

    public override operator fun get(bundle: Bundle, key: String): Array<T?>? {
        // The cast is unchecked, and a key that is absent from the bundle yields null.
        return bundle[key] as Array<T?>?
    }

    override val name: String
        get() = arrayClass.name

    override fun parseValue(value: String): Array<T?> {
        // This always throws, so this type can never take a default value parsed from a string.
        throw UnsupportedOperationException("Arrays don't support default values.")
    }

    public override fun put(bundle: Bundle, key: String, value: Array<T?>?) {
        // The cast result is discarded. It throws ClassCastException when a non-null value is not
        // of the resolved array class, and a null value passes through.
        arrayClass.cast(value)
        bundle.putParcelableArray(key, value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equality depends only on the resolved array class, so two instances built for the same
        // element class are equal.
        return other is ParcelableArrayType<*> && arrayClass == other.arrayClass
    }

    override fun hashCode(): Int {
        return arrayClass.hashCode()
    }
}
