/*
 * Shows the fragment's loading dialog for kind 0 and dismisses it for any other kind; a null
 * dialog makes either call a no-op.
 */
package unnamed

import com.belneza.kompas.official.profile.edituserprofile.EditProfileFragment

class EditProfileLoadingLambda(
    private val fragment: EditProfileFragment,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> fragment.loadingDialog?.show()
            else -> fragment.loadingDialog?.dismiss()
        }
    }
}
