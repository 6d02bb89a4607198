/*
 * Handles a JavaScript message by reading its payload as JavaScriptMsgData and copying the icons
 * from its icons view into a local list.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.data.IconData;
import com.google.ads.interactivemedia.v3.impl.data.IconsViewData;
import com.google.ads.interactivemedia.v3.impl.data.JavaScriptMsgData;
import com.google.ads.interactivemedia.v3.impl.zzcc;

import java.util.ArrayList;

public final class IconsMessageHandler implements zzcc {
    @Override
    public void zzd(JavaScriptMessage message) {
        JavaScriptMsgData data = (JavaScriptMsgData) message.zzc();
        ArrayList<IconData> icons = new ArrayList<>();

        IconsViewData iconsView = data.iconsView();
        // Either the icons view or its icon list may be null; in both cases the loop is skipped
        // and the list stays empty.
        if (iconsView != null && iconsView.icons() != null) {
            for (IconData icon : iconsView.icons()) {
                icons.add(icon);
            }
        }

    }
}
