package unnamed

import androidx.navigation.fragment.findNavController
import com.belneza.kompas.official.profile.edituserprofile.EditProfileFragment

/**
 * EditProfileFragment's observers of ProfileViewModel. Kind 0 gets the save outcome: a saved
 * profile closes the edit screen. Kind 1 gets the saving state: the loading dialog shows while a
 * save runs.
 */
class ProfileStateListener(
    val fragment: EditProfileFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) fragment.findNavController().navigateUp()
            else -> EditProfileLoadingLambda(fragment, if (value == true) 0 else 1).invoke()
        }
    }
}
