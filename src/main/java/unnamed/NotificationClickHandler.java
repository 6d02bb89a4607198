/*
 * Turns clicks in the notification centre into actions, with kind choosing the action. Kind 0
 * changes the read status of an integer position through the fragment's view model. Kinds 1 to 3
 * navigate with the clicked URL to an article detail, a web view or a comment list. Any other kind
 * routes audio URLs by their path segments. Navigation exceptions are caught: kinds 1 to 3 print
 * the stack trace, and the audio kind ignores them. Every kind returns Unit.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.belneza.kompas.official.notificationcenter.NotificationCenterAdapter;
import com.belneza.kompas.official.notificationcenter.NotificationCenterFragment;
import com.belneza.kompas.official.notificationcenter.NotificationViewModel;

import java.util.Collection;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationClickHandler implements Function1 {

    public final NotificationCenterAdapter owner;

    public final int kind;

    public NotificationClickHandler(NotificationCenterAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object param) {
        NotificationCenterAdapter adapter = owner;
        switch (this.kind) {
            case 0: {
                // The parameter must be an Integer for this kind.
                int intValue = ((Integer) param).intValue();
                NotificationViewModel viewModel = adapter.getFragment().getViewModel();
                viewModel.getClass();
                viewModel.changeReadStatus(intValue);
                break;
            }
            case 1: {
                    String url;
                    url = (String) param;
                    // getClass on the URL and the fragment makes a null value throw a
                    // NullPointerException here, before any navigation.
                    url.getClass();
                    NotificationCenterFragment fragment = adapter.getFragment();
                    fragment.getClass();

                    // A failure to find the controller or to navigate only prints a stack trace.
                    try {
                        NavController nav = NavigationHelper.INSTANCE.findNavController(fragment);
                        // Each destination receives the "notification center" label as its source.
                        DetailAction action = new DetailAction(url,"notification center");
                        nav.navigate(action);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            case 2: {
                String url;
                url = (String) param;
                url.getClass();
                NotificationCenterFragment fragment = adapter.getFragment();
                fragment.getClass();

                try {
                    NavController nav = NavigationHelper.INSTANCE.findNavController(fragment);
                    WebViewAction action = new WebViewAction(url, "notification center");
                    nav.navigate(action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                String url;
                url = (String) param;
                url.getClass();
                NotificationCenterFragment fragment = adapter.getFragment();
                fragment.getClass();

                try {
                    NavController nav = NavigationHelper.INSTANCE.findNavController(fragment);
                    // The comment list also receives "terbaru" and false.
                    NavigateToCommentListDirections action = new NavigateToCommentListDirections(url, "notification center", "terbaru", false);
                    nav.navigate(action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                    String url;

                    url = (String) param;
                    url.getClass();
                    NotificationCenterFragment fragment = adapter.getFragment();
                    fragment.getClass();
                    // The URL's path segments decide the destination. For example, "/listen/abc"
                    // gives ["listen", "abc"], which contains "listen" and has size 2, so ref_id
                    // becomes "abc". A URL with no path opens the audio index. Paths matching
                    // neither keyword, or with only one segment, do nothing.
                    Collection urlList = Uri.parse(url).getPathSegments();
                    if (urlList == null || urlList.isEmpty()) {
                        try {
                            NavController nav = NavigationHelper.INSTANCE.findNavController(fragment);
                            nav.navigate(com.belneza.kompas.official.R.id.audioIndexFragment, null, AnimationOptions.INSTANCE.of(2));
                        } catch (Exception e) {
                            // navigation failures are ignored
                        }
                    } else if (Uri.parse(url).getPathSegments().contains("listen") && urlList.size() > 1) {
                        String listenRefId = Uri.parse(url).getPathSegments().get(1);
                        Bundle audioDetailBundle = BundleKt.bundleOf(TuplesKt.to("ref_id", listenRefId));
                        try {
                            NavController nav = NavigationHelper.INSTANCE.findNavController(fragment);
                            // Uses diagonal enter and pop-exit animations and launches single-top.
                            // It pops up to the audio detail destination inclusively, so a new
                            // audio detail replaces an open one rather than stacking on it.
                            NavOptions.Builder options = new NavOptions.Builder();
                            options.setEnterAnim(com.belneza.kompas.official.R.anim.bottom_right_diagonal_slide_enter_anim);
                            options.setExitAnim(0);
                            options.setPopEnterAnim(0);
                            options.setPopExitAnim(com.belneza.kompas.official.R.anim.bottom_right_diagonal_slide_exit_anim);
                            options.setLaunchSingleTop(true);
                            options.setRestoreState(false);
                            options.setPopUpTo(com.belneza.kompas.official.R.id.audioDetailFragment, true, false);
                            nav.navigate(com.belneza.kompas.official.R.id.audioDetailFragment, audioDetailBundle, options.build());
                        } catch (Exception e) {
                            // navigation failures are ignored
                        }
                    } else if (Uri.parse(url).getPathSegments().contains("program") && urlList.size() > 1) {
                        // For "program" paths, the second segment becomes the playlist_id.
                        String playlistId = Uri.parse(url).getPathSegments().get(1);
                        Bundle programPlaylistBundle = BundleKt.bundleOf(TuplesKt.to("playlist_id", playlistId));
                        try {
                            NavController nav = NavigationHelper.INSTANCE.findNavController(fragment);
                            nav.navigate(com.belneza.kompas.official.R.id.audioPlaylistDetailFragment, programPlaylistBundle, AnimationOptions.INSTANCE.of(3));
                        } catch (Exception e) {
                            // navigation failures are ignored
                        }
                    }
            }
            }
        return Unit.INSTANCE;
    }

}
