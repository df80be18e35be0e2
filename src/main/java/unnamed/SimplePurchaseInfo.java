package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it: the signed JSON data, its signature and the
 * parsed JSON.
 */
public final class SimplePurchaseInfo {
    public final String signedData;
    public final String signature;
    public final JSONObject json;

    public SimplePurchaseInfo(String signedData, String signature) throws JSONException {
        this.signedData = signedData;
        this.signature = signature;
        this.json = new JSONObject(signedData);
    }

    /** The order id, null when the purchase has none. */
    public String getOrderId() {
        String orderId = json.optString("orderId");
        return orderId.length() == 0 ? null : orderId;
    }

    /** The first product id: "productId", else the first of "productIds". */
    public String getProductId() {
        if (json.has("productId")) {
            return json.optString("productId");
        }
        JSONArray ids = json.optJSONArray("productIds");
        return ids != null && ids.length() > 0 ? ids.optString(0) : null;
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    /** As the billing library reads it: 2 PENDING for the service's state 4, else 1 PURCHASED. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }
}
