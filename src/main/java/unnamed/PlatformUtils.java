/*
 * Static bridges between app code and Android framework services. The accessibility helpers wrap a
 * node in AccessibilityNodeInfoCompat and read one property from it. The storage and memory
 * helpers get their context from AppContextHolder. The settings launcher falls back through two
 * intents before showing a dialog. Calls that exist only from API 36 are left as comments, so
 * those methods do nothing or answer as though the feature were absent, and toBackEvent reads the
 * frame time only on API 36 or newer.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ColorSpace;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
// API 36 (the compile SDK is 35): its one call below is kept as a comment.
// import android.security.advancedprotection.AdvancedProtectionManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

import androidx.activity.BackEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public abstract class PlatformUtils {
    public static boolean isFieldRequired(AccessibilityNodeInfo info) {
        return AccessibilityNodeInfoCompat.wrap(info).isFieldRequired();
    }

    /**
     * Tries an advanced-protection settings action first, then the generic security settings. Each
     * is started only if some activity resolves it, and a Throwable from startActivity is
     * swallowed so the next option is tried.
     */
    public static void openAdvancedProtectionSettings(AdFragmentBase adFragmentBase) {
        PackageManager packageManager = adFragmentBase.getPackageManager();
        Intent intent = new Intent("com.google.android.gms.settings.ADVANCED_PROTECTION");
        if (intent.resolveActivity(packageManager) != null) {
            try {
                adFragmentBase.startActivity(intent);
                return;
            } catch (Throwable unused) {
            }
        }
        Intent intent2 = new Intent("android.settings.SECURITY_SETTINGS");
        if (intent2.resolveActivity(packageManager) != null) {
            try {
                adFragmentBase.startActivity(intent2);
                return;
            } catch (Throwable unused2) {
            }
        }
        // Reached only when neither intent resolves or both launches threw; shows an info dialog
        // with null as the second argument and a fixed string resource as the message.
        InfoDialogFragment.show(adFragmentBase, null, adFragmentBase.getString(2131886270));
    }

    public static void clearShortCriticalText(Notification.Builder builder) {
        // Passing null clears any short critical text already set.
        // API 36 framework call with no compat for a framework builder; on SDK 35 there is no text to clear.
        // builder.setShortCriticalText(null);
    }

    public static final BackEventCompat toBackEvent(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        // A second BackEventCompat is built from the framework event only to read its frame time,
        // which stays 0 below API 36.
        long frameTime = Build.VERSION.SDK_INT >= 36 ? new BackEventCompat(backEvent).getFrameTimeMillis() : 0L;
        return new BackEventCompat(touchX, touchY, progress, swipeEdge, frameTime);
    }

    public static boolean isAdvancedProtectionEnabled(Context context) {
        if (SdkChecks.isAdvancedProtectionAvailable()) {
            try {
                // A missing service or any thrown error counts as disabled.
                // API 36 service (the compile SDK is 35): answers as when the feature is absent.
                // return context.getSystemService(AdvancedProtectionManager.class).isAdvancedProtectionEnabled();
                return false;
            } catch (Throwable unused) {
                return false;
            }
        }
        return false;
    }

    /**
     * Adds StorageUtils.totalSpace(true) to the total space of each listed volume whose path is
     * non-null. For example, 64 GB from totalSpace plus one 32 GB volume returns 96 GB, while a
     * volume with a null path adds nothing.
     */
    public static long getTotalStorageBytes() {
        Random random = RandomHolder.RANDOM;
        Context context = AppContextHolder.getContext();
        long total = StorageUtils.totalSpace(true);
        ArrayList list = StorageVolumes.listVolumes((StorageManager) context.getSystemService(Context.STORAGE_SERVICE));
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object obj = list.get(i);
            i++;
            File path = ((VolumeInfo) obj).getPath();
            if (path != null) {
                total = path.getTotalSpace() + total;
            }
        }
        return total;
    }

    /**
     * The device's total RAM in bytes (ActivityManager.MemoryInfo.totalMem).
     */
    public static long getTotalMemory() {
        ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills info in place, so totalMem is read only after this call.
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    public static boolean isExternalStorageNotEmulated() {
        // On API 25 and below the method returns true without checking.
        if (Build.VERSION.SDK_INT > 25) {
            File file = StorageUtils.apexRoot;
            boolean emulated = false;
            try {
                // If the query throws, emulated stays false and the method reports true, as it
                // does for storage that is not emulated.
                emulated = Environment.isExternalStorageEmulated();
            } catch (Throwable unused) {
            }
            if (emulated) {
                return false;
            }
        }
        return true;
    }

    public static int getChecked(AccessibilityNodeInfo info) {
        return AccessibilityNodeInfoCompat.wrap(info).getChecked();
    }

    // Only OkLab is mapped to a framework color space
    public static final ColorSpace toFrameworkColorSpace(androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace) {
        // Any other color space, including the other Compose predefined ones, yields null, so
        // callers must handle a null result.
        if (BooleanChecks.areEqual(colorSpace, ColorSpaces.INSTANCE.getOklab())) {
            return ColorSpace.get(ColorSpace.Named.OK_LAB);
        }
        return null;
    }

    public static int getExpandedState(AccessibilityNodeInfo info) {
        return AccessibilityNodeInfoCompat.wrap(info).getExpandedState();
    }

    public static String firstArrayEntry(FragmentActivity fragment) {
        // Returns element 0 of a string array resource; an empty array would throw
        // ArrayIndexOutOfBoundsException.
        return fragment.getResources().getStringArray(2130903049)[0];
    }

    public static void setAllowPassThroughOnTouchOutside(ActivityOptions options, boolean allow) {
        // API 36 framework call with no compat; on SDK 35 there is nothing to set.
        // options.setAllowPassThroughOnTouchOutside(allow);
    }

    /**
     * The free bytes of the file system statFs describes (StorageUtils.getFreeDataSpace).
     */
    public static long statBytes(StatFs statFs) {
        // getFreeBytes, unlike getAvailableBytes, also counts blocks that are not available to
        // ordinary apps.
        return statFs.getFreeBytes();
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo info) {
        return AccessibilityNodeInfoCompat.wrap(info).getSupplementalDescription();
    }
}
