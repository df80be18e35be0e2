package unnamed;

/** Collects the settings of a FeatureRequest. */
public final class FeatureBuilder {
    public boolean enabled;
    public boolean hidden;
    public int count;
}
