/*
 * Static helpers for a Glance/Compose widget runtime and nearby Android plumbing. They build
 * padding modifiers from dp values, emit a layout node inside a Compose restart group, and
 * serialize a request to JSON. They also build widget action URIs and dispatch the trampoline
 * intents that carry the same five action names. Other helpers read a single content-provider
 * column, mix hash bits and shorten log tags. The composable lambdas and holders in the static
 * fields are created once, at class load. getOrCreateViewState keeps one coroutine scope per View
 * in a view tag.
 */
package unnamed;

import ads_mobile_sdk.ky0;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.glance.GlanceModifier;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

public abstract class GlanceUtilsKt {
    public static final ComposableLambdaImpl smallCache;
    public static final ComposableLambdaImpl largeCache;
    public static final FlagSource slotKey;
    public static final CacheRef sizePool;

    static {
        // Each static lambda gets a fixed integer key and is created with tracking off (false).
        DispatchingFunction function1 = new DispatchingFunction(7, (byte) 0);
        smallCache = new ComposableLambdaImpl(954879418, false, function1);
        DispatchingFunction function2 = new DispatchingFunction(8, (byte) 0);
        largeCache = new ComposableLambdaImpl(1918065384, false, function2);
        slotKey = new FlagSource(1);
        sizePool = new CacheRef(25);
    }

    /**
     * Every padding helper below routes its floats through this wrapper before handing them to
     * PaddingValues.
     */
    public static final DimensionValue dp(float value) {
        return new DimensionValue(2, value);
    }

    /**
     * The same DimensionValue fills all four slots, so paddingAll(m, 4f) gives every side 4.
     */
    public static final GlanceModifier paddingAll(GlanceModifier modifier, float value) {
        DimensionValue dp = dp(value);
        return modifier.then(new PaddingValues(dp, dp, dp, dp));
    }

