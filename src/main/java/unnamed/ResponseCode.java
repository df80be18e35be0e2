/*
 * Gives each billing response code a named constant carrying its int value, and indexes every
 * constant by that value in one shared map, filled when the enum class initializes.
 */
package unnamed;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

/**
 * The billing response codes by name. codeMap (also BY_CODE) finds one by its int value; a value
 * it does not hold prints as RESPONSE_CODE_UNSPECIFIED.
 */
public enum ResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(BillingResponseCode.SERVICE_TIMEOUT),
    FEATURE_NOT_SUPPORTED(BillingResponseCode.FEATURE_NOT_SUPPORTED),
    SERVICE_DISCONNECTED(BillingResponseCode.SERVICE_DISCONNECTED),
    OK(BillingResponseCode.OK),
    USER_CANCELED(BillingResponseCode.USER_CANCELED),
    SERVICE_UNAVAILABLE(BillingResponseCode.SERVICE_UNAVAILABLE),
    BILLING_UNAVAILABLE(BillingResponseCode.BILLING_UNAVAILABLE),
    ITEM_UNAVAILABLE(BillingResponseCode.ITEM_UNAVAILABLE),
    DEVELOPER_ERROR(BillingResponseCode.DEVELOPER_ERROR),
    ERROR(BillingResponseCode.ERROR),
    ITEM_ALREADY_OWNED(BillingResponseCode.ITEM_ALREADY_OWNED),
    ITEM_NOT_OWNED(BillingResponseCode.ITEM_NOT_OWNED),
    NETWORK_ERROR(BillingResponseCode.NETWORK_ERROR);

    /**
     * BY_CODE is the same map object as codeMap, so both names see the same entries.
     */
    public static final ResponseCodeMap codeMap = new ResponseCodeMap();
    public static final ResponseCodeMap BY_CODE = codeMap;

    static {
        // The constants exist before this block runs, so values() holds all of them; two constants
        // with one code would leave the later one mapped.
        for (ResponseCode responseCode : values()) {
            codeMap.put(responseCode.code, responseCode);
        }
    }

    public final int code;

    ResponseCode(int code) {
        this.code = code;
    }
}
