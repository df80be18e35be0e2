package unnamed;

import android.os.Build;

/** The platform's SDK level, boxed as RandomSource reads it (null would mean no Android platform). */
public final class BuildInfo {
    public static final Integer sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);

    private BuildInfo() {
    }
}
