/*
 * Immutable record of the running app: package name, version name, build version, the current
 * process and a list of app processes. equals and hashCode compare and combine those five fields.
 * The device manufacturer is not stored; it is read from Build.MANUFACTURER on each call and goes
 * into the hash and the text.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class AndroidAppInfo {
    public final String appBuildVersion;
    public final ArrayList appProcessDetails;
    public final ProcessDetails currentProcessDetails;
    public final String packageName;
    public final String versionName;

    public AndroidAppInfo(String packageName, String versionName, String appBuildVersion, ProcessDetails currentProcessDetails, ArrayList appProcessDetails) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AndroidAppInfo) {
                AndroidAppInfo androidAppInfo = (AndroidAppInfo) other;
                // The three strings are compared first, so the process fields are only compared
                // once the names and versions already match.
                if (BooleanChecks.isEqual(this.packageName, androidAppInfo.packageName) && BooleanChecks.isEqual(this.versionName, androidAppInfo.versionName) && BooleanChecks.isEqual(this.appBuildVersion, androidAppInfo.appBuildVersion)) {
                    String str = Build.MANUFACTURER;
                    // Build.MANUFACTURER is compared with itself, so only the two process fields
                    // are tested after the strings. currentProcessDetails must be non-null here.
                    if (BooleanChecks.isEqual(str, str) && this.currentProcessDetails.equals(androidAppInfo.currentProcessDetails) && this.appProcessDetails.equals(androidAppInfo.appProcessDetails)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds package name, version name, build version and manufacturer in that order, with 31
        // as the multiplier. packageName is dereferenced directly, so it must not be null.
        int combineHash = EnumUtils.combineHash(EnumUtils.combineHash(EnumUtils.combineHash(this.packageName.hashCode() * 31, this.versionName, 31), this.appBuildVersion, 31), Build.MANUFACTURER, 31);
        // The result is appProcessDetails.hashCode() + (currentProcessDetails.hashCode() +
        // combined) * 31.
        return this.appProcessDetails.hashCode() + ((this.currentProcessDetails.hashCode() + combineHash) * 31);
    }

    @Override
    public final String toString() {
        return "AndroidApplicationInfo(packageName=" + this.packageName + ", versionName=" + this.versionName + ", appBuildVersion=" + this.appBuildVersion + ", deviceManufacturer=" + Build.MANUFACTURER + ", currentProcessDetails=" + this.currentProcessDetails + ", appProcessDetails=" + this.appProcessDetails + ')';
    }
}
