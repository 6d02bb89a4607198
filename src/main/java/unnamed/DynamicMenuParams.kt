package unnamed

import android.os.Bundle

/**
 * The "param_android" object of a dynamic menu entry: arguments handed to the destination.
 */
class DynamicMenuParams : HashMap<String, Any?>() {

    /**
     * The params as navigation arguments. Booleans stay booleans, numbers go in as whole numbers
     * (a paywall_id is read with getInt); any other value goes in as its text.
     */
    fun json(): Bundle = Bundle().apply {
        for ((key, value) in this@DynamicMenuParams) {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Number -> putInt(key, value.toInt())
                null -> putString(key, null)
                else -> putString(key, value.toString())
            }
        }
    }
}
