package unnamed

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Hands a date picker's positive-button selection to a function (kind 1: the edit-profile birth
 * date).
 */
class DateSelectionWrapper(
    val listener: (Any?) -> Unit,
    val kind: Int,
) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    override fun onPositiveButtonClick(selection: Any?) {
        listener(selection)
    }
}
