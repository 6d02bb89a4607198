/*
 * Wraps a purchase record's JSON text and its signature. The JSON is parsed once in the
 * constructor, and product IDs, purchase state and token are read from the parsed object on
 * demand. Equality compares both the raw JSON text and the signature.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzcf;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {

    public Purchase(String json, String signature) throws JSONException {
        this.json = json;

        this.signature = signature;
        // JSONObject throws JSONException for malformed text, so no instance exists for unparsable
        // input.
        jsonObject = new JSONObject(json);
        zzcf.zzk();
    }
    public final String json;
    public final JSONObject jsonObject;

    public final String signature;


    public final ArrayList getProductIds() {
        ArrayList productIds = new ArrayList();
        // "productIds" wins whenever the key exists. If its value is not an array, the list comes
        // back empty, with no fall back to "productId".
        if (jsonObject.has("productIds")) {
            JSONArray productIdsJSONArray = jsonObject.optJSONArray("productIds");
            if (productIdsJSONArray != null) {
                for (int i = 0; i < productIdsJSONArray.length(); i++) {
                    productIds.add(productIdsJSONArray.optString(i));
                }
            }
        } else if (jsonObject.has("productId")) {
            productIds.add(jsonObject.optString("productId"));
        }
        return productIds;
    }

    public final int getPurchaseState() {
        // Returns 2 only when purchaseState is 4. Any other value, or a missing field (which
        // defaults to 1), returns 1.
        return jsonObject.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    public final String getToken() {
        // "token" is preferred, and "purchaseToken" is read only when "token" is absent.
        return jsonObject.optString("token", jsonObject.optString("purchaseToken"));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) other;
        return TextUtils.equals(json, purchase.json) && TextUtils.equals(signature, purchase.signature);
    }

    @Override
    public final int hashCode() {
        // Hashing json alone agrees with equals, since two equal purchases always share the same
        // json text.
        return json.hashCode();
    }

    @Override
    public final String toString() {
        return "Purchase. Json: ".concat(String.valueOf(json));
    }
}
