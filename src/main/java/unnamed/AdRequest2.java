package unnamed;

import android.os.Bundle;

/**
 * An ad request's extras for the ad network adapters: one Bundle per adapter, keyed by the
 * adapter's class name (see MiscUtils.getBundleForClass).
 */
public class AdRequest2 {
    public final Bundle networkExtras;

    public AdRequest2(Bundle networkExtras) {
        this.networkExtras = networkExtras == null ? new Bundle() : networkExtras;
    }
}
