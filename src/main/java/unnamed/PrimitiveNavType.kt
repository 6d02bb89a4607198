/*
 * Implements a Navigation NavType whose behavior is picked by the type code given at construction:
 * 0 boolean, 1 float, 2 integer, 3 long, 4 reference, any other code string. name, get, parseValue
 * and put switch on the same code, so a code outside 0 to 4 is a string everywhere;
 * serializeAsValue instead URI-encodes only code 5 and leaves all other codes to NavType's
 * default.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType

class PrimitiveNavType(
    isNullableAllowed: Boolean,
    private val type: Int,
) : NavType<Any?>(isNullableAllowed) {

    override val name: String
        get() {
            return when (type) {
                0 -> "boolean"
                1 -> "float"
                4 -> "reference"
                2 -> "integer"
                3 -> "long"
                else -> "string"
            }
        }

    override fun get(bundle: Bundle, key: String): Any? {
        return when (type) {
            0 -> {
                var result: Any? = null
                // An absent or explicitly null entry yields null. Reading with both defaults tells
                // a stored false from a non-Boolean value: false with default false but true with
                // default true means getBoolean fell back to its default, so unexpectedNull is
                // called.
                if (bundle.containsKey(key) && !bundle.isNullValue(key)) {
                    val booleanValue = bundle.getBoolean(key, false)
                    if (!booleanValue && bundle.getBoolean(key, true)) {
                        unexpectedNull(key)
                    }
                    result = booleanValue
                }
                result
            }

            2 -> {
                bundle.getFromBundle(key)
            }

            1 -> {
                // Reading twice with opposite defaults detects a missing or non-float entry, since
                // only then do both reads return their own default. A genuinely stored
                // Float.MIN_VALUE still passes, because the second read returns MIN_VALUE, not
                // MAX_VALUE.
                val floatValue = bundle.getFloat(key, Float.MIN_VALUE)
                if (floatValue == Float.MIN_VALUE && bundle.getFloat(
                        key,
                        Float.MAX_VALUE
                    ) == Float.MAX_VALUE
                ) {
                    unexpectedNull(key)
                } else {
                    floatValue
                }
            }

            4 -> {
                bundle.getFromBundle(key)
            }

            3 -> {
                // Same two-default check as the float branch, using Long.MIN_VALUE and
                // Long.MAX_VALUE.
                val longValue = bundle.getLong(key, Long.MIN_VALUE)
                if (longValue == Long.MIN_VALUE && bundle.getLong(
                        key,
                        Long.MAX_VALUE
                    ) == Long.MAX_VALUE
                ) {
                    unexpectedNull(key)
                } else {
                    longValue
                }
            }

            else -> {
                var result: Any? = null
                if (bundle.containsKey(key) && !bundle.isNullValue(key)) {
                    val stringValue = bundle.getString(key)
                    if (stringValue == null) {
                        unexpectedNull(key)
                    }
                    result = stringValue
                }
                result
            }
        }
    }

    override fun parseValue(value: String): Any? {
        return when (type) {
            0 -> {
                when (value) {
                    "true" -> true
                    "false" -> false
                    else -> {
                        // Any other text, such as "True" or "1", is logged and parsed as null.
                        Logger2.logError("A boolean NavType only accepts \"true\" or \"false\" values.")
                        null
                    }
                }
            }

            2 -> {
                // A 0x prefix selects hexadecimal, so "0x1F" gives 31; other text goes to toInt,
                // which throws NumberFormatException on non-numeric input.
                if (value.startsWith("0x")) {
                    value.substring(2).toInt(16)
                } else {
                    value.toInt()
                }
            }

            1 -> {
                value.toFloat()
            }

            4 -> {
                if (value.startsWith("0x")) {
                    value.substring(2).toInt(16)
                } else {
                    value.toInt()
                }
            }

            3 -> {
                // The trailing L is stripped first while the hex check reads the untouched value:
                // "0x10L" becomes "0x10", then "10" in base 16 gives 16, and "42L" gives 42.
                val numberValue = if (value.endsWith("L")) {
                    value.substring(0, value.length - 1)
                } else {
                    value
                }
                if (value.startsWith("0x")) {
                    numberValue.substring(2).toLong(16)
                } else {
                    numberValue.toLong()
                }
            }

            else -> {
                // The literal text null maps to a null string.
                if (value == "null") null else value
            }
        }
    }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        when (type) {
            0 -> {
                // The cast throws if value is null or not a Boolean.
                bundle.putBoolean(key, value as Boolean)
                return
            }

            2 -> {
                // Any Number is accepted and narrowed, so a Long 5L is stored as Int 5.
                bundle.putInt(key, (value as Number).toInt())
                return
            }

            1 -> {
                bundle.putFloat(key, (value as Number).toFloat())
                return
            }

            4 -> {
                bundle.putInt(key, (value as Number).toInt())
                return
            }

            3 -> {
                bundle.putLong(key, (value as Number).toLong())
                return
            }

            else -> {
                val stringValue = value as String?
                if (stringValue != null) {
                    bundle.putString(key, stringValue)
                } else {
                    bundle.putString(key, null)
                }
                return
            }
        }
    }

    override fun serializeAsValue(value: Any?): String {
        return when (type) {
            // A null becomes the text null, which parseValue's string branch turns back into null.
            5 -> {
                val stringValue = value as String?
                if (stringValue != null) {
                    Uri.encode(stringValue, null)
                } else {
                    "null"
                }
            }

            else -> {
                super.serializeAsValue(value)
            }
        }
    }
}
