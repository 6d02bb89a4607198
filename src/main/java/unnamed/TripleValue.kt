/*
 * Serializable immutable three-value tuple whose toString prints "(first, second, third)".
 */
package unnamed

import java.io.Serializable

data class TripleValue<out A, out B, out C>(
        val first: A,
        val second: B,
        val third: C
) : Serializable {

    override fun toString() = "($first, $second, $third)"
}
