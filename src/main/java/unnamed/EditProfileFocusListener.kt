package unnamed

import android.view.View
import com.belneza.kompas.official.profile.edituserprofile.EditProfileFragment

/**
 * On EditProfileFragment's pick-only fields (kind 0 gender, 1 province, 2 education): when one
 * takes focus the soft keyboard is closed, as these fields are filled from a dialog.
 */
class EditProfileFocusListener(
    val fragment: EditProfileFragment,
    val kind: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) AppUtils.hideKeyboard(fragment.activity)
    }
}
