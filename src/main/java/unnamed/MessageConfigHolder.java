/*
 * Keeps one static th1, built once at class load from two bj3 constants.
 */
package unnamed;

import ads_mobile_sdk.bj3;
import ads_mobile_sdk.n7;
import ads_mobile_sdk.th1;

public abstract class MessageConfigHolder {
    public static final th1 messageConfig = new th1(bj3.STRING, bj3.MESSAGE, n7.p());
}
