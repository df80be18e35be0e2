/*
 * Passes a Map straight to the jf1 base constructor and adds no behaviour.
 */
package unnamed;

import ads_mobile_sdk.jf1;

import java.util.Map;

public final class MapParameterHolder extends jf1 {
    public MapParameterHolder(Map map) {
        super(map);
    }
}
