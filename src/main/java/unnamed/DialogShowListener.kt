/*
 * Opens the rate prompt's sheet fully when it appears instead of leaving it partly shown.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import com.belneza.kompas.official.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Shows a bottom sheet dialog (the rate-the-app prompt) fully expanded. */
class DialogShowListener : DialogInterface.OnShowListener {
    /**
     * A dialog that is not a BottomSheetDialog throws in the cast. If design_bottom_sheet is not
     * found, the sheet keeps its state.
     */
    override fun onShow(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
    }
}
