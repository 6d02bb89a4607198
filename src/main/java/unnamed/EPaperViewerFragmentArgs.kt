package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The e-paper viewer's argument: the address of the edition's file on the device. */
data class EPaperViewerFragmentArgs(val fileUri: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("fileUri", fileUri) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EPaperViewerFragmentArgs = EPaperViewerFragmentArgs(bundle.getString("fileUri")!!)
    }
}
