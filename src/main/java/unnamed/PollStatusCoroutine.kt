/*
 * Runs one of two pointer-input loops inside a Compose pointer scope, chosen by which constructor
 * built the object. The hover variant listens forever on the Main pass and reports mouse enter and
 * exit to HoverState, launching the enter call in the owner scope. The drag variant waits on the
 * Initial pass for a press, even an already consumed one, and clears the stored offset. Once every
 * pointer is up, it stores the up position minus the down position.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PollStatusCoroutine private constructor(
	private val variant: Int,
	private val owner: CoroutineScope?,
	private val arg: HoverState?,
	private val dragOffsetHolder: DragOffsetHolder?
) {
	constructor(owner: CoroutineScope, arg: HoverState) : this(0, owner, arg, null)

	constructor(dragOffsetHolder: DragOffsetHolder) : this(1, null, null, dragOffsetHolder)

	suspend fun run(scope: AwaitPointerEventScope) {
		when (variant) {
			0 -> {
				val hoverState = arg!!
				val pass = PointerEventPass.Main
				while (true) {
					val event = scope.awaitPointerEvent(pass)
					// Only mouse pointers report hover enter and exit
					if (event.changes[0].type == PointerType.Mouse) {
						when (event.type) {
							PointerEventType.Enter -> owner!!.launch {
								hoverState.onHoverEnter()
							}
							PointerEventType.Exit -> hoverState.onHoverExit()
						}
					}
				}
			}
			else -> {
				val offset = dragOffsetHolder!!.offset
				val down = scope.awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
				offset.value = Offset.Zero
				// Wait until every pointer of the gesture has been released
				var event = scope.awaitPointerEvent(PointerEventPass.Initial)
				while (!event.changes.all { it.changedToUp() }) {
					event = scope.awaitPointerEvent(PointerEventPass.Initial)
				}
				val up = event.changes[0]
				// For example, a press at (10, 20) released at (40, 5) stores (30, -15).
				offset.value = up.position - down.position
			}
		}
	}
}
