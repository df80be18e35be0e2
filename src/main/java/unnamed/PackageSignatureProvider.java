/*
 * CompatUtils variant that reads a package's signing signatures through
 * PackageManager.getPackageInfo.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureProvider extends CompatUtils {

    public PackageSignatureProvider(int i) {
        super(i);
    }

    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES; an unknown package name throws
        // NameNotFoundException to the caller.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
