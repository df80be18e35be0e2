/*
 * Hands a Map unchanged to the jf1 constructor and adds nothing else.
 */
package unnamed;

import ads_mobile_sdk.jf1;

import java.util.Map;

public final class MapBackedParams extends jf1 {

    public MapBackedParams(Map map) {
        super(map);
    }
}
