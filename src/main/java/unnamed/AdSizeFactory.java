package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Shared helpers: starting coroutines the way Kotlin's default-argument calls do (bit 1 of the
 * mask means "no context given", bit 2 "no start given"), and writing preference edits.
 * The instance field holds the subclass that registers itself.
 */
public abstract class AdSizeFactory {
    public static AdSizeFactory instance;

    private static CoroutineContext contextOf(CoroutineContext context, int mask) {
        return (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
    }

    private static CoroutineStart startOf(int start, int mask) {
        return (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return BuildersKt.launch(scope, contextOf(context, mask), startOf(start, mask), block);
    }

    public static Job launchJob(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static Job launchWithContext(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** The mask comes first here; the block's result is awaited through the Deferred. */
    public static Deferred async(int mask, CoroutineContext context, CoroutineScope scope, Function2 block) {
        return BuildersKt.async(scope, contextOf(context, mask), startOf(0, mask | 2), block);
    }

    /** Blocks the calling thread until the block has finished in the given context. */
    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public static void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public static void applyEdits(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public static void applyEdit(SharedPreferences.Editor editor) {
        editor.apply();
    }

    /** Opens the usage access settings; the result comes back under the request code. */
    public static void requestPackageUsageStats(int requestCode, Activity activity) {
        activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode);
    }

    public static void requestPackageUsageStats(int requestCode, Fragment fragment) {
        fragment.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode);
    }

    /**
     * The adaptive banner size for a width in dp (the ads SDK, which sizes it itself, is not served):
     * the standard 320x50 banner scaled to that width, at least 50 dp high and, when maxHeight is
     * above 0, at most maxHeight.
     */
    public static BannerSize getAdaptiveSize(android.content.Context context, int width, int maxHeight) {
        int height = Math.max(50, Math.round(width * 50f / 320f));
        return new BannerSize(width, maxHeight > 0 ? Math.min(height, maxHeight) : height);
    }

    /** value (not negative) in unit converted to milliseconds, saturated at the largest millisecond duration. */
    public static long scaleUnits(long value, DurationUnit unit) {
        return Math.min(TimeUnit.MILLISECONDS.convert(value, unit.timeUnit), 4611686018427387903L);
    }
}
