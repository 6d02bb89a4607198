/*
 * Bridges a two-argument callback to onCampaignResult. It unboxes the first argument as a boolean,
 * which throws NullPointerException on null, casts the second to Campaign, and passes both along
 * with the list and index captured at construction.
 */
package com.belneza.kompas.official.detail;

import com.belneza.kompas.official.menu.pages.play.data.Campaign;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class DetailUpdateCampaignFunction implements Function2 {
    public final ArrayList items;
    public final int index;

    public DetailUpdateCampaignFunction(int i, ArrayList arrayList) {
        this.items = arrayList;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Campaign campaign = (Campaign) obj2;
        return DetailViewModel$update$1.onCampaignResult(items, index, booleanValue, campaign);
    }
}
