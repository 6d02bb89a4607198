/*
 * Dispatches callbacks from the index screen's adapter to its fragment, choosing the action by
 * callbackId. Id 0 navigates to a tag with the given bundle. Id 1 opens the trending screen when
 * the page name is "terpopuler". Id 2 passes a link to the fragment's handler with source
 * "doodle". Any other id removes the item at a position from the view model's index list. Every
 * branch returns Unit.
 */
package unnamed;

import android.os.Bundle;

import com.belneza.kompas.official.index.IndexFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

public final class IndexNavigationLambda implements Function1
{
    public final int callbackId;
    public final IndexAdapter fragmentHost;
    
    public IndexNavigationLambda(final IndexAdapter fragmentHost, final int callbackId) {
        this.callbackId = callbackId;
        this.fragmentHost = fragmentHost;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int callbackId = this.callbackId;
        final IndexAdapter fragmentHost = this.fragmentHost;
        switch (callbackId) {
            default: {
                // Ids other than 0, 1 and 2 expect an Integer position; any other argument type
                // throws ClassCastException.
                final int intValue = (Integer)o;
                final MutableLiveData indexItems = fragmentHost.fragment.getViewModel().getIndexItems();
                final Pair pair = (Pair)indexItems.getValue();
                // With no pair posted yet, there is nothing to remove.
                if (pair != null) {
                    final ArrayList list = new ArrayList();
                    // The current list is copied, so a new list is posted instead of the one
                    // observers already hold being changed. Removal is by index, and a position
                    // out of range throws.
                    list.addAll((Collection)pair.getFirst());
                    list.remove(intValue);
                    indexItems.setValue(new Pair(list, Boolean.FALSE));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final String link = (String)o;
                fragmentHost.fragment.handleLink("doodle", link);
                return Unit.INSTANCE;
            }
            case 1: {
                final String page = (String)o;
                final IndexFragment fragment = fragmentHost.fragment;
                // Matching ignores case, so "Terpopuler" navigates too; other page names do
                // nothing.
                if (page.equalsIgnoreCase("terpopuler")) {
                    final NavController controller = NavigationHelper.INSTANCE.findNavController(fragment);
                    final HashMap hashMap = new HashMap();
                    final Bundle bundle = new Bundle();
                    // The map is new and empty, so the else branch always runs and hideNavbar is
                    // passed as false.
                    if (hashMap.containsKey("hideNavbar")) {
                        bundle.putBoolean("hideNavbar", (Boolean)hashMap.get("hideNavbar"));
                    }
                    else {
                        bundle.putBoolean("hideNavbar", false);
                    }
                    controller.navigate(com.belneza.kompas.official.R.id.navigateToTrending, bundle, null);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Bundle bundle = (Bundle)o;
                fragmentHost.fragment.navigateTo("tag", bundle);
                return Unit.INSTANCE;
            }
        }
    }
}
