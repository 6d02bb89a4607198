// Stand-in for the Play Billing library's BillingClient (com.android.billingclient:billing, which reaches
// its store through the Play Store app, absent here): a store that sells the products of
// stubs/play-billing/data/products.json and holds no purchase but those a test's own call to sell() gives it.
// Its setup answers OK, product details come from that catalogue, and a purchase flow ends with the reader
// leaving it unpaid. Every answer
// comes on the main thread after the call has returned, as the store's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
    /** The store's answers. */
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    private static JSONArray catalogue;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    /** The tokens of the purchases the store holds. */
    private final Set<String> owned = new HashSet<>();
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /** The listener that hears how each purchase flow ended. */
        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases are accepted; this store never makes one. */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** The catalogue's products whose id and type were asked for; none before the setup has answered. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        if (ready) {
            JSONArray products = catalogue();
            for (QueryProductDetailsParams.Product asked : params.products) {
                for (int i = 0; i < products.length(); i++) {
                    JSONObject product = products.optJSONObject(i);
                    if (product.optString("product_id").equals(asked.productId) && product.optString("type").equals(asked.productType)) {
                        details.add(new ProductDetails(product));
                    }
                }
            }
        }
        BillingResult result = result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        main.post(() -> listener.onProductDetailsResponse(result, details));
    }

    /** The flow starts, and the reader leaves it without buying: the listener hears USER_CANCELED and no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    /** Only a test's own call: the reader pays for [purchase] in the flow; the store holds it and the listener hears it. */
    public void sell(Purchase purchase) {
        owned.add(purchase.getPurchaseToken());
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
    }

    /** Acknowledges a purchase the store holds. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = result(owned.contains(params.purchaseToken) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        main.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** Consumes a purchase the store holds: it holds it no more. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result = result(owned.remove(params.purchaseToken) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        main.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    private static synchronized JSONArray catalogue() {
        if (catalogue == null) {
            try (InputStream in = BillingClient.class.getResourceAsStream("/play-billing/products.json")) {
                catalogue = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("play-billing/products.json", e);
            }
        }
        return catalogue;
    }
}
