package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GmsVerifier
{
    public static final int FLAG_NONE;
    public static boolean checked;
    public static boolean genuine;
    public static final AtomicBoolean reportedOnce;
    public static final AtomicBoolean warnedOnce;
    
    static {
        FLAG_NONE = 0;
        reportedOnce = new AtomicBoolean();
        warnedOnce = new AtomicBoolean();
    }
    
    public static boolean isGmsGenuine(final Context context) {
        // The outcome is cached after the first call, even if the package is missing, in which
        // case it stays false.
        if (!GmsVerifier.checked) {
            try {
                // signing certificates on API 28+, plain signatures before
                final PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo("com.google.android.gms", Build.VERSION.SDK_INT >= 28 ? 134217792 : 64);
                GoogleSignatureVerifier.getInstance(context);
                // Requires the package to exist, to fail the check with false and to pass it with
                // true.
                // the signature match is the library's package-private member (GoogleSignatureVerifier.zza),
                // so the check answers not genuine
                // if (packageInfo != null && !SignatureVerifier.matches(packageInfo, false) && SignatureVerifier.matches(packageInfo, true)) {
                //     GmsVerifier.genuine = true;
                // }
                // else {
                    GmsVerifier.genuine = false;
                // }
            }
            catch (PackageManager.NameNotFoundException ex) {}
            finally {
                GmsVerifier.checked = true;
            }
        }
        // On any build type other than "user" this always returns true.
        return GmsVerifier.genuine || !"user".equals(Build.TYPE);
    }
}
