package unnamed;

import android.content.Context;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Helpers of the app's billing link: building and naming response results, and the key a purchase
 * is cached under. The same name is the base of a keyset's parsed keys (KeysetEntry.key): their
 * parameters and id requirement.
 */
public abstract class BillingUtils {
    /** The parameters of this key (its kind without key material). */
    public abstract Object getParameters();

    /** The id this key must be stored under, or null when it needs none. */
    public abstract Integer getIdRequirement();

    /** A result with the given response code and debug message (the context says who built it). */
    public static ResponseInfo createResponse(int responseCode, Context context, String debugMessage) {
        ResponseInfo result = new ResponseInfo();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }

    /** True for a result with response code OK (0). */
    public static boolean isSuccess(ResponseInfo result) {
        return result != null && result.responseCode == ResponseCode.OK.code;
    }

    /** The name of a response code; a code without a name prints as RESPONSE_CODE_UNSPECIFIED. */
    public static String responseCodeName(int responseCode) {
        Integer code = responseCode;
        ResponseCode name = ResponseCode.codeMap.containsKey(code)
                ? (ResponseCode) ResponseCode.codeMap.get(code)
                : ResponseCode.RESPONSE_CODE_UNSPECIFIED;
        return name.toString();
    }

    /** The key a purchase is cached under: its product id. */
    public static String purchaseKey(SimplePurchaseInfo purchase) {
        return purchase.getProductId();
    }

    /**
     * The price of a product in micros (1,000,000 per unit): of its one-time offer, or of the first
     * pricing phase of its first subscription offer; 0 when it has none.
     */
    public static long getPriceMicros(ProductDetails details) {
        if (details == null) {
            return 0L;
        }
        ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
        if (offer != null) {
            return offer.getPriceAmountMicros();
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return 0L;
        }
        return offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
    }
}
