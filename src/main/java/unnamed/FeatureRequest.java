/*
 * Immutable request holding a feature array, its builder, an optional flag and a minimum version
 * narrowed to short; newBuilder returns a builder with flags cleared and count zero.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureRequest {
    public final Feature[] features;
    public final FeatureBuilder builder;
    public final boolean optional;
    public final short minVersion;

    public FeatureRequest(FeatureBuilder builder, Feature[] features, boolean optional, int minVersion) {
        this.builder = builder;
        this.features = features;
        // Optional is forced to false when no feature array is given.
        this.optional = features != null && optional;
        // Keeps only the low 16 bits, so 70000 would become 4464.
        this.minVersion = (short)minVersion;
    }

    public static FeatureBuilder newBuilder() {
        FeatureBuilder builder = new FeatureBuilder();
        builder.enabled = false;
        builder.hidden = false;
        builder.count = 0;
        return builder;
    }
}
