/*
 * Supplies the toolbar menu for two index screens, chosen by mode: 0 for an IndexFragment and any
 * other value for a VideoIndexFragment. The fragment is cast only when used, so a mismatch fails
 * at that point with ClassCastException. Both modes inflate the same index_toolbar menu. The
 * search, notification-center and article-menu items navigate. The article index does this through
 * its NavController with a hideNavbar argument, while the video index passes a route name to
 * navigateTo. onPrepareMenu launches IndexMenuPrepareBlock in the fragment's view lifecycle scope;
 * the video mode first updates MainActivity's toolbar.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;

import com.belneza.kompas.official.MainActivity;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.index.IndexFragment;
import com.belneza.kompas.official.video.index.VideoIndexFragment;

import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IndexMenuProvider implements MenuProvider {

    public final Fragment fragment;
    public final int mode;

    public IndexMenuProvider(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Both branches inflate the same resource; only the other callbacks depend on mode.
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
        // Stays false for unrecognised item ids, so the selection is reported as unhandled and can
        // reach other menu handlers.
        boolean handled = false;
        switch (mode) {
            case 0:
                IndexFragment indexFragment = (IndexFragment) fragment;
                int itemId = menuItem.getItemId();
                if (itemId == R.id.indexToolbarMenuSearch) {
                    try {
                        NavController navController = NavigationHelper.INSTANCE.findNavController(indexFragment);
                        // The map is new and empty, so containsKey is false and hideNavbar is
                        // always put as true.
                        HashMap map = new HashMap();
                        Bundle bundle = new Bundle();
                        if (map.containsKey("hideNavbar")) {
                            bundle.putBoolean("hideNavbar", (Boolean) map.get("hideNavbar"));
                        } else {
                            bundle.putBoolean("hideNavbar", true);
                        }
                        // Passing null options navigates with the destination's default options.
                        navController.navigate(R.id.navigateToSearch, bundle, null);
                    } catch (Exception e) {
                        ErrorLogger2.INSTANCE.log();
                    }
                } else if (itemId == R.id.indexToolbarMenuNotificationCenter) {
                    try {
                        NavController navController = NavigationHelper.INSTANCE.findNavController(indexFragment);
                        HashMap map = new HashMap();
                        Bundle bundle = new Bundle();
                        if (map.containsKey("hideNavbar")) {
                            bundle.putBoolean("hideNavbar", (Boolean) map.get("hideNavbar"));
                        } else {
                            bundle.putBoolean("hideNavbar", true);
                        }
                        navController.navigate(R.id.navigateToNotificationCenter, bundle, null);
                    } catch (Exception e) {
                        ErrorLogger2.INSTANCE.log();
                    }
                } else {
                    if (itemId != R.id.indexToolbarMenuArticleMenu) {
                        return handled;
                    }
                    try {
                        NavController navController = NavigationHelper.INSTANCE.findNavController(indexFragment);
                        HashMap map = new HashMap();
                        // The map's only entry is destination, so the bundle gets destination ""
                        // plus hideNavbar true.
                        map.put("destination", "");
                        Bundle bundle = new Bundle();
                        if (map.containsKey("hideNavbar")) {
                            bundle.putBoolean("hideNavbar", (Boolean) map.get("hideNavbar"));
                        } else {
                            bundle.putBoolean("hideNavbar", true);
                        }
                        if (map.containsKey("destination")) {
                            bundle.putString("destination", (String) map.get("destination"));
                        }
                        navController.navigate(R.id.navigateToMenu, bundle, null);
                    } catch (Exception e) {
                        ErrorLogger2.INSTANCE.log();
                    }
                }
                // True for all three known ids, even when navigation threw and was logged.
                return true;
            default:
                // Any mode other than 0 assumes a VideoIndexFragment.
                VideoIndexFragment videoFragment = (VideoIndexFragment) fragment;
                int videoItemId = menuItem.getItemId();
                if (videoItemId == R.id.indexToolbarMenuSearch) {
                    // Each item maps to a route name: search, notification or menu, each with an
                    // empty Bundle.
                    videoFragment.navigateTo("search", new Bundle());
                } else if (videoItemId == R.id.indexToolbarMenuNotificationCenter) {
                    videoFragment.navigateTo("notification", new Bundle());
                } else {
                    if (videoItemId != R.id.indexToolbarMenuArticleMenu) {
                        return handled;
                    }
                    videoFragment.navigateTo("menu", new Bundle());
                }
                // Reported handled for the three known ids; the return value does not depend on
                // what navigateTo does.
                return true;
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        switch (mode) {
            case 0:
                IndexFragment indexFragment = (IndexFragment) fragment;
                // getViewLifecycleOwner throws IllegalStateException when the fragment has no
                // view. Launching in that owner's lifecycleScope cancels the block once the view
                // is destroyed.
                LifecycleOwner viewLifecycleOwner = indexFragment.getViewLifecycleOwner();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IndexMenuPrepareBlock(indexFragment));
                return;
            default:
                VideoIndexFragment videoFragment = (VideoIndexFragment) fragment;
                // The host activity is cast to MainActivity, so a null activity or another host
                // class raises an exception before the coroutine launches.
                FragmentActivity activity = videoFragment.getActivity();
                ((MainActivity) activity).updateToolbar("video", true, true);
                LifecycleOwner videoLifecycleOwner = videoFragment.getViewLifecycleOwner();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IndexMenuPrepareBlock(videoFragment));
                return;
        }
    }
}
