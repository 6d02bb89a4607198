/*
 * Kotlin two-argument callback that forwards an action name and a Bundle to the host's
 * VideoDetailActivity, with kind choosing the name. Kinds 0 and 1 pass the string argument through
 * unchanged. Kind 2 maps an integer id, 0 to "overflow" and 1 to "detail_video", and ignores other
 * ids. Any other kind sends "rolls". Each path returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Bundle;

import com.belneza.kompas.official.video.detail.VideoDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoDetailCallback2 implements Function2 {
    public final int kind;
    public final DetailHost host;

    public VideoDetailCallback2(DetailHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        DetailHost host = this.host;
        switch (kind) {
            case 0:
                String str = (String) a;
                Bundle bundle = (Bundle) b;
                // getClass is called only so that a null argument throws NullPointerException
                // before any action is dispatched.
                str.getClass();
                bundle.getClass();
                // host.activity must be a VideoDetailActivity, or this cast throws
                // ClassCastException.
                VideoDetailActivity videoDetailActivity = (VideoDetailActivity) host.activity;
                videoDetailActivity.handleAction(str, bundle);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) a;
                Bundle bundle2 = (Bundle) b;
                str2.getClass();
                bundle2.getClass();
                VideoDetailActivity videoDetailActivity2 = (VideoDetailActivity) host.activity;
                videoDetailActivity2.handleAction(str2, bundle2);
                return Unit.INSTANCE;
            case 2:
                ActivityRef ref = host.activity;
                // Unboxing fails with NullPointerException if the id is null.
                int id = (Integer) a;
                Bundle bundle3 = (Bundle) b;
                bundle3.getClass();
                if (id != 0) {
                    if (id == 1) {
                        VideoDetailActivity videoDetailActivity3 = (VideoDetailActivity) ref;
                        videoDetailActivity3.handleAction("detail_video", bundle3);
                    }
                } else {
                    VideoDetailActivity videoDetailActivity4 = (VideoDetailActivity) ref;
                    videoDetailActivity4.handleAction("overflow", bundle3);
                }
                return Unit.INSTANCE;
            default:
                String str3 = (String) a;
                Bundle bundle4 = (Bundle) b;
                // The string is null-checked even though only the bundle is forwarded.
                str3.getClass();
                bundle4.getClass();
                VideoDetailActivity videoDetailActivity5 = (VideoDetailActivity) host.activity;
                videoDetailActivity5.handleAction("rolls", bundle4);
                return Unit.INSTANCE;
        }
    }
}
