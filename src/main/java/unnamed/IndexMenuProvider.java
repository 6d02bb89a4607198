package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belneza.kompas.official.MainActivity;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.index.IndexFragment;
import com.belneza.kompas.official.video.index.VideoIndexFragment;

import java.util.HashMap;

/**
 * Toolbar menu for two screens: mode 0 uses IndexFragment, any other mode uses VideoIndexFragment.
 * The fragment must match the mode, or the casts throw ClassCastException.
 */
public final class IndexMenuProvider implements ls4 {

    public final Fragment fragment;
    public final int mode;

    public IndexMenuProvider(Fragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        switch (mode) {
            case 0:
                menuInflater.inflate(R.menu.index_toolbar, menu);
                return;
            default:
                menuInflater.inflate(R.menu.index_toolbar, menu);
                return;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // false is returned only for items other than search, notifications and article menu.
        boolean handled = false;
        switch (mode) {
            case 0:
                IndexFragment indexFragment = (IndexFragment) fragment;
                int itemId = menuItem.getItemId();
                if (itemId == R.id.indexToolbarMenuSearch) {
                    try {
                        b45 navController = pn8.q(indexFragment);
                        // The map is always empty, so hideNavbar is always sent as true.
                        HashMap map = new HashMap();
                        Bundle bundle = new Bundle();
                        if (map.containsKey("hideNavbar")) {
                            bundle.putBoolean("hideNavbar", (Boolean) map.get("hideNavbar"));
                        } else {
                            bundle.putBoolean("hideNavbar", true);
                        }
                        navController.d(R.id.navigateToSearch, bundle, null);
                    } catch (Exception e) {
                        ma2.p(new Object[0]);
                    }
                } else if (itemId == R.id.indexToolbarMenuNotificationCenter) {
                    try {
                        b45 navController2 = pn8.q(indexFragment);
                        HashMap map2 = new HashMap();
                        Bundle bundle2 = new Bundle();
                        if (map2.containsKey("hideNavbar")) {
                            bundle2.putBoolean("hideNavbar", (Boolean) map2.get("hideNavbar"));
                        } else {
                            bundle2.putBoolean("hideNavbar", true);
                        }
                        navController2.d(R.id.navigateToNotificationCenter, bundle2, null);
                    } catch (Exception e2) {
                        ma2.p(new Object[0]);
                    }
                } else {
                    if (itemId != R.id.indexToolbarMenuArticleMenu) {
                        return handled;
                    }
                    try {
                        b45 navController3 = pn8.q(indexFragment);
                        HashMap map3 = new HashMap();
                        // destination is always present, set to an empty string.
                        map3.put("destination", "");
                        Bundle bundle3 = new Bundle();
                        if (map3.containsKey("hideNavbar")) {
                            bundle3.putBoolean("hideNavbar", (Boolean) map3.get("hideNavbar"));
                        } else {
                            bundle3.putBoolean("hideNavbar", true);
                        }
                        if (map3.containsKey("destination")) {
                            bundle3.putString("destination", (String) map3.get("destination"));
                        }
                        navController3.d(R.id.navigateToMenu, bundle3, null);
                    } catch (Exception e3) {
                        ma2.p(new Object[0]);
                    }
                }
                return true;
            default:
                // The video screen routes by name strings rather than action ids, always with
                // empty arguments.
                VideoIndexFragment videoFragment = (VideoIndexFragment) fragment;
                int itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.indexToolbarMenuSearch) {
                    videoFragment.navigateTo("search", new Bundle());
                } else if (itemId2 == R.id.indexToolbarMenuNotificationCenter) {
                    videoFragment.navigateTo("notification", new Bundle());
                } else {
                    if (itemId2 != R.id.indexToolbarMenuArticleMenu) {
                        return handled;
                    }
                    videoFragment.navigateTo("menu", new Bundle());
                }
                return true;
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        switch (mode) {
            case 0:
                IndexFragment indexFragment = (IndexFragment) fragment;
                m04 viewLifecycleOwner = indexFragment.getViewLifecycleOwner();
                // Uses the view lifecycle owner, so the fragment must have a view. Otherwise
                // getViewLifecycleOwner throws IllegalStateException.
                st8.S(wo0.v(viewLifecycleOwner), null, new IndexMenuPrepareBlock(indexFragment, null, 0), 3);
                return;
            default:
                VideoIndexFragment videoFragment = (VideoIndexFragment) fragment;
                // The cast requires the video fragment to be hosted in MainActivity.
                FragmentActivity activity = videoFragment.getActivity();
                ((MainActivity) activity).setupToolbar("video", true, true);
                m04 videoLifecycleOwner = videoFragment.getViewLifecycleOwner();
                st8.S(wo0.v(videoLifecycleOwner), null, new FragmentCoroutineBlock(videoFragment, null, 2), 3);
                return;
        }
    }
}
