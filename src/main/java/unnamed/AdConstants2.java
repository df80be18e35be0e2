/*
 * Exposes one shared default, set to the az0.a value.
 */
package unnamed;

public interface AdConstants2 {
    ads_mobile_sdk.az0 DEFAULT_CONFIG = ads_mobile_sdk.az0.a;
}
