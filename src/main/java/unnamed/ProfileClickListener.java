package unnamed;

import android.view.View;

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
        // 5 asks to confirm logout, 4 opens the account deletion policy page, and any other value
        // goes to profile editing.
        switch (action) {
            default: {
                fragment.handleNavigation("edit_profile");
                break;
            }
            case 5: {
                AlertDialogBuilder builder = new AlertDialogBuilder(this.fragment.requireContext(), R.style.DialogType2Red);
                AlertParams params = builder.params;
                params.title = params.context.getText(R.string.logout);
                params.message = params.context.getText(R.string.logout_confirmation2);
                builder.setPositiveButton(new DialogClickListener(this.fragment, 1)).setNegativeButton(new DismissListener(1)).show();
                break;
            }
            case 4: {
                // A navigation failure is logged and the click otherwise does nothing.
                try {
                    NavigationHelper.findNavController(this.fragment).navigate(new WebViewAction(Constants3.DELETE_POLICY_URL, "deleteaccount"));
                } catch (Exception e) {
                    ErrorLogger2.INSTANCE.getClass();
                    Logger4.logException();
                }
            }
        }
    }
}
