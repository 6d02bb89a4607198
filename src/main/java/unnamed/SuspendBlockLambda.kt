/*
 * Runs one no-argument call on source, chosen by caseIndex. Indices outside 0 to 8 do nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendBlockLambda(private val caseIndex: Int, private val source: fu6) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0, 2, 4 -> source.c()
            1, 8 -> source.e()
            3, 6 -> source.f()
            5, 7 -> source.b()
        }
    }
}