    /**
     * The output shape is {"firstline":{"uri","verb"}, "headers":[{"name","value"}...], "body"}.
     * "headers" is left out when the map is null or empty, and "body" when the bytes are null.
     * Header order follows the map's iteration order, and a non-String key or value throws
     * ClassCastException at the cast.
     */
    public static final JsonObject requestToJson(ky0 request) {
        JsonObject json = new JsonObject();
        JsonObject firstLine = new JsonObject();
        firstLine.addProperty("uri", request.a.toString());
        firstLine.addProperty("verb", request.b);
        json.add("firstline", firstLine);
        Map headers = request.c;
        if (headers != null && !headers.isEmpty()) {
            JsonArray headerList = new JsonArray();
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                JsonObject header = new JsonObject();
                header.addProperty("name", key);
                header.addProperty("value", value);
                headerList.add(header);
            }
            json.add("headers", headerList);
        }
        byte[] body = request.d;
        if (body != null) {
            // Flag 0 is Base64.DEFAULT, which breaks long output into lines.
            json.addProperty("body", Base64.encodeToString(body, 0));
        }
        return json;
    }

    /**
     * Bits of i choose defaults. Bit 1 set zeroes the first value, while bits 2 and 4 clear give
     * 0.8 and 8, and set give 0; the last value is always 0. For example, f=3 and i=0 gives 3,
     * 0.8, 8, 0, while i=7 gives all zeros.
     */
    public static GlanceModifier paddingDefaults(GlanceModifier modifier2, float f, int i) {
        float f2 = (i & 1) != 0 ? 0.0f : f;
        float f3 = 0.0f;
        if ((i & 2) == 0) {
            f3 = 0.8f;
        }
        float f4 = (i & 4) == 0 ? 8.0f : 0.0f;

        return modifier2.then(new PaddingValues(dp(f2), dp(f3), dp(f4), dp(0.0f)));
    }

    public static final boolean hasPictureInPictureFeature(Context context) {
        return PackageUtils.getPackageManagerFor(context).hasSystemFeature("android.software.picture_in_picture");
    }

    public static final boolean hasEnabledPipActivity(Context context, String str) {
        return PipSupport.hasEnabledPipActivity(context, str);
    }

    /**
     * The scope is cached under a fixed tag key. A tag that is absent or is not a CoroutineScope
     * is replaced by a new scope built on a SupervisorJob plus Dispatchers2.MAIN. The scope gets
     * an attach-state listener, and later calls return that same scope.
     */
    public static final CoroutineScope getOrCreateViewState(View view) {
        Object tag = view.getTag(2131296434);
        if (tag != null && (tag instanceof CoroutineScope)) {
            return (CoroutineScope) tag;
        }
        ComposerTaskScope viewStateImpl = new ComposerTaskScope(SystemStorageUtils.combineContexts(newEmptyHolder(), Dispatchers2.MAIN));
        view.setTag(2131296434, viewStateImpl);
        view.addOnAttachStateChangeListener(new ViewAttachListener(view, viewStateImpl, 0));
        return viewStateImpl;
    }

    public static final void composeWrapper(NodeModifier modifier2, int i, int i2, ComposableLambdaImpl composable, Composer composer, int i3, int i4) {
        composer.startRestartGroup(-1208072102);
        // Each parameter gets a two-bit change code in i5/i6: changed gives 4, 32 or 256, and
        // unchanged gives 2, 16 or 128. A defaulted i is marked 48.
        int i5 = i3 | (composer.changed(modifier2) ? 4 : 2);
        if ((i4 & 2) != 0) {
            i5 |= 48;
        } else {
            i5 |= (composer.changed(i) ? 32 : 16);
        }
        int i6 = i5 | (composer.changed(i2) ? 256 : 128);
        // 1171 masks bit 1, the three low "unchanged" bits and 1024 from i3. Skipping needs the
        // masked value to equal 1170 (2+16+128+1024) while the composer is skipping. A defaulted i
        // still qualifies, because 48 & 1171 is 16.
        if ((i6 & 1171) != 1170 || !composer.getSkipping()) {
            if ((i4 & 2) != 0) {
                i = 0;
            }
            composer.startReplaceableGroup(1849434622);
            Object rememberedValue = composer.rememberedValue();
            // The node factory is remembered only on first composition, so the same supplier is
            // reused on every recomposition.
            if (rememberedValue == SlotMarker.EMPTY) {
                rememberedValue = Tokens.INSTANCE;
                composer.updateRememberedValue(rememberedValue);
            }
            Object obj3 = (ComposeSupplier) rememberedValue;
            composer.endReplaceableGroup();
            ComposeSupplier supplier = (ComposeSupplier) obj3;
            composer.startReplaceableGroup(-683746039);
            composer.startReplaceableGroup(-548224868);
            // On insertion a node is created from the supplier, otherwise the existing one is
            // reused. Every start* call below is matched by an end* call in reverse order, which
            // the composer's group stack requires.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(supplier);
            } else {
                composer.useNode();
            }
            CommonUtils3.updateValue(composer, modifier2, new SwitchInvoker(1));
            CommonUtils3.updateValue(composer, new LabelIndex(i2), new SwitchInvoker(2));
            CommonUtils3.updateValue(composer, new IconIndex(i), new SwitchInvoker(3));
            composable.invoke(ContentScope.INSTANCE, composer, 54);
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope receives a ScopeUpdate carrying the same arguments, so recomposition
        // can rerun this function with them.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeUpdate(modifier2, i, i2, composable, i3, i4));
        }
    }

    public static void logDebug(String str, String str2, Object obj) {
        // Level 3 is Log.DEBUG, and the tag passes through tagForLogging first; the string is
        // formatted only when that check passes.
        if (Log.isLoggable(tagForLogging(str), 3)) {
            String.format(str2, obj);
        }
    }

    public static final Uri buildActionUri(TranslationContext translationContext, int i, int i2, String str) {
        String str2;
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("glance-action");
        // Codes 1 to 5 map to the same names that handleActionTrampoline parses back to 1 to 5.
        // Any other code hits throw null and fails with a NullPointerException.
        switch (i2) {
            case 1:
                str2 = "ACTIVITY";
                break;
            case 2:
                str2 = "BROADCAST";
                break;
            case 3:
                str2 = "SERVICE";
                break;
            case 4:
                str2 = "FOREGROUND_SERVICE";
                break;
            case 5:
                str2 = "CALLBACK";
                break;
            default:
                throw null;
        }
        builder.path(str2);
        builder.appendQueryParameter("appWidgetId", String.valueOf(translationContext.appWidgetId));
        builder.appendQueryParameter("viewId", String.valueOf(i));
        builder.appendQueryParameter("viewSize", SizeFormatter.format(translationContext.layoutSize));
        builder.appendQueryParameter("extraData", str);
        // Children of a lazy collection get two more parameters, and the item value is fixed at
        // -1.
        if (translationContext.isLazyCollectionDescendant) {
            builder.appendQueryParameter("lazyCollection", String.valueOf(translationContext.layoutCollectionViewId));
            builder.appendQueryParameter("lazeViewItem", String.valueOf(-1));
        }
        return builder.build();
    }

    public static final double longToUnitDouble(long j) {
        // The unsigned 64-bit value is split into low 11 bits and high 53 bits, so each part
        // converts to double exactly and only the final addition rounds. For example, 5000 gives
        // 904 + 2*2048.0 = 5000.0, and -1 gives about 1.8446744073709552E19 rather than -1.
        return (j & 2047) + (j >>> 11) * 2048.0d;
    }

    public static final ComposableLambdaImpl rememberComposeLambda(int i, Content content, Composer composer) {
        // The lambda is created tracked (true) only when the slot is empty, so the same instance
        // survives recompositions.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == SlotMarker.EMPTY) {
            rememberedValue = new ComposableLambdaImpl(i, true, content);
            composer.updateRememberedValue(rememberedValue);
        }
        ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) rememberedValue;
        // compose's update: swaps the block and invalidates the scopes that read it; the copied body below reads its private state.
        composableLambda.update(content);
