/*
 * End-icon delegate that shows and hides the text of a password field. The icon is checkable and
 * is checked while the field's text is not masked. setEditText attaches the field and refreshes
 * the icon, and clicks go to a listener built around this delegate. setUp masks text only for
 * certain input types, while tearDown always masks.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.belneza.kompas.official.R;

public final class PasswordToggleDelegate extends IconDelegate
{
    public EditText editText;
    public final ActionClickListener3 toggleClickListener;
    public int iconResId;
    
    public PasswordToggleDelegate(final IconHost iconHost, final int n) {
        super(iconHost);
        // Defaults to the eye drawable; a nonzero n replaces it, so passing 0 keeps the default.
        this.iconResId = R.drawable.design_password_eye;
        this.toggleClickListener = new ActionClickListener3(this, 13);
        if (n != 0) {
            this.iconResId = n;
        }
    }
    
    @Override
    public final void refreshState() {
        this.updateIcon();
    }
    
    @Override
    public final int getContentDescription() {
        return R.string.password_toggle_content_description;
    }
    
    @Override
    public final int getIconDrawable() {
        return this.iconResId;
    }
    
    @Override
    public final View.OnClickListener getOnClickListener() {
        return this.toggleClickListener;
    }
    
    @Override
    public final boolean isIconCheckable() {
        return true;
    }
    
    @Override
    public final boolean isIconChecked() {
        final EditText editText = this.editText;
        // With no field attached it reports checked; masked text reports unchecked.
        return editText == null || !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
    
    @Override
    public final void setEditText(final EditText editText) {
        this.editText = editText;
        this.updateIcon();
    }
    
    @Override
    public final void setUp() {
        final EditText editText = this.editText;
        if (editText != null) {
            final int inputType = editText.getInputType();
            // Exact comparison against the whole input type: 16, 128, 144 or 224 mask the text,
            // and any other value leaves the field unchanged.
            if (inputType == 16 || inputType == 128 || inputType == 144 || inputType == 224) {
                this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
    
    @Override
    public final void tearDown() {
        final EditText editText = this.editText;
        if (editText != null) {
            // Masking is restored whenever the delegate is torn down, if a field is attached.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
