/*
 * Sums into total the transformed value of each accumulated input.
 */
package unnamed

class FloatAccumulator(val rank: Int,val transform: FloatAnimationLambda) {
    var total = 0f
    suspend fun accumulate(v: Float) {
        total += transform.invoke(v)
    }
}
