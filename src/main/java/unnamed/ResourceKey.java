package unnamed;

import androidx.window.layout.util.DensityCompatHelper;

/**
 * How window metrics are computed: value gives the density the metrics are made with.
 */
public final class ResourceKey {
    public final DensityCompatHelper value;

    public ResourceKey(DensityCompatHelper value) {
        this.value = value;
    }
}
