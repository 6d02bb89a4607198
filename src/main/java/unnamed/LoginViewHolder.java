package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The login prompt row; the adapter sets loginButton after it finds it.
 */
public final class LoginViewHolder extends RecyclerView.ViewHolder {
    public Button loginButton;

    public LoginViewHolder(View view) {
        super(view);
    }
}
