/*
 * An argument type for values of one Parcelable or Serializable class. get reads the raw Bundle
 * entry, and put stores the value with the Bundle method that matches it. Parsing from a string is
 * refused, so there are no default values. Two instances are equal when they wrap the same class.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class ParcelableOrSerializableType(val valueClass: Class<*>) : NavType<Any?>(true) {
    init {
        // A class implementing neither interface is passed with the message to
        // MultiplexHandler.throwIllegalArgumentPair.
        if (Parcelable::class.java.isAssignableFrom(valueClass) ||
            Serializable::class.java.isAssignableFrom(valueClass)
        ) {
        } else {
            MultiplexHandler.throwIllegalArgumentPair(
                valueClass,
                " does not implement Parcelable or Serializable."
            )
        }
    }

    override fun get(bundle: Bundle, key: String): Any? {
        return bundle[key]
    }
    override val name: String
        get() = valueClass.name
    override fun parseValue(value: String): Any? =
        throw UnsupportedOperationException("Parcelables don't support default values.")

    override fun put(bundle: Bundle, key: String, value: Any?) {
        // Class.cast throws ClassCastException for a non-null value of another class. A null value
        // passes the cast and is then stored with putParcelable.
        valueClass.cast(value)
        if (value is Parcelable || value == null) {
            bundle.putParcelable(key, value as Parcelable?)
        } else if (value is Serializable) {
            bundle.putSerializable(key, value)
        }
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || (
            (other != null) && (javaClass == other.javaClass) &&
                (valueClass == (other as ParcelableOrSerializableType).valueClass)
            )
    }

    override fun hashCode(): Int {
        return valueClass.hashCode()
    }
}
