/*
 * Packs the platform SDK level as major times 100000 plus minor, and splits such values back into
 * their parts.
 */
package unnamed;

import android.os.Build;

public abstract class SdkVersions {
    public static int getMajorSdkVersion(int sdkInt) {
        return sdkInt / 100000;
    }
    public static int getMinorSdkVersion(int sdkInt) {
        // Before API 36 there is no minor part, so this returns 0 whatever the input.
        return Build.VERSION.SDK_INT < 36 ? 0 : sdkInt % 100000;
    }
    public static int currentSdkVersion() {
        if (Build.VERSION.SDK_INT < 36) {
            // For example, API 34 gives 3400000, and getMajorSdkVersion maps that back to 34.
            return Build.VERSION.SDK_INT * 100000;
        } else {
            // SDK_INT_FULL (API 36) is read by name: the SDK this builds against lacks it
            try {
                return Build.VERSION.class.getField("SDK_INT_FULL").getInt(null);
            } catch (ReflectiveOperationException e) {
                return Build.VERSION.SDK_INT * 100000;
            }
        }
    }
}
