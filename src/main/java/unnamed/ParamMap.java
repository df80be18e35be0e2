/*
 * Wraps a map by handing it unchanged to the jf1 constructor.
 */
package unnamed;

import ads_mobile_sdk.jf1;

import java.util.Map;

public final class ParamMap extends jf1 {
    public ParamMap(Map map) {
        super(map);
    }
}
