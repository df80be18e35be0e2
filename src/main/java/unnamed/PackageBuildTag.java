package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.wnd.SegmentHelper;
import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * PackageUtils' build tag of the installed APK (describeJarEntry, DeviceReport's "build_tag") and
 * the switch of the package-change receiver (setReceiverEnabled, no callers), apart from
 * PackageUtils: they call guard members whose meaning the tree does not show
 * (CastHelper.clearErrors does nothing, ApiWrapperUtil.getSeparator puts no text).
 */
public final class PackageBuildTag extends PackageUtils {
    private PackageBuildTag() {
    }


    /**
     * 1 and 2 match PackageManager's COMPONENT_ENABLED_STATE_ENABLED and _DISABLED. The default
     * state 0 matches neither, so it always leads to a write.
     */
    public static void setReceiverEnabled(Context wnd, boolean enable) {
        try {
            final ComponentName comp = new ComponentName(wnd, PKG_CHG_RECV);
            final PackageManager pm = AppHelperUtils.getPackageManagerOf(wnd);
            final int state = ApiWrapperUtil.getComponentState(pm, comp);
            int desired;
            if (enable) {
                desired = 1;
                // Skips the write when the receiver is already in the wanted state.
                if (state == desired) {
                    return;
                }
            } else {
                desired = 2;
                if (state == desired) {
                    return;
                }
            }
            AppHelperUtils.setComponentEnabledState(pm, comp, desired, 1);
        } catch (Exception e) {
            final String name = PKG_CHG_RECV;
            final String msg = FeatureGate.formatMessage(AppHelperUtils.readEncoded(getEncodedTable(), 79, SegmentHelper.segmentOffset ^ 0x103, 2247), name);
            CastHelper.clearErrors();
            logError(msg, e);
        }
    }

    /**
     * Builds the prefix, then label and separator, ':' size ':' crc, three ints, and a closing
     * '#'. A null combined or a failure still yields the prefix plus '#'.
     */
    public static String describeJarEntry(CoreApplication context) {
        final StringBuilder sb = new StringBuilder(SegmentHelper.readEncodedSegment(getEncodedTable(), 4, 1, 1562));
        try {
            // decoded value is not used
            ApiWrapperUtil.readEncodedPart(getEncodedTable(), 5, AppHelperUtils.maskA ^ 0xfffffece, 1561);
            final String combined = combineStrings(FeatureGate.readEncodedText(getEncodedTable(), 20, CastHelper.castOffset ^ 0x2c9, 1426),
                    AppHelperUtils.readEncoded(getEncodedTable(), 35, ApiWrapperUtil.baseFlag ^ 0x37a, 2686));
            if (combined != null) {
                JarFile jar = new JarFile(ApiWrapperUtil.getApkPath(context));
                JarEntry entry = CastHelper.getJarEntry(jar, combined);
                if (entry != null) {
                    String label = FeatureGate.getEntryLabel(entry);
                    String joined = CastHelper.joinValues(CastHelper.formatValue(label), ApiWrapperUtil.getSeparator());
                    FeatureGate.appendText(sb, joined);
                    ApiWrapperUtil.appendChar(sb, ':');
                    long size = AppHelperUtils.getEntrySize(entry);
                    FeatureGate.appendLong(sb, size);
                    ApiWrapperUtil.appendChar(sb, ':');
                    long crc = FeatureGate.getEntryCrc(entry);
                    FeatureGate.appendLong(sb, crc);
                } else {
                    // With no matching entry, size and crc both get the same fallback value.
                    String raw = ApiWrapperUtil.readEncodedPart(getEncodedTable(), 42, 1, 849);
                    String joined = CastHelper.joinValues(raw, ApiWrapperUtil.getSeparator());
                    FeatureGate.appendText(sb, joined);
                    ApiWrapperUtil.appendChar(sb, ':');
                    long val = SegmentHelper.segmentOffset ^ 0x107L;
                    FeatureGate.appendLong(sb, val);
                    ApiWrapperUtil.appendChar(sb, ':');
                    FeatureGate.appendLong(sb, val);
                }
                ApiWrapperUtil.closeFile(jar);
                // At least three elements are read, so getSizes must return an array of length 3
                // or more.
                int[] sizes = CastHelper.defaultVersionParts(context);
                // negative parts are replaced by 2
                int dim0 = sizes[0];
                AppHelperUtils.appendInt(sb, dim0 >= 0 ? dim0 : 2);
                int dim1 = sizes[1];
                AppHelperUtils.appendInt(sb, dim1 >= 0 ? dim1 : 2);
                int dim2 = sizes[2];
                AppHelperUtils.appendInt(sb, dim2 >= 0 ? dim2 : 2);
            }
        } catch (Exception e) {
            CastHelper.clearErrors();
            // decoded value is not used
            ApiWrapperUtil.readEncodedPart(getEncodedTable(), 43, CastHelper.castOffset ^ 0x2d4, 2102);
            String msg = AppHelperUtils.readEncoded(getEncodedTable(), 61, FeatureGate.flagMask ^ 0xfffffd56, 872);
            logError(msg, e);
        }
        ApiWrapperUtil.appendChar(sb, '#');
        return AppHelperUtils.buildString(sb);
    }
}
