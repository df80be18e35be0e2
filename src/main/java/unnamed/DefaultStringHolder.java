/*
 * Holds one shared th1 constant, built from bj3.STRING twice and an empty string.
 */
package unnamed;

import ads_mobile_sdk.bj3;
import ads_mobile_sdk.th1;

public abstract class DefaultStringHolder
{
    public static final th1 EMPTY_VALUE;
    
    static {
        final FieldType string = bj3.STRING;
        EMPTY_VALUE = new th1(string, string, "");
    }
}
