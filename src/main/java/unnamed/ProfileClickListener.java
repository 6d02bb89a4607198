/*
 * Click handler for the profile screen whose action code picks the response: 5 asks for logout
 * confirmation in a dialog, 4 navigates to a web view for the account-deletion policy, and every
 * other code opens profile editing through handleNavigation.
 */
package unnamed;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.profile.userprofile.ProfileFragment;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            default: {
                fragment.handleNavigation("edit_profile");
                break;
            }
            case 5: {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.fragment.requireContext(), R.style.DialogType2Red);
                builder.setTitle(R.string.logout);
                builder.setMessage(R.string.logout_confirmation2);
                // Only the positive button acts, through DialogClickListener with code 1; the
                // cancel button has no listener.
                builder.setPositiveButton(R.string.logout, new DialogClickListener(this.fragment, 1)).setNegativeButton(R.string.cancel, null).show();
                break;
            }
            case 4: {
                // A failed navigation is logged as text instead of propagating out of the click
                // handler.
                try {
                    NavigationHelper.INSTANCE.findNavController(this.fragment).navigate(new WebViewAction(Constants3.getDeletePolicyUrl(), "deleteaccount"));
                } catch (Exception e) {
                    ErrorLogger2.INSTANCE.log(e.toString());
                }
            }
        }
    }
}
