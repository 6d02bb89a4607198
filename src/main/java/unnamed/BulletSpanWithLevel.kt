/*
 * Holds a bullet together with its indentation level and start position.
 */
package unnamed

data class BulletSpanWithLevel(val bullet: Bullet, val indentationLevel: Int, val start: Int)
