package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * The message dialog's views (R.layout.fragment_dialog_error) as MessageDialogFragment looks them
 * up: its two buttons, picture, title and subtitle, and the handle line at its top.
 */
class ErrorDialogFragmentBinding(
    val root: ConstraintLayout,
    val dismissButton: MaterialButton,
    val errorButton: Button,
    val errorImage: ImageView,
    val errorSubtitle: TextView,
    val errorTitle: TextView,
    val topLine: View
)
