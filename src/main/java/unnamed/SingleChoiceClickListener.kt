package unnamed

import android.content.DialogInterface
import android.widget.ArrayAdapter
import com.belneza.kompas.official.profile.edituserprofile.EditProfileFragment

/**
 * Handles a pick in EditProfileFragment's single-choice dialogs (kind 2): the picked option is
 * written into the field named by selectionType and the dialog closes.
 */
class SingleChoiceClickListener(
    val kind: Int,
    val adapter: ArrayAdapter<String>,
    val fragment: EditProfileFragment,
    val selectionType: String,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val option = adapter.getItem(which)
        val binding = fragment.fragmentEditProfileBinding
        when (selectionType) {
            "gender" -> binding.editProfileGenderInput.setText(option)
            "marital" -> binding.editProfileMaritalInput.setText(option)
            "province" -> binding.editProfileProvinceInput.setText(option)
            "city" -> binding.editProfileCityInput.setText(option)
            "education" -> binding.editProfileEducationInput.setText(option)
            "job" -> binding.editProfileJobInput.setText(option)
        }
        dialog.dismiss()
    }
}
