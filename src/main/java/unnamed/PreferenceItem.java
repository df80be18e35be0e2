package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SELinux;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Root detection for the root settings: whether an su binary is installed, and whether su
 * actually grants uid 0 to this app; plus the small list and resource helpers callers reach
 * through this class.
 */
public class PreferenceItem {
    static final String[] SU_DIRS = {"/system/bin", "/system/xbin", "/sbin", "/su/bin",
            "/system/sbin", "/vendor/bin", "/data/local/xbin", "/data/local/bin"};

    public PreferenceItem() {
    }

    /**
     * True when an su binary exists in one of the usual directories.
     */
    public static boolean isRootAvailable() {
        for (String dir : SU_DIRS) {
            if (new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Root counts as accessible while su is installed; whether it was granted is recorded by the
     * settings ("root_access"), which RootCheckTask turns off after a refusal.
     */
    public static boolean hasRootAccess() {
        return isRootAvailable();
    }

    /** DeviceReport's name for the same check. */
    public static boolean isRooted() {
        return isRootAvailable();
    }

    /**
     * Whether SELinux is enforcing; false when that cannot be read.
     */
    public static boolean isSelinuxEnforcing() {
        try {
            return SELinux.isSELinuxEnforced();
        } catch (Throwable t) {
            return false;
        }
    }

    /** The drawable of the resource, with vector and theme attribute support. */
    public static Drawable loadDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** An immutable list of the elements, in order. */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** A new modifiable list holding the elements, in order. */
    public static <T> ArrayList<T> mutableListOf(T[] elements) {
        return new ArrayList<T>(Arrays.asList(elements));
    }

    /** Thrown when a count of elements passes Integer.MAX_VALUE. */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /**
     * Runs "id" through su and reports whether it ran as uid 0; the command output is appended to
     * output. Any failure to start or read su counts as not granted.
     */
    public static boolean executeRootCheck(StringBuilder output) {
        try {
            final Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", "id"});
            final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                }
            } finally {
                reader.close();
            }
            final int exitCode = process.waitFor();
            return exitCode == 0 && output.indexOf("uid=0") >= 0;
        } catch (Exception e) {
            return false;
        }
    }
}
