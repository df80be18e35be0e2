package unnamed;

import java.util.LinkedHashMap;

/**
 * A package-name keyed map of the clear-cache window (pendingSizes); mapView is its Map view,
 * made once and shared. The constructor's argument is unused (R8's marker).
 */
public final class SizeMap {
    public final LinkedHashMap<String, String> entries = new LinkedHashMap<>();
    public SizeMapView mapView;

    public SizeMap(Object unused) {
    }
}
