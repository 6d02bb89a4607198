package unnamed

import com.belneza.kompas.official.databinding.FragmentEditProfileBinding
import com.belneza.kompas.official.profile.edituserprofile.EditProfileFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes the birth date picked in EditProfileFragment's date picker into its field, as
 * "dd MMMM yyyy" in the device locale (the form the save reads back).
 */
class DateSelectionListener(
    val fragment: EditProfileFragment,
    val binding: FragmentEditProfileBinding,
) : (Any?) -> Unit {

    override fun invoke(selection: Any?) {
        val millis = selection as Long
        binding.editProfileBirthDateInput.setText(
            SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date(millis))
        )
    }
}
