/*
 * Holds one th1 instance, built once at class initialization from bj3.STRING, bj3.MESSAGE and
 * is0.o().
 */
package unnamed;

import ads_mobile_sdk.bj3;
import ads_mobile_sdk.is0;
import ads_mobile_sdk.th1;

public abstract class DescriptorHolder {

    public static final th1 DESCRIPTOR;

    static {
        DESCRIPTOR = new th1(
                bj3.STRING,
                bj3.MESSAGE,
                is0.o()
        );
    }
}
