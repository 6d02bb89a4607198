package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.belneza.kompas.official.databinding.AlertdialogLoadingBinding

/**
 * A spinner over the screen while a request runs; it can't be cancelled by the user, so the
 * screen that shows it hides or dismisses it when the request ends.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(AlertdialogLoadingBinding.inflate(layoutInflater).root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
