package unnamed;

import android.os.Build;

public abstract class SdkVersions {
    public static int getMajorSdkVersion(int sdkInt) {
        // Before API 36 the full version is encoded as major * 100000 with minor 0. For example,
        // 3400000 gives 34, matching currentSdkVersion.
        return Build.VERSION.SDK_INT < 36 ? (sdkInt / 100000) : Build.getMajorSdkVersion(sdkInt);
    }
    public static int getMinorSdkVersion(int sdkInt) {
        return Build.VERSION.SDK_INT < 36 ? 0 : Build.getMinorSdkVersion(sdkInt);
    }
    public static int currentSdkVersion() {
        if (Build.VERSION.SDK_INT < 36) {
            return Build.VERSION.SDK_INT * 100000;
        } else {
            return Build.VERSION.SDK_INT_FULL;
        }
    }
}
