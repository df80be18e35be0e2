package unnamed;

import androidx.window.layout.util.DensityCompatHelper;

/**
 * How window bounds are computed: densitySource gives the density the metrics are made with.
 */
public final class WindowOptions {
    public final DensityCompatHelper densitySource;

    public WindowOptions(DensityCompatHelper densitySource) {
        this.densitySource = densitySource;
    }
}
