package unnamed

import android.view.KeyEvent

/**
 * Value class, usually represented at runtime by the bare KeyEvent.
 */
@kotlin.jvm.JvmInline
value class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent
) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
