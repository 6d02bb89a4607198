/*
 * Loads a user image from a URL into the settings screen's round avatar view in two steps. A kind
 * 0 instance can run on any thread and posts a copy of itself with kind 1 to the fragment's
 * activity UI thread. The kind 1 instance then builds the Glide request there and targets the
 * settingsUserImage view under rootView.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.belneza.kompas.official.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.belneza.kompas.official.settings.SettingsFragment;

public final class AvatarLoader implements Runnable {
    public final int kind;
    public final String imageUrl;
    public final SettingsFragment fragment;
    public final View rootView;


    public AvatarLoader(final SettingsFragment fragment,  final String imageUrl, final View rootView, final int kind) {
		super();
		this.kind = kind;
		this.fragment = fragment;
		this.imageUrl = imageUrl;
		this.rootView = rootView;
	}

    @Override
    public final void run() {
    	switch (this.kind) {
			case 0 : {
				SettingsFragment fragment = this.fragment;
				Activity activity = fragment.getActivity();
				// A fragment with no activity has no UI thread to post to, so the load is silently
				// dropped.
				if (activity != null) {
					activity.runOnUiThread(new AvatarLoader(fragment, this.imageUrl, this.rootView, 1));
					return;
				}
				return;
			}
			default: {
				SettingsFragment settingsFragment = this.fragment;
				View view = this.rootView;
				String imageUrl = this.imageUrl;
					RequestBuilder<Drawable> request = Glide.with(settingsFragment.requireContext())
							.load(imageUrl);
					// The image is cropped to a circle, and the account_circle drawable is shown
					// as a placeholder while the load runs.
					request = request.circleCrop();
					request.placeholder(R.drawable.account_circle).into((ImageView)view.findViewById(R.id.settingsUserImage));
					return;
					}

		}
	}

}
