/*
 * Fills a lookup table from z11.d values to switch case numbers 1 to 5; the array has one slot per
 * value, and slots never assigned stay 0, which matches no case.
 */
package unnamed;

import ads_mobile_sdk.z11;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$ads_mobile_sdk$z11$d = new int[z11.d.values().length];

    static {
        // constants missing from the enum at runtime are skipped
        try {
            // Each assignment sits in its own try block, so a NoSuchFieldError on one entry leaves
            // the others filled.
            $SwitchMap$ads_mobile_sdk$z11$d[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[6] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
