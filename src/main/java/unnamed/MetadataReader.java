package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the meta-data entries of the app's manifest. */
public final class MetadataReader {
    private MetadataReader() {
    }

    /** The application's meta-data; empty when it has none or the package cannot be read. */
    public static Bundle read(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through to the empty bundle
        }
        return new Bundle();
    }
}
