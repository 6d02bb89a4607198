/*
 * Holds one rolls video entry as seven strings that each default to empty, and reports view type
 * 9. Its toString prints the name Rolls rather than Rolls2.
 */
package unnamed

data class Rolls2(
    val rollsId: String = "",
    val rollsTitle: String = "",
    val rollsDescription: String = "",
    val rollsUrl: String = "",
    val rollsThumb: String = "",
    val rollsChannel: String = "",
    val rollsAvatar: String = "",
) : VideoBase()
{
    override val viewType: Int = 9

    override fun toString(): String =
        "Rolls(rollsId=$rollsId, rollsTitle=$rollsTitle, rollsDescription=$rollsDescription, " +
            "rollsUrl=$rollsUrl, rollsThumb=$rollsThumb, rollsChannel=$rollsChannel, rollsAvatar=$rollsAvatar)"
}
