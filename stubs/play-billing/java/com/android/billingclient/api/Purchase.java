// Stand-in for the Play Billing library's Purchase: a purchase as the store describes it in JSON. The
// stand-in store never makes one; only a test builds one and hands it to a purchases listener or the store's sell().
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {
    public interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    /** The order's id; null when the JSON has none. */
    public String getOrderId() {
        String orderId = json.optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    public List<String> getProducts() {
        return json.has("productId") ? Collections.singletonList(json.optString("productId")) : Collections.emptyList();
    }

    /** PENDING for the JSON's state 4 (pending), else PURCHASED. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 0) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    /** A purchase whose JSON says nothing of it counts as acknowledged. */
    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }
}
