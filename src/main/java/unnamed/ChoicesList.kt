/*
 * Form element holding a list of choices, with fixed value 2.
 */
package unnamed

data class ChoicesList(
    val choices_list: List<Any?>
) : FormElement() {
    override val value = 2
}
