// Stand-in for the Play Billing library's ProductDetails: one product of the stand-in store's catalogue
// (stubs/play-billing/data/products.json). A subscription ("subs") has one offer, its base plan, with one
// pricing phase: the catalogue's price for its billing period, formatted as the store shows it in
// Indonesia ("Rp50.000,00"); an in-app product ("inapp") has a one-time offer.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(JSONObject product) {
        productId = product.optString("product_id");
        productType = product.optString("type");
        if ("subs".equals(productType)) {
            PricingPhase phase = new PricingPhase(product.optLong("price"), product.optString("currency"), product.optString("billing_period"));
            oneTimePurchaseOfferDetails = null;
            subscriptionOfferDetails = Collections.singletonList(new SubscriptionOfferDetails(productId + ":base", phase));
        } else {
            oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails();
            subscriptionOfferDetails = null;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** The one-time offer of an in-app product; null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    /** A subscription's offers; null for an in-app product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        OneTimePurchaseOfferDetails() {
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhase phase) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(Collections.singletonList(phase));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final long price;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(long price, String priceCurrencyCode, String billingPeriod) {
            this.price = price;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
            format.setCurrency(Currency.getInstance(priceCurrencyCode));
            return format.format(price);
        }

        public long getPriceAmountMicros() {
            return price * 1_000_000L;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        /** The period in ISO 8601 form, such as "P1M". */
        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
