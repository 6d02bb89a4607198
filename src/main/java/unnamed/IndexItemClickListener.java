/*
 * Handles taps on a living assistance card, with the action fixed when the listener is built.
 * Actions 0 and 1 report "interest" and "subscription" through the holder's callback. Action 2, or
 * any other value, sends a "webview" request for the item's url. For actions 0 and 1, an unpinned
 * item's id is first moved to the end of the order stored in AppPreferences. The adapter's items
 * list is read at click time, so position must still be a valid index when the tap happens.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.belneza.kompas.official.index.data.IndexItemUiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexItemClickListener implements View.OnClickListener {
    public final int action;
    public final LivingAssistanceCardViewHolder holder;
    public final LivingAssistanceAdapter model;
    public final int position;

    public IndexItemClickListener(LivingAssistanceAdapter adapter, int position, LivingAssistanceCardViewHolder holder, int action) {
        this.action = action;
        this.model = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int i = this.position;
                LivingAssistanceAdapter livingAssistanceAdapter = this.model;
                LivingAssistanceCardViewHolder holder = this.holder;
                List<IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem> list = livingAssistanceAdapter.items;
                // Pinned items keep their place, and only unpinned ones are moved before the
                // callback runs.
                if (!list.get(i).getPin()) {
                    SharedPreferences preferences = AppPreferences.INSTANCE.getPreferences();
                    AppPreferences.INSTANCE.moveLivingAssistanceIdToEnd(livingAssistanceAdapter.items.get(i).getId());
                }
                Function2<? super String, ? super Bundle, Unit> registerCallbackHandler = holder.callback;
                // The callback may be null. In that case the tap still changes the stored order
                // but sends nothing.
                if (registerCallbackHandler != null) {
                    registerCallbackHandler.invoke("interest", new Bundle());
                }
                return;
            case 1:
                LivingAssistanceAdapter livingAssistanceAdapter2 = this.model;
                int i2 = this.position;
                LivingAssistanceCardViewHolder holder2 = this.holder;
                List<IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem> list2 = livingAssistanceAdapter2.items;
                if (!list2.get(i2).getPin()) {
                    SharedPreferences preferences = AppPreferences.INSTANCE.getPreferences();
                    AppPreferences.INSTANCE.moveLivingAssistanceIdToEnd(livingAssistanceAdapter2.items.get(i2).getId());
                }
                Function2<? super String, ? super Bundle, Unit> registerCallbackHandler2 = holder2.callback;
                if (registerCallbackHandler2 != null) {
                    registerCallbackHandler2.invoke("subscription", new Bundle());
                }
                return;
            default:
                LivingAssistanceAdapter livingAssistanceAdapter3 = this.model;
                int i3 = this.position;
                LivingAssistanceCardViewHolder holder3 = this.holder;
                Function2<? super String, ? super Bundle, Unit> registerCallbackHandler3 = holder3.callback;
                // Unlike actions 0 and 1, a null callback here means nothing happens at all: no
                // preference is changed and no item is read.
                if (registerCallbackHandler3 != null) {
                    Bundle bundle = new Bundle();
                    // The receiver gets the item's title under "channel", its url, and a
                    // living_assistance flag set to true.
                    bundle.putString("channel", livingAssistanceAdapter3.items.get(i3).getTitle());
                    bundle.putString("url", livingAssistanceAdapter3.items.get(i3).getUrl());
                    bundle.putBoolean("living_assistance", true);
                    registerCallbackHandler3.invoke("webview", bundle);
                    return;
                }
                return;
        }
    }

    /**
     * Builds the webview listener. Its action is fixed at 2, which onClick handles in the default
     * branch.
     */
    public IndexItemClickListener(LivingAssistanceCardViewHolder holder, LivingAssistanceAdapter adapter, int position) {
        this.action = 2;
        this.holder = holder;
        this.model = adapter;
        this.position = position;
    }
}