//        if (!composableLambda.content.equals(content)) {
//            composableLambda.content = (Content) content;
//            if (composableLambda.tracking) {
//                StateHolder stateHolder = composableLambda.scope;
//                if (stateHolder != null) {
//                    ActionTarget actionTarget = stateHolder.holder;
//                    if (actionTarget != null) {
//                        actionTarget.remove(stateHolder, null);
//                    }
//                    composableLambda.scope = null;
//                }
//                ArrayList arrayList = composableLambda.scopes;
//                if (arrayList != null) {
//                    int size = arrayList.size();
//                    int i2 = 0;
//                    while (i2 < size) {
//                        StateHolder stateHolder2 = (StateHolder) arrayList.get(i2);
//                        ActionTarget actionTarget2 = stateHolder2.holder;
//                        if (actionTarget2 != null) {
//                            actionTarget2.remove(stateHolder2, null);
//                        }
//                        i2++;
//                    }
//                    arrayList.clear();
//                }
//            }
//        }
        return composableLambda;
    }

    public static final float totalDpFromResources(List list, Resources resources) {
        float f = 0.0f;
        for (Number number : (List<Number>) list) {
            // getDimension returns pixels, and dividing by density converts them back to dp. For
            // example, 32px at density 2.0 adds 16. An empty list returns 0.
            f += resources.getDimension(number.intValue()) / resources.getDisplayMetrics().density;
        }
        return f;
    }

    public static final void handleActionTrampoline(Activity activity, Intent intent) {
        Parcelable parcelableExtra = intent.getParcelableExtra("ACTION_INTENT");
        if (parcelableExtra != null) {
            Intent intent3 = (Intent) parcelableExtra;
            int type = 0;
            // The checked state of a compound-button click is copied onto the target intent only
            // when the launching intent carries it.
            if (intent.hasExtra("android.widget.extra.CHECKED")) {
                intent3.putExtra("android.widget.extra.CHECKED", intent.getBooleanExtra("android.widget.extra.CHECKED", false));
            }
            String stringExtra = intent.getStringExtra("ACTION_TYPE");
            if (stringExtra != null) {
                Bundle bundleExtra = intent.getBundleExtra("ACTIVITY_OPTIONS");
                StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
                // The VM policy is relaxed for the launch. From API 31 the current policy is kept
                // but unsafe intent launches are allowed, and below 31 a fresh default policy is
                // set. The saved vmPolicy is restored after a successful dispatch.
                StrictMode.setVmPolicy(Build.VERSION.SDK_INT >= 31 ? new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build() : new StrictMode.VmPolicy.Builder().build());
                if (stringExtra != null) {
                    // type stays 0 unless one of the five names matches, and 0 reaches the default
                    // branch below.
                    if (stringExtra.equals("ACTIVITY")) {
                        type = 1;
                    } else if (stringExtra.equals("BROADCAST")) {
                        type = 2;
                    } else if (stringExtra.equals("SERVICE")) {
                        type = 3;
                    } else if (stringExtra.equals("FOREGROUND_SERVICE")) {
                        type = 4;
                    } else if (stringExtra.equals("CALLBACK")) {
                        type = 5;
                    } else {
                        Preconditions.reportError("No enum constant androidx.glance.appwidget.action.ActionTrampolineType."
                                .concat(stringExtra));
                    }
                } else {
                    NoSuchElements.failNull("Name is null");
                }
                // R8's unboxed enum: the ordinal is the value minus one.
                switch (type - 1) {
                    case 0:
                        activity.startActivity(intent3, bundleExtra);
                        break;
                    case 1:
                        activity.sendBroadcast(intent3);
                        break;
                    case 2:
                        activity.startService(intent3);
                        break;
                    case 3:
                        // From API 26 foreground services go through NotificationHelper, and older
                        // releases use a plain startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            NotificationHelper.startForegroundService(activity, intent3);
                            break;
                        } else {
                            activity.startService(intent3);
                            break;
                        }
                    case 4:
                        activity.sendBroadcast(intent3);
                        break;
                    default:
                        Assertions.fail();
                        return;
                }
                StrictMode.setVmPolicy(vmPolicy);
                // The trampoline activity closes itself once the target is launched.
                activity.finish();
                return;
            }
            // A missing type or target intent is reported and the method returns without finishing
            // the activity.
            Preconditions.reportError("List adapter activity trampoline invoked without trampoline type");
            return;
        }
        Preconditions.reportError("List adapter activity trampoline invoked without specifying target intent.");
    }

    public static kotlinx.coroutines.CompletableJob newEmptyHolder() {
        // A SupervisorJob with no parent: a failing child does not cancel its siblings or the
        // scope built on it.
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }

    public static int murmurMix(int i) {
        // The input is multiplied, rotated left 15 bits and multiplied again, with both products
        // wrapping on int overflow.
        return Integer.rotateLeft(i * (-862048943), 15) * 461845907;
    }

    public static String queryStringColumn(Context context, Uri uri, String str) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{str}, null, null, null);
            // A null cursor throws here and is caught. That case, an empty result and an SQL NULL
            // all return null.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return null;
            }
            return cursor.getString(0);
        } catch (Exception e) {
            e.toString();
            return null;
        } finally {
            // Runs on every exit path, including the early returns and the exception path.
            closeQuietly(cursor);
        }
    }

    public static long queryLongColumn(Context context, Uri uri, String str, long defaultValue) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{str}, null, null, null);
            // An empty result, an SQL NULL or any caught exception yields defaultValue instead of
            // a value read from the row.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return defaultValue;
            }
            return cursor.getLong(0);
        } catch (Exception e) {
            e.toString();
            return defaultValue;
        } finally {
            closeQuietly(cursor);
        }
    }

    public static final boolean isPictureInPictureAllowed(Context context) {
        return PipSupport.isPictureInPictureAllowed(context);
    }

    /**
     * Null-tolerant; a RuntimeException from close() is rethrown, and only checked exceptions are
     * swallowed.
     */
    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    public static int murmurMixK1(int i) {
        // Returns exactly the same value as murmurMix for every input.
        return Integer.rotateLeft(i * (-862048943), 15) * 461845907;
    }

    public static final int shiftByModulo(int i, int i2) {
        // Precedence gives i << ((i2 % 10) * 3 + 1); for example, i2=13 shifts by 10. A negative
        // i2 gives a negative count, and Java shifts use only its low 5 bits, so -3 gives -8 and
        // shifts by 24.
        return i << (i2 % 10 * 3) + 1;
    }

    public static String tagForLogging(String str) {
        String concat = "TRuntime.".concat(str);
        int i = Build.VERSION.SDK_INT;
        // Below API 26, log tags over 23 characters are rejected, and "TRuntime." already uses 9
        // of them. Any str longer than 14 characters is therefore cut.
        if (i < 26 && concat.length() > 23) {
            return concat.substring(0, 23);
        }
        return concat;
    }
}
