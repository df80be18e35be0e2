/*
 * Merges the second wh1 map into the first. When the second map is empty, the first is returned
 * unchanged.
 */
package unnamed;

import ads_mobile_sdk.wh1;

public final class MapMerger implements MapMergeStrategy {
    public static wh1 mergeMaps(Object first, Object second) {
        wh1 map1 = (wh1) first;
        wh1 map = (wh1) second;
        if (!map.isEmpty()) {
            wh1 destination;
            // When the first map's a flag is false, the result of its b() becomes the destination
            // instead.
            if (!map1.a) {
                destination = map1.b();
            } else {
                destination = map1;
            }

            // A destination whose a flag is false ends in NoSuchElements.throwNoSuchElement.
            if (destination.a) {
                if (!map.isEmpty()) {
                    destination.putAll(map);
                }
                return destination;
            }
            NoSuchElements.throwNoSuchElement();
            return null;
        }
        return map1;
    }
}
