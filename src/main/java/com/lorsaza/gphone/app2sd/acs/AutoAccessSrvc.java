/*
 * Automates the system settings screens through an accessibility service. It carries out one
 * stored command at a time for one stored package: clear that app's cache, clear all cached data,
 * force-stop the app, or move it between internal storage and an adoptable SD card. Callers and
 * the service share state only through the "acs" store that s_StorageMode selects: setCmd writes
 * the command, switches the service on and marks the result RS_STARTING, and the caller then
 * follows the stored result, the error and the finished broadcasts. onAccessibilityEvent filters
 * each event in processEvent and queues a copy on workerHandler. handleWindowEvent takes the
 * queued message codes and advances step for the current command, finding targets with NodeFinder
 * and clicking through performClick. A run ends in handleClearResult on success or in
 * abortCurrentStep on failure; both store the result, clear the command and send the finished
 * broadcast, either at once or after pressing Back.
 */
package com.lorsaza.gphone.app2sd.acs;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.GestureDescription;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.storage.VolumeInfo;
import android.util.Pair;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.Button;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.main.MultiProcessPreferencesManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import unnamed.UiUtils;
import unnamed.SdkVersions;
import unnamed.AppWidgetUtils;
import unnamed.StringSet;
import unnamed.SelectionSet;
import unnamed.IconCache;
import unnamed.PrefsHost;
import unnamed.RemoteSettings;
import unnamed.PackageUtils;
import unnamed.StringUtils2;
import unnamed.LocaleContext;
import unnamed.MultiPurposeHolder;
import unnamed.HandlerCompat;
import unnamed.FormatSpec;
import unnamed.SystemStorageUtils;
import unnamed.WorkerHandler;
import unnamed.GestureResultListener;
import unnamed.ContextUtils;
import unnamed.AppResources;
import unnamed.InsetsAnimationCompat;
import unnamed.ResourceLookup;
import unnamed.NodeFinder;
import unnamed.Logger2;
import unnamed.PrefUtils;
import unnamed.MultiActionReceiver;
import unnamed.BaseAdWindow;
import unnamed.Strings;
import unnamed.ProcessPrefsReader;
import unnamed.CounterTask;
import unnamed.HashUtils;
import unnamed.PreferenceWriter;
import unnamed.NamespacedStore;
import unnamed.FontRequestListener;
import unnamed.DeviceUtils;

public final class AutoAccessSrvc extends AccessibilityService {

    /**
     * The VIEW_LABEL_* values are what viewLabelMatchFlag holds and what the label-match argument
     * of NodeFinder.create receives. abortCurrentStep prints them by name, and any value outside
     * 0..2 prints as UNKNOWN(n).
     */
    private static final int VIEW_LABEL_IS_TEXT = 0;
    private static final int VIEW_LABEL_IS_CONTENT_DESC = 1;
    private static final int VIEW_LABEL_IS_TEXT_OR_CONTENT_DESC = 2;

    /**
     * Command codes stored under "cmd". They are not contiguous (force stop is 11), so cmdName
     * maps each one in a switch. CMD_NONE is also the default read back when the key is absent.
     * Storing any other code through setCmd switches the service on and restarts the result at
     * RS_STARTING.
     */
    private static final int CMD_NONE = 1;
    private static final int CMD_CLEAR_CACHE_BTN = 2;
    private static final int CMD_CLEAR_ALL_CACHE = 3;
    private static final int CMD_FORCE_STOP_APP = 11;
    private static final int CMD_ADOPTABLE_MOVE_APP_TO_SD = 4;
    private static final int CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL = 5;

    /**
     * Result lifecycle kept under "rs". setCmd stores RS_STARTING, and the first event that
     * processEvent handles moves it to RS_RUNNING. handleClearResult stores RS_FINISHED_SUCCESS;
     * abortCurrentStep, cancelCmd and the root-missing abort store RS_FINISHED_FAILED. RS_UNKNOWN
     * is the default on read and the value onServiceConnected writes.
     */
    private static final int RS_UNKNOWN = 0;
    private static final int RS_STARTING = 1;
    private static final int RS_RUNNING = 2;
    private static final int RS_FINISHED_SUCCESS = 3;
    private static final int RS_FINISHED_FAILED = 4;

    /**
     * Every static getter and setter branches on s_StorageMode. STORAGE_PREFS_PROP goes through
     * MultiProcessPreferencesManager's "acs" host, STORAGE_UNSAFE_PREFS through the process prefs
     * wrapped in MultiPurposeHolder, and STORAGE_REMOTE through the RemoteSettings "acs"
     * namespace. With any other value the getters return their defaults and the setters write
     * nothing.
     */
    private static final int STORAGE_PREFS_PROP = 1;
    private static final int STORAGE_UNSAFE_PREFS = 2;
    private static final int STORAGE_REMOTE = 3;
    // resolved to STORAGE_REMOTE or STORAGE_PREFS_PROP on first use
    private static final int STORAGE_AUTO = 4;

    /**
     * The what-codes of workerHandler messages. postEvent sends MSG_EVENT without delay, the two
     * retry codes after 5 s (2 s with quickRetry, 1 s in super-fast mode) and MSG_ROOT_MISSING
     * after 2 s. handleWindowEvent treats MSG_RETRY_SCROLL as a scroll event and MSG_RETRY_WINDOW
     * as a window-state change.
     */
    private static final int MSG_EVENT = 100;
    private static final int MSG_RETRY_SCROLL = 101;
    private static final int MSG_RETRY_WINDOW = 102;
    private static final int MSG_ROOT_MISSING = 103;

    /**
     * Set to true by processEvent at the start of every run. While it is true, handleClearResult,
     * abortCurrentStep and the root-missing abort send the finished broadcast themselves and reset
     * step for a run that still holds a command. They skip performBackIfNeeded and the window
     * retry.
     */
    public static boolean s_bTurboMode;
    /** s_bTurboMode under the name the enabling fragment reads; set with it. */
    public static boolean turboMode;
    /**
     * Read by every store accessor. STORAGE_AUTO is replaced once by syncStorageMode; any other
     * value stays as set.
     */
    public static int s_StorageMode = STORAGE_PREFS_PROP;
    /**
     * Super-fast flag for the current run, set in processEvent from isSfmEnabled and the command.
     * When it is set, sleepIfNeeded never waits, retry delays drop to 1 s, performClick allows
     * fewer tries and the progress text gets a marker.
     */
    public static boolean s_bSuperFast;
    /**
     * Minimum-wait flag. When it is set without s_bSuperFast, sleepIfNeeded waits only for calls
     * that pass evenInMinWait as true.
     */
    public static boolean s_bMinWait;
    // NodeFinder's debug dumps stay off
    public static boolean debugMode;
    // whether the windows driving the service log their acs steps (the service logs its own always)
    public static boolean logEnabled = true;
    public static String locale;
    /** The running service (set in onCreate, cleared in onDestroy), for the static cancelPendingEvents. */
    private static volatile AutoAccessSrvc runningService;

    /**
     * Search criteria for the current screen. The init* helpers and findAlertOkButton fill them,
     * and resetState clears them. They live in fields so that handleViewScrolled can rebuild the
     * same NodeFinder after scrolling; it returns early once all three are null.
     */
    public String targetId;
    public String targetLabel;
    /**
     * Holds one of the VIEW_LABEL_* values. handleViewScrolled passes it to NodeFinder.create, and
     * abortCurrentStep logs it together with the two findViewReturn* flags.
     */
    public int viewLabelMatchFlag;
    /**
     * The event being handled. handleWindowEvent takes the event type and package from it when the
     * message code gives none, getStringRes loads resources from its package and class, and every
     * retry re-posts it.
     */
    public AccessibilityEvent lastEvent;
    public boolean findViewReturnParentIfClickable;
    public boolean findViewReturnOlderSiblingIfClickable;
    /**
     * Scroll attempts that handleViewScrolled has made for the current target, capped at six. Only
     * the first three may use a swipe gesture, and resetState sets it back to 0.
     */
    public int scrollCount;
    /**
     * Selects which search handleViewScrolled repeats: findNodeAlt when true, findNode when false.
     * Each step sets it right after creating its own finder, so a retry searches the same way the
     * step did.
     */
    public boolean findByNodeRefresh;
    /**
     * Position in the current command's screen sequence. Each accepted settings window increments
     * it before the command branch reads it. Some branches move it forward or back, and
     * performBackIfNeeded, the turbo finish paths and the completed move set it to 0.
     * pickActiveRoot accepts this app's own window only once step is above 1.
     */
    public int step;
    /**
     * Set when a run ends. performBackIfNeeded clears it and sends the finished broadcast once
     * step is back to 0, so each ending sends the broadcast once.
     */
    public boolean needBackOrFinish;
    /**
     * The refreshed root stored by findTopNode, kept even when it has no children. The init
     * helpers read its child count, and NodeFinder searches under it.
     */
    public AccessibilityNodeInfo topNode;
    /**
     * Counter shown in progress broadcasts. handleWindowEvent resets it to 0 at step 0;
     * reportProgress and waitUntilEnabled raise it.
     */
    public int progressCount;
    /**
     * While this is true, handleWindowEvent drops window-state changes. It is set when step
     * reaches 1 and around the D-pad sequence. performClick clears it when it ends, whether or not
     * the click registered, and processEvent clears it at the start of a run.
     */
    public boolean clickInProgress;
    public String targetClassName;
    /**
     * The package whose windows count as the settings screens: com.android.settings, or the
     * alternative package that initService picks when isMiui is true.
     */
    public String settingsPackage;
    /**
     * Decided once in initService from a secure setting and a version check. It selects the
     * clear-cache screen sequence from P on, several resource names, the storage item id and
     * settingsPackage.
     */
    public boolean isMiui;
    /**
     * Handler on the service's own HandlerThread. postEvent queues on it and cancelMessage removes
     * from it; both do nothing while it is null.
     */
    public WorkerHandler workerHandler;
    /**
     * Whether the sought view must be clickable. handleViewScrolled passes it on to
     * NodeFinder.create.
     */
    public boolean findViewClickable;
    /**
     * The copy of the command this service acts on. handleWindowEvent and handleViewScrolled
     * reload it from the store, and resetState sets it to CMD_NONE. clickNode and
     * handleClearResult branch on it, so it must be reloaded after any resetState.
     */
    public int cmd = CMD_NONE;
    /**
     * Passed to NodeFinder.create. -1 is the reset value; handleViewScrolled adds the index to its
     * error text whenever it holds anything else.
     */
    public int findIndex = -1;
    /**
     * Registered in initService for the disable-service and set-enable actions and unregistered in
     * onDestroy. setEnabled sends the set-enable action that this receiver listens for.
     */
    public final MultiActionReceiver broadcastReceiver = new MultiActionReceiver(2, this);

    /**
     * True only when the stored result is exactly RS_FINISHED_SUCCESS. performBackIfNeeded passes
     * this value as the success flag of the finished broadcast.
     */
    public static boolean isFinishedSuccess(Context ctxt) {
        return getResult(ctxt) == RS_FINISHED_SUCCESS;
    }

    /**
     * The PrefsHost and NamespacedStore readers take the default first and the key second, while
     * ProcessPrefsReader takes the key and then the default. Every getter in this class follows
     * that order. Unrecognised modes return RS_UNKNOWN.
     */
    public static int getResult(Context ctxt) {
        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            return MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs").getInt(RS_UNKNOWN, "rs");
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            return getPrefs(ctxt).getInt("rs", RS_UNKNOWN);
        } else if (s_StorageMode == STORAGE_REMOTE) {
            return getStore().getInt(RS_UNKNOWN, "rs");
        }
        return RS_UNKNOWN;
    }

    /**
     * Null after setError last cleared the error. The own-window branch of handleWindowEvent ends
     * a move as a success only when this returns null.
     */
    public static String getLastError(Context ctxt) {
        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            return MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs").getString("err", null);
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            return getPrefs(ctxt).getString("err");
        } else if (s_StorageMode == STORAGE_REMOTE) {
            return getStore().getString("err", null);
        }
        return null;
    }

    /**
     * processEvent drops every event while this is false and sets a 60 s notification timeout.
     */
    public static boolean isEnabled(Context ctxt) {
        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            return MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs").getBoolean("ea", false);
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            return getPrefs(ctxt).getBoolean("ea");
        } else if (s_StorageMode == STORAGE_REMOTE) {
            return getStore().getBoolean("ea", false);
        }
        return false;
    }

    /**
     * After the write, a broadcast limited to this app's package carries the new value as extra
     * "se". broadcastReceiver of the running service is registered for that action.
     */
    public static void setEnabled(Context ctxt, boolean enable) {
        Logger2.log(ctxt, "acs: set ".concat(enable ? "enabled" : "disabled"));

        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            PrefsHost prefs = MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs");
            PreferenceWriter writer = new PreferenceWriter(prefs);
            writer.putBoolean("ea", enable);
            writer.flush();
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            ProcessPrefsReader _prefs = getPrefs(ctxt);
            MultiPurposeHolder _writer = new MultiPurposeHolder(_prefs);
            _writer.putFlag("ea", enable);
            _writer.notifyPreferencesChanged();
        } else if (s_StorageMode == STORAGE_REMOTE) {
            NamespacedStore store = getStore();
            PreferenceWriter writer = new PreferenceWriter(store);
            writer.putBoolean("ea", enable);
            writer.sync(true);
        }

        IconCache.send(ctxt, new Intent("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionOnSetEnable")
                .setPackage(ctxt.getPackageName()).putExtra("se", enable));
    }

    /**
     * A null or empty error removes both "err" and "cu"; otherwise both are stored together, so
     * "cu" always belongs to the last error. Example: setError(ctx, "Failed to init [Storage]",
     * false) stores that text with cu=false. The setError(ctx, null, false) call inside setCmd
     * clears both keys.
     */
    public static void setError(Context ctxt, String error, boolean needBackOrFinish) {
        if (error != null)
            Logger2.log(ctxt, "acs srvc: error, ".concat(error));

        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            PrefsHost prefs = MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs");
            PreferenceWriter writer = new PreferenceWriter(prefs);
            if (TextUtils.isEmpty(error)) {
                writer.putNull("err");
                writer.putNull("cu");
            } else {
                writer.putString("err", error);
                writer.putBoolean("cu", needBackOrFinish);
            }
            writer.flush();
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            ProcessPrefsReader _prefs = getPrefs(ctxt);
            MultiPurposeHolder _writer = new MultiPurposeHolder(_prefs);
            if (TextUtils.isEmpty(error)) {
                _writer.removePreference("err");
                _writer.removePreference("cu");
            } else {
                // The process-prefs path writes strings itself. It uses the editor held in the
                // holder's lock field when there is one; otherwise it puts the value into the
                // holder's ContentValues cache while holding the prefs lock.
                // notifyPreferencesChanged runs afterwards in both cases.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) _writer.lock;
                if (editor != null) {
                    editor.putString("err", error);
                } else {
                    synchronized (_prefs) {
                        ((ContentValues) _writer.cache).put("err", error);
                    }
                }
                _writer.putFlag("cu", needBackOrFinish);
            }
            _writer.notifyPreferencesChanged();
        } else if (s_StorageMode == STORAGE_REMOTE) {
            NamespacedStore store = getStore();
            PreferenceWriter writer = new PreferenceWriter(store);
            if (TextUtils.isEmpty(error)) {
                writer.putNull("err");
                writer.putNull("cu");
            } else {
                writer.putObjectSync(error, "err");
                writer.putBoolean("cu", needBackOrFinish);
            }
            writer.sync(true);
        }
    }

    /**
     * Reads the current result first so the log shows the transition. When the result is unchanged
     * it returns without writing, and the notification timeout below is not touched either.
     */
    public static void setResult(Context ctxt, int result) {
        int curRes = getResult(ctxt);
        Logger2.log(ctxt, HashUtils.buildLabel("acs srvc: ", cmdName(getCmd(ctxt)), ": ")
                .append(resultName(curRes)).append(" -> ").append(resultName(result))
                .append(" for ").append(getPkgName(ctxt)).toString());

        if (curRes == result) {
            return;
        }

        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            PrefsHost prefs = MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs");
            PreferenceWriter writer = new PreferenceWriter(prefs);
            writer.putInt(result, "rs");
            writer.flush();
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            ProcessPrefsReader _prefs = getPrefs(ctxt);
            MultiPurposeHolder _writer = new MultiPurposeHolder(_prefs);
            _writer.putIntValue(result, "rs");
            _writer.notifyPreferencesChanged();
        } else if (s_StorageMode == STORAGE_REMOTE) {
            NamespacedStore store = getStore();
            PreferenceWriter writer = new PreferenceWriter(store);
            writer.putInt(result, "rs");
            writer.sync(true);
        }

        // Only the service passes itself here. RS_RUNNING re-applies updateServiceTimeout. Any
        // later result other than RS_STARTING, on SDK levels up to S_V2, sets the timeout to 300
        // ms in super-fast mode or 1000 ms otherwise.
        if (ctxt instanceof AutoAccessSrvc) {
            AutoAccessSrvc service = (AutoAccessSrvc) ctxt;
            if (result == RS_RUNNING) {
                service.updateServiceTimeout(s_bSuperFast);
                return;
            }
            if (result != RS_STARTING && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                service.updateServiceInfo(s_bSuperFast ? 300L : 1000L);
            }
        }
    }

    public static int getCmd(Context ctxt) {
        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            return MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs").getInt(CMD_NONE, "cmd");
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            return getPrefs(ctxt).getInt("cmd", CMD_NONE);
        } else if (s_StorageMode == STORAGE_REMOTE) {
            return getStore().getInt(CMD_NONE, "cmd");
        }
        return CMD_NONE;
    }

    /**
     * The batch flag is kept only when PersistentWaitToastSrvc.shouldUsePip agrees, and the
     * command and flag are written only when the command changes. Example:
     * setCmd(CMD_FORCE_STOP_APP, ctx, true) with shouldUsePip false stores 11 and "ubbbts" false.
     * Calling it again with the same command writes neither value but still repeats the enable,
     * RS_STARTING and error-clearing steps below.
     */
    public static void setCmd(int cmd, Context ctxt, boolean bgBatch) {
        int curCmd = getCmd(ctxt);
        Logger2.log(ctxt, "acs srvc: " + cmdName(curCmd) + " -> " + cmdName(cmd)
                + " for " + getPkgName(ctxt) + ", use BgBatchTasker: " + bgBatch);

        if (bgBatch) {
            if (!PersistentWaitToastSrvc.shouldUsePip(ctxt))
                bgBatch = false;
        }

        if (cmd != curCmd) {
            syncStorageMode();
            if (s_StorageMode == STORAGE_PREFS_PROP) {
                PrefsHost prefs = MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs");
                PreferenceWriter writer = new PreferenceWriter(prefs);
                writer.putInt(cmd, "cmd");
                writer.putBoolean("ubbbts", bgBatch);
                writer.flush();
            } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
                ProcessPrefsReader _prefs = getPrefs(ctxt);
                MultiPurposeHolder _writer = new MultiPurposeHolder(_prefs);
                _writer.putIntValue(cmd, "cmd");
                _writer.putFlag("ubbbts", bgBatch);
                _writer.notifyPreferencesChanged();
            } else if (s_StorageMode == STORAGE_REMOTE) {
                NamespacedStore store = getStore();
                PreferenceWriter writer = new PreferenceWriter(store);
                writer.putInt(cmd, "cmd");
                writer.putBoolean("ubbbts", bgBatch);
                writer.sync(true);
            }
        }

        // Any real command switches the service on, restarts the result at RS_STARTING and clears
        // the last error. CMD_NONE changes only the command and the flag, so the result and error
        // of a finished run stay readable.
        if (cmd != CMD_NONE) {
            setEnabled(ctxt, true);
            setResult(ctxt, RS_STARTING);
            setError(ctxt, null, false);
        }
    }

    /**
     * Codes outside the switch fall back to a label that HashUtils builds around the number.
     */
    public static String cmdName(int cmd) {
        switch (cmd) {
        case CMD_NONE:
            return "CMD_NONE";
        case CMD_CLEAR_CACHE_BTN:
            return "CMD_CLEAR_CACHE_BTN";
        case CMD_CLEAR_ALL_CACHE:
            return "CMD_CLEAR_ALL_CACHE";
        case CMD_ADOPTABLE_MOVE_APP_TO_SD:
            return "CMD_ADOPTABLE_MOVE_APP_TO_SD";
        case CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL:
            return "CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL";
        case CMD_FORCE_STOP_APP:
            return "CMD_FORCE_STOP_APP";
        }
        return HashUtils.formatIntLabel(cmd, "CMD_UNKNOWN(", ")");
    }

    /**
     * True only below Oreo and only when the second device check in AppWidgetUtils also reports
     * false.
     */
    public static boolean isAutoAccessSupported() {
        return !AppWidgetUtils.isAtLeastOreo() && !AppWidgetUtils.isEmuiDevice();
    }

    /**
     * The package the command acts on, or null when unset. It appears in the logs, in the "ap"
     * extra of finished broadcasts and in the move completion check.
     */
    public static String getPkgName(Context ctxt) {
        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            return MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs").getString("pkg", null);
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            return getPrefs(ctxt).getString("pkg");
        } else if (s_StorageMode == STORAGE_REMOTE) {
            return getStore().getString("pkg", null);
        }
        return null;
    }

    /**
     * A null package removes the key instead of storing null.
     */
    public static void setPkgName(ContextWrapper cw, String pkg) {
        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            PrefsHost prefs = MultiProcessPreferencesManager.getPrefsHost(cw, "acs");
            PreferenceWriter writer = new PreferenceWriter(prefs);
            if (pkg == null)
                writer.putNull("pkg");
            else
                writer.putString("pkg", pkg);
            writer.flush();
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            ProcessPrefsReader _prefs = getPrefs(cw);
            MultiPurposeHolder _writer = new MultiPurposeHolder(_prefs);
            if (pkg == null) {
                _writer.removePreference("pkg");
            } else {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) _writer.lock;
                if (editor != null) {
                    editor.putString("pkg", pkg);
                } else {
                    synchronized (_prefs) {
                        ((ContentValues) _writer.cache).put("pkg", pkg);
                    }
                }
            }
            _writer.notifyPreferencesChanged();
        } else if (s_StorageMode == STORAGE_REMOTE) {
            NamespacedStore store = getStore();
            PreferenceWriter writer = new PreferenceWriter(store);
            if (pkg == null)
                writer.putNull("pkg");
            else
                writer.putObjectSync(pkg, "pkg");
            writer.sync(true);
        }
    }

    /**
     * Below Oreo this returns false without reading the store, so processEvent never picks
     * super-fast mode there.
     */
    public static boolean isSfmEnabled(Context ctxt) {
        if (AppWidgetUtils.isAtLeastOreo()) {
            syncStorageMode();
            if (s_StorageMode == STORAGE_PREFS_PROP) {
                return MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs").getBoolean("sfm", false);
            } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
                return getPrefs(ctxt).getBoolean("sfm");
            } else if (s_StorageMode == STORAGE_REMOTE) {
                return getStore().getBoolean("sfm", false);
            }
        }
        return false;
    }

    public static void setSfm(Context ctxt, boolean sfm) {
        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            PrefsHost prefs = MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs");
            PreferenceWriter writer = new PreferenceWriter(prefs);
            writer.putBoolean("sfm", sfm);
            writer.flush();
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            ProcessPrefsReader _prefs = getPrefs(ctxt);
            MultiPurposeHolder _writer = new MultiPurposeHolder(_prefs);
            _writer.putFlag("sfm", sfm);
            _writer.notifyPreferencesChanged();
        } else if (s_StorageMode == STORAGE_REMOTE) {
            NamespacedStore store = getStore();
            PreferenceWriter writer = new PreferenceWriter(store);
            writer.putBoolean("sfm", sfm);
            writer.sync(true);
        }
    }

    /**
     * Reads the process prefs under the MultiProcessPreferencesManager class lock.
     */
    public static ProcessPrefsReader getPrefs(Context ctxt) {
        synchronized (MultiProcessPreferencesManager.class) {
            return MultiProcessPreferencesManager.getProcessPrefs(ctxt);
        }
    }

    public static String resultName(int result) {
        switch (result) {
        case RS_UNKNOWN:
            return "RS_UNKNOWN";
        case RS_STARTING:
            return "RS_STARTING";
        case RS_RUNNING:
            return "RS_RUNNING";
        case RS_FINISHED_SUCCESS:
            return "RS_FINISHED_SUCCESS";
        case RS_FINISHED_FAILED:
            return "RS_FINISHED_FAILED";
        }
        return HashUtils.formatIntLabel(result, "RS_UNKNOWN(", ")");
    }

    /**
     * Enabled service ids may come in either the full or the short flattened component form, so
     * both forms are compared. Any failure, including a missing manager, is reported and counted
     * as not enabled.
     */
    public static boolean isAccessibilitySettingsOn(Context context) {
        final ComponentName service = new ComponentName(context, AutoAccessSrvc.class);
        final String clsFullName = service.flattenToString();
        final String clsShortName = service.flattenToShortString();
        try {
            AccessibilityManager accessibilityManager =
                    (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            final List<AccessibilityServiceInfo> enabledServices =
                    accessibilityManager.getEnabledAccessibilityServiceList(
                            AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            for (AccessibilityServiceInfo enabledService : enabledServices) {
                final String enabledServiceId = enabledService.getId();
                if (clsFullName.equals(enabledServiceId) ||
                        clsShortName.equals(enabledServiceId)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            ContextUtils.reportError("is accessibility enabled", e);
        }

        return false;
    }

    /**
     * sendFinished uses this flag to choose between the two finished actions. The end paths pass
     * it back into setCmd, so clearing the command keeps the flag.
     */
    public static boolean isBgBatchTasking(ContextWrapper ctxt) {
        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            return MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs").getBoolean("ubbbts", false);
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            return getPrefs(ctxt).getBoolean("ubbbts");
        } else if (s_StorageMode == STORAGE_REMOTE) {
            return getStore().getBoolean("ubbbts", false);
        }
        return false;
    }

    /**
     * Non-positive values return at once. An interruption ends the sleep early and is not
     * rethrown.
     */
    public static void sleepMs(int ms) {
        if (ms > 0) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException ignore) {
            }
        }
    }

    /**
     * Adds the scrollable descendants of ni in depth-first pre-order, leaving out ni itself.
     * Children that are null or throw are skipped together with their subtrees. Example: a root
     * holding a ScrollView that holds a RecyclerView yields [ScrollView, RecyclerView], and
     * handleViewScrolled scrolls them in that order.
     */
    public static void collectScrollable(AccessibilityNodeInfo ni, LinkedList<AccessibilityNodeInfo> list) {
        AccessibilityNodeInfo child;
        for (int i = 0, count = ni.getChildCount(); i < count; ++i) {
            try {
                child = ni.getChild(i);
            } catch (Exception ignore) {
                child = null;
            }
            if (child == null)
                continue;

            if (child.isScrollable()) {
                list.add(child);
            }

            if (child.getChildCount() > 0) {
                collectScrollable(child, list);
            }
        }
    }

    /**
     * Resolves STORAGE_AUTO on first use: remote when RemoteSettings offers a backing store,
     * otherwise the multi-process prefs. After that the mode is no longer STORAGE_AUTO, so later
     * calls do nothing unless a caller sets it back.
     */
    public static void syncStorageMode() {
        if (s_StorageMode == STORAGE_AUTO) {
            if (getStore().store != null) {
                s_StorageMode = STORAGE_REMOTE;
                return;
            }
            s_StorageMode = STORAGE_PREFS_PROP;
        }
    }

    /**
     * Builds a regex alternation group for NodeFinder. Null, empty and repeated items are dropped;
     * items containing '*' go in unchanged as patterns, and the rest are quoted. Example: ("Clear
     * cache", null, "Clear cache", "com\\.android\\.settings:id/.*") gives "(\QClear
     * cache\E|com\.android\.settings:id/.*)". With no usable items the result is "()".
     */
    public static String buildAlternatives(String... items) {
        SelectionSet added = new SelectionSet(null);
        StringBuilder builder = new StringBuilder("(");
        int index = 0;
        for (String it : items) {
            if (it == null || it.isEmpty())
                continue;
            if (added.contains(it))
                continue;
            if (index >= 1) {
                builder.append('|');
            }
            if (it.contains("*")) {
                // already a pattern
                builder.append(it);
            } else {
                builder.append(Pattern.quote(it));
            }
            ++index;
            added.add(it);
        }
        return builder.append(')').toString();
    }

    /**
     * Batch runs get the second finished action with no extra flags; otherwise the first action
     * goes out with FLAG_ACTIVITY_NEW_TASK. Both carry success as "sc", back-or-finish as "cu" and
     * the stored package as "ap", and both are limited to this app's package.
     */
    public static void sendFinished(ContextWrapper cw, boolean success, boolean needBackOrFinish) {
        if (isBgBatchTasking(cw)) {
            Logger2.log(cw, "acs: send ACTION_FINISHED2");
            Intent finishIt = new Intent("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2");
            finishIt.setPackage(cw.getPackageName());
            finishIt.putExtra("sc", success);
            finishIt.putExtra("cu", needBackOrFinish);
            finishIt.putExtra("ap", getPkgName(cw));
            IconCache.send(cw, finishIt);
        } else {
            Logger2.log(cw, "acs: send ACTION_FINISHED");
            Intent finishIt = new Intent("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished");
            finishIt.setPackage(cw.getPackageName());
            finishIt.putExtra("sc", success);
            finishIt.putExtra("cu", needBackOrFinish);
            finishIt.putExtra("ap", getPkgName(cw));
            finishIt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            IconCache.send(cw, finishIt);
        }
    }

    /**
     * Acts only with WRITE_SETTINGS granted and while auto-rotation is on, so "dr" is always
     * stored as 1 here. It backs up USER_ROTATION (-1 when unreadable) under "ur", pins
     * USER_ROTATION to the current display rotation and turns auto-rotation off. Example:
     * auto-rotation on, user rotation 0 and display rotation 1 store ur=0 and dr=1, then write
     * USER_ROTATION=1 and ACCELEROMETER_ROTATION=0.
     */
    public static void saveRotationSettings(ContextWrapper cw) {
        if (!DeviceUtils.hasAllPermissions(cw, "android.permission.WRITE_SETTINGS")) {
            return;
        }

        ContentResolver cr = cw.getContentResolver();
        boolean autoRoatation = Settings.System.getInt(cr,
                Settings.System.ACCELEROMETER_ROTATION, 0) != 0;
        if (!autoRoatation) {
            return;
        }

        int userRotation = -1;
        try {
            userRotation = Settings.System.getInt(cr,
                    Settings.System.USER_ROTATION);
        } catch (Settings.SettingNotFoundException ignore) {
            userRotation = -1;
        } catch (Exception e) {
            ContextUtils.reportError("get USER_ROTATION", e);
            userRotation = -1;
        }

        // backup
        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            PrefsHost prefs = MultiProcessPreferencesManager.getPrefsHost(cw, "acs");
            PreferenceWriter writer = new PreferenceWriter(prefs);
            writer.putInt(userRotation, "ur");
            writer.putInt(autoRoatation ? 1 : 0, "dr");
            writer.flush();
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            ProcessPrefsReader _prefs = getPrefs(cw);
            MultiPurposeHolder _writer = new MultiPurposeHolder(_prefs);
            _writer.putIntValue(userRotation, "ur");
            _writer.putIntValue(autoRoatation ? 1 : 0, "dr");
            _writer.notifyPreferencesChanged();
        } else if (s_StorageMode == STORAGE_REMOTE) {
            NamespacedStore store = getStore();
            PreferenceWriter writer = new PreferenceWriter(store);
            writer.putInt(userRotation, "ur");
            writer.putInt(autoRoatation ? 1 : 0, "dr");
            writer.sync(true);
        }

        // lock to the current rotation
        try {
            int current = DeviceUtils.getDisplay(cw).getRotation();
            Settings.System.putInt(cr, Settings.System.USER_ROTATION, current);
            Logger2.log(cw, "acs: set USER_ROTATION to ".concat(DeviceUtils.rotationName(current)));
        } catch (Exception e) {
            ContextUtils.reportError("set USER_ROTATION", e);
        }
        try {
            Settings.System.putInt(cr, Settings.System.ACCELEROMETER_ROTATION, 0);
            Logger2.log(cw, "acs: disable ACCELEROMETER_ROTATION");
        } catch (Exception e) {
            ContextUtils.reportError("set ACCELEROMETER_ROTATION", e);
        }
    }

    /**
     * A "dr" of -1 means nothing was backed up, so the method returns without touching the
     * settings. Otherwise it restores auto-rotation and restores USER_ROTATION only when a
     * non-negative value was saved. It then writes -1 to both keys, so a second call does nothing.
     * Continuing the example above: ur=0 and dr=1 restore ACCELEROMETER_ROTATION=1 and
     * USER_ROTATION=0.
     */
    public static void restoreRotationSettings(ContextWrapper cw) {
        if (!DeviceUtils.hasAllPermissions(cw, "android.permission.WRITE_SETTINGS")) {
            return;
        }

        int userRotation = -1;
        int autoRoatation = -1;

        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            PrefsHost prefs = MultiProcessPreferencesManager.getPrefsHost(cw, "acs");
            userRotation = prefs.getInt(-1, "ur");
            autoRoatation = prefs.getInt(-1, "dr");
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            ProcessPrefsReader _prefs = getPrefs(cw);
            userRotation = _prefs.getInt("ur", -1);
            autoRoatation = _prefs.getInt("dr", -1);
        } else if (s_StorageMode == STORAGE_REMOTE) {
            NamespacedStore store = getStore();
            userRotation = store.getInt(-1, "ur");
            autoRoatation = store.getInt(-1, "dr");
        }

        if (autoRoatation == -1) {
            return;
        }

        ContentResolver cr = cw.getContentResolver();
        try {
            Settings.System.putInt(cr, Settings.System.ACCELEROMETER_ROTATION, autoRoatation == 1 ? 1 : 0);
            Logger2.log(cw, "acs: restore ACCELEROMETER_ROTATION to ".concat(autoRoatation == 0 ? "LOCK" : "AUTO"));
        } catch (Exception e) {
            ContextUtils.reportError("restore ACCELEROMETER_ROTATION", e);
        }
        if (userRotation >= 0) {
            try {
                Settings.System.putInt(cr, Settings.System.USER_ROTATION, userRotation);
                Logger2.log(cw, "acs: restore USER_ROTATION to ".concat(DeviceUtils.rotationName(userRotation)));
            } catch (Exception e) {
                ContextUtils.reportError("restore USER_ROTATION", e);
            }
        }

        // reset
        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            PrefsHost prefs = MultiProcessPreferencesManager.getPrefsHost(cw, "acs");
            PreferenceWriter writer = new PreferenceWriter(prefs);
            writer.putInt(-1, "ur");
            writer.putInt(-1, "dr");
            writer.flush();
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            ProcessPrefsReader _prefs = getPrefs(cw);
            MultiPurposeHolder _writer = new MultiPurposeHolder(_prefs);
            _writer.putIntValue(-1, "ur");
            _writer.putIntValue(-1, "dr");
            _writer.notifyPreferencesChanged();
        } else if (s_StorageMode == STORAGE_REMOTE) {
            NamespacedStore store = getStore();
            PreferenceWriter writer = new PreferenceWriter(store);
            writer.putInt(-1, "ur");
            writer.putInt(-1, "dr");
            writer.sync(true);
        }
    }

    /**
     * The RemoteSettings "acs" namespace. STORAGE_REMOTE uses it, and syncStorageMode probes its
     * store field.
     */
    public static NamespacedStore getStore() {
        return RemoteSettings.getPreferences("acs");
    }

    /**
     * Compares the class name exactly against four container classes, so a subclass that reports
     * its own class name does not count.
     */
    public static boolean isListOrScrollClass(AccessibilityNodeInfo ni) {
        String[] CLASSNAMES = {
                "android.widget.ListView",
                "android.widget.GridView",
                "android.widget.ScrollView",
                "androidx.recyclerview.widget.RecyclerView"
        };
        CharSequence clsName = ni.getClassName();
        for (int i = 0; i < CLASSNAMES.length; ++i) {
            if (TextUtils.equals(clsName, CLASSNAMES[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Disabled nodes never count. A node that is not clickable itself still counts when its parent
     * or grandparent is one of the list or scroll containers; clickOrTap taps such nodes with a
     * gesture instead of ACTION_CLICK.
     */
    public static boolean isClickableNode(AccessibilityNodeInfo ni) {
        if (!ni.isEnabled()) {
            return false;
        } else if (ni.isClickable()) {
            return true;
        } else {
            // items inside a list or scroll container can be tapped even if not clickable themselves
            AccessibilityNodeInfo parent = ni.getParent();
            if (parent != null && (isListOrScrollClass(parent))) {
                return true;
            } else if (parent != null) {
                AccessibilityNodeInfo parent2 = parent.getParent();
                if (parent2 != null && isListOrScrollClass(parent2)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Logs every descendant of ni in pre-order through appendNodeInfo. The index is the child's
     * position among its siblings, and appendNodeInfo clears the shared builder for each node.
     */
    public static void dumpNodeTree(AutoAccessSrvc service, AccessibilityNodeInfo ni, StringBuilder sb) {
        AccessibilityNodeInfo child;
        for (int i = 0, count = ni.getChildCount(); i < count; ++i) {
            child = null;
            try {
                child = ni.getChild(i);
            } catch (Exception e) {
            }
            if (child == null)
                continue;

            appendNodeInfo(service, i, child, sb);

            if (child.getChildCount() > 0) {
                dumpNodeTree(service, child, sb);
            }
        }
    }

    /**
     * A negative index marks the top node and also logs its package. Each line holds the resource
     * id, the text, the content description in brackets, the class, the state flags that are set,
     * the child count and the screen bounds.
     */
    public static void appendNodeInfo(Context ctxt, int i, AccessibilityNodeInfo ni, StringBuilder sb) {
        if (ni == null) {
            Throwable e = new Exception("LAN: ni is null");
            ContextUtils.reportError(e.getMessage(), e);
            return;
        }

        if (i < 0) {
            Logger2.log(ctxt, "acs: top node: " + ni.getPackageName());
        }

        sb.setLength(0);

        sb.append('[');
        sb.append(i);
        sb.append(']');

        sb.append(ni.getViewIdResourceName());
        sb.append(", ");
        sb.append(ni.getText());
        if (ni.getContentDescription() != null) {
            sb.append('[');
            sb.append(ni.getContentDescription());
            sb.append(']');
        }
        sb.append(", ");
        sb.append(ni.getClassName());

        if (ni.isEnabled())
            sb.append(", enabled");
        if (ni.isSelected())
            sb.append(", selected");
        if (ni.isChecked())
            sb.append(", checked");
        if (ni.isCheckable())
            sb.append(", checkable");
        if (ni.isFocused())
            sb.append(", focused");
        if (ni.isFocusable())
            sb.append(", focusable");
        if (ni.isClickable())
            sb.append(", clickable");
        if (ni.isLongClickable())
            sb.append(", long-clickable");
        if (ni.isScrollable())
            sb.append(", scrollable");
        int childCount = ni.getChildCount();
        if (childCount > 0) {
            sb.append(", ");
            sb.append(childCount);
            sb.append(" child");
        }

        Rect bounds = new Rect();
        ni.getBoundsInScreen(bounds);
        sb.append(", rc=");
        sb.append(bounds.toShortString());

        Logger2.log(ctxt, sb.toString());
    }

    /**
     * One-line description for the click logs: id, text with content description, class, and the
     * index from UiUtils.getIndexInParent.
     */
    public static String describeNode(AccessibilityNodeInfo ni) {
        if (ni == null) {
            Exception e = new Exception("GNCIALFL: ni is null");
            ContextUtils.reportError("GNCIALFL: ni is null", e);
            return "GNCIALFL: ni is null";
        }

        String label = ni.getText() + "[" + ni.getContentDescription() + "]";
        return ni.getViewIdResourceName() + "(" + label + "), " + ni.getClassName()
                + "[" + UiUtils.getIndexInParent(ni) + "]";
    }

    /**
     * Returns the "cu" flag that setError stored with the last error.
     */
    public static boolean isClickUpdated(BaseAdWindow aw) {
        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            return MultiProcessPreferencesManager.getPrefsHost(aw, "acs").getBoolean("cu", false);
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            return getPrefs(aw).getBoolean("cu");
        } else if (s_StorageMode == STORAGE_REMOTE) {
            return getStore().getBoolean("cu", false);
        }
        return false;
    }

    /**
     * Names for the window types that dumpWindows prints; other types fall back to a numbered
     * unknown label.
     */
    public static String typeName(int type) {
        switch (type) {
            case AccessibilityWindowInfo.TYPE_APPLICATION:
                return "TYPE_APPLICATION";

            case AccessibilityWindowInfo.TYPE_INPUT_METHOD:
                return "TYPE_INPUT_METHOD";

            case AccessibilityWindowInfo.TYPE_SYSTEM:
                return "TYPE_SYSTEM";

            case AccessibilityWindowInfo.TYPE_ACCESSIBILITY_OVERLAY:
                return "TYPE_ACCESSIBILITY_OVERLAY";

            case AccessibilityWindowInfo.TYPE_SPLIT_SCREEN_DIVIDER:
                return "TYPE_SPLIT_SCREEN_DIVIDER";

            case AccessibilityWindowInfo.TYPE_MAGNIFICATION_OVERLAY:
                return "TYPE_MAGNIFICATION_OVERLAY";
        }

        return HashUtils.formatIntLabel(type, "unknown(", ")");
    }

    /**
     * Cancels a run from outside, in this order: it stores the error text from a string resource
     * with cu=true, marks the result failed, clears the command while keeping the batch flag, and
     * broadcasts failure with cu=true. It leaves the running service's step and queued messages as
     * they are.
     */
    public static void cancelCmd(ContextWrapper cw) {
        setError(cw, cw.getString(2131886417), true);
        setResult(cw, RS_FINISHED_FAILED);
        setCmd(CMD_NONE, cw, isBgBatchTasking(cw));
        sendFinished(cw, false, true);
    }

    // The service's statics under the names its callers use.

    /** The user cancelled the run (leaving the progress overlay): cancelCmd. */
    public static void finishAndReport(ContextWrapper cw) {
        cancelCmd(cw);
    }

    /**
     * Alias of setCmd, with the argument order its callers use.
     */
    public static void startCommand(ContextWrapper cw, int cmd, boolean bgBatch) {
        setCmd(cmd, cw, bgBatch);
    }

    /**
     * Alias of isFinishedSuccess: false for every result except RS_FINISHED_SUCCESS, including a
     * run that is still going.
     */
    public static boolean isRunFinished(Context ctxt) {
        return isFinishedSuccess(ctxt);
    }

    public static String getError(Context ctxt) {
        return getLastError(ctxt);
    }

    public static void setTargetPackage(ContextWrapper cw, String pkg) {
        setPkgName(cw, pkg);
    }

    public static boolean isFastMode(Context ctxt) {
        return isSfmEnabled(ctxt);
    }

    public static void setFastMode(Context ctxt, boolean sfm) {
        setSfm(ctxt, sfm);
    }

    /** The last error asked the caller to go back or finish ("cu", set with the error): isClickUpdated for any window. */
    public static boolean isCleanupPending(Context ctxt) {
        syncStorageMode();
        if (s_StorageMode == STORAGE_PREFS_PROP) {
            return MultiProcessPreferencesManager.getPrefsHost(ctxt, "acs").getBoolean("cu", false);
        } else if (s_StorageMode == STORAGE_UNSAFE_PREFS) {
            return getPrefs(ctxt).getBoolean("cu");
        } else if (s_StorageMode == STORAGE_REMOTE) {
            return getStore().getBoolean("cu", false);
        }
        return false;
    }

    /**
     * Returns the "cu" flag, not whether an error text is stored. After setError(ctx, text, false)
     * this stays false even though getError returns the text.
     */
    public static boolean isErrorState(Context ctxt) {
        return isCleanupPending(ctxt);
    }

    /**
     * Before Android 8 the system's storage settings list "Cached data", which clears every app's
     * cache at once: the free-all-cache window runs CMD_CLEAR_ALL_CACHE there.
     */
    public static boolean isLegacyDevice() {
        return !AppWidgetUtils.isAtLeastOreo();
    }

    /**
     * Alias of isAccessibilitySettingsOn. It checks the system's list of enabled services, not the
     * stored "ea" flag that isEnabled reads.
     */
    public static boolean isServiceEnabled(Context ctxt) {
        return isAccessibilitySettingsOn(ctxt);
    }

    /**
     * Resolves STORAGE_AUTO before first use.
     */
    public static void ensureInit() {
        syncStorageMode();
    }

    /** The system's accessibility settings; the fragment hears back under request code 2. */
    public static void openSettings(androidx.fragment.app.Fragment frg) {
        frg.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 2);
    }

    /**
     * Handles one queued message for the service. The message code fixes the event type:
     * MSG_RETRY_SCROLL acts as a scroll, MSG_RETRY_WINDOW as a window-state change,
     * MSG_ROOT_MISSING ends the run, and any other code takes the type of lastEvent. Once it has a
     * refreshed root of the active window, window-state changes drive the per-command step chain
     * and scrolls go to handleViewScrolled. Each step clicks and waits for the next window, posts
     * a retry, or fails and ends in abortCurrentStep.
     */
    public static void handleWindowEvent(AutoAccessSrvc service, int what) {
        // Marks a failed step for the branches that end with an err check. For clear-all-cache,
        // force-stop and unknown commands, every path that does not return reaches
        // abortCurrentStep whatever err holds.
        boolean err = false;
        int eventType;
        if (what == MSG_RETRY_SCROLL) {
            eventType = AccessibilityEvent.TYPE_VIEW_SCROLLED;
        } else if (what == MSG_RETRY_WINDOW) {
            eventType = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        } else {
            // MSG_ROOT_MISSING arrives only when no window or scroll event cancelled it within 2 s
            // of a null root. The run then ends as failed, with the same store updates as
            // abortCurrentStep but without the target and node-tree dump.
            if (what == MSG_ROOT_MISSING) {
                Logger2.log(service, "acs: back to original wnd due to the root node of active wnd is null");

                int cmd = getCmd(service);
                String pkg = getPkgName(service);
                String pkg_pkg = (pkg == null ? "" : " for ".concat(pkg));
                Logger2.log(service, HashUtils.buildLabel("acs: ", cmdName(cmd), " error, step:")
                        .append(service.step).append(pkg_pkg).append(", abort!").toString());
                if (service.lastEvent != null) {
                    Logger2.log(service, "acs: event: " + service.lastEvent);
                }
                service.dumpWindows();

                setResult(service, RS_FINISHED_FAILED);
                service.cancelPendingEvents();
                setCmd(CMD_NONE, service, isBgBatchTasking(service));
                service.resetState();

                service.needBackOrFinish = true;

                // For a run that still had a command: in turbo mode the failure broadcast goes out
                // at once with cu false and step drops to 0; otherwise performBackIfNeeded presses
                // Back until this app shows and then sends it.
                if (cmd != CMD_NONE) {
                    if (s_bTurboMode) {
                        sendFinished(service, false, false);
                        service.step = 0;
                        return;
                    }
                    service.performBackIfNeeded();
                    return;
                }
                return;
            }
            // MSG_EVENT and any other code take their type from lastEvent, so lastEvent must be
            // set before such a message is handled.
            eventType = service.lastEvent.getEventType();
        }

        AccessibilityNodeInfo rootNode = service.getActiveRootNode();
        // getActiveRootNode has already retried three times, 500 ms apart. On a null root the
        // method logs, replaces any pending root-missing message with a new one due in 2 s and
        // returns. A real window or scroll event reaching processEvent cancels that message, so
        // the abort happens only if none arrives.
        if (rootNode == null) {
            Logger2.log(service, new StringBuilder("acs: root node of active wnd is null, type=")
                    .append(eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED ? "TYPE_WINDOW_STATE_CHANGED"
                            : eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED ? "TYPE_VIEW_SCROLLED"
                            : eventType == AccessibilityEvent.TYPE_VIEW_CLICKED ? "TYPE_VIEW_CLICKED"
                            : eventType == AccessibilityEvent.TYPE_WINDOWS_CHANGED ? "TYPE_WINDOWS_CHANGED"
                            : eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED ? "TYPE_WINDOW_CONTENT_CHANGED"
                            : HashUtils.formatIntLabel(eventType, "TYPE_UNKNOWN(", ")"))
                    .append(", ignored this event!").toString());
            StringBuilder builder = new StringBuilder("acs:   => event=");
            Object lastEvent = service.lastEvent;
            Logger2.log(service, builder.append(lastEvent == null ? "null" : lastEvent).toString());
            service.dumpWindows();

            AccessibilityEvent event = service.lastEvent;
            service.cancelMessage(MSG_ROOT_MISSING);
            service.postEvent(event, MSG_ROOT_MISSING, true);
            return;
        }

        boolean refreshed = false;
        try {
            // A root that will not refresh drops this message without scheduling a retry; the next
            // event or pending retry gets another chance.
            refreshed = rootNode.refresh();
        } catch (Exception ignore) {
        }
        if (!refreshed) {
            StringBuilder builder = new StringBuilder("acs: event=");
            Object lastEvent = service.lastEvent;
            Logger2.log(service, builder.append(lastEvent == null ? "null" : lastEvent).toString());
            service.dumpWindows();
            return;
        }

        // Step 0 starts a new progress count. Later steps raise it with a zero wait, which
        // broadcasts the count without a seconds part.
        if (service.step == 0) {
            service.progressCount = 0;
        } else {
            service.reportProgress(0);
        }

        if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            int cmd = getCmd(service);
            CharSequence eventPkgName = service.lastEvent.getPackageName();
            if (eventPkgName == null) {
                Logger2.log(service, "acs: ignored wnd chg event as event pkg name is null");
                service.dumpWindows();
                return;
            }
            // While a click or the D-pad sequence is in flight, window changes are ignored;
            // performClick posts its own window retry once it ends.
            if (service.clickInProgress) {
                return;
            }
            Logger2.log(service, "acs: _Handle_TYPE_WINDOW_STATE_CHANGED started, cmd=" + cmdName(cmd)
                    + ", event pkg name=" + eventPkgName);

            // Window changes from this app's own package go to the post-run check in the else
            // branch. Changes from a package that is neither this app nor settingsPackage are
            // ignored, and only settings windows advance a step.
            if (!eventPkgName.equals(service.getPackageName())) {
                if (!eventPkgName.equals(service.settingsPackage)) {
                    Logger2.log(service, "acs: ignored wnd chg event as the package is " + eventPkgName);
                    service.dumpWindows();
                    return;
                }

                // Each accepted settings window clears the search fields and every queued message
                // before cmd is re-read, so a retry scheduled for the previous screen cannot fire
                // after step moves on.
                service.resetState();
                service.cancelPendingEvents();

                // The command was cleared elsewhere, for example by cancelCmd. Outside turbo mode
                // the service backs out of settings; no step is taken in either case.
                if ((service.cmd = getCmd(service)) == CMD_NONE) {
                    if (!s_bTurboMode)
                        service.performBackIfNeeded();
                    return;
                }
                // Step advances by one per accepted window. The first one recomputes the
                // notification timeout now that step is no longer 0 and blocks further window
                // changes until a click ends.
                if (++service.step == 1) {
                    service.updateServiceTimeout(s_bSuperFast);
                    service.clickInProgress = true;
                }
                int curCmd = service.cmd;
                // Steps on Android 16 and later match text or content description; the branches
                // that reassign labelFlag narrow it to text alone on earlier versions.
                int labelFlag = VIEW_LABEL_IS_TEXT_OR_CONTENT_DESC;
                if (curCmd == CMD_CLEAR_CACHE_BTN) {
                    int sdk = Build.VERSION.SDK_INT;
                    // break clearCache skips the rest of the clear-cache branch and goes straight
                    // to the err check below it.
                    clearCache:
                    {
                        // The isMiui sequence from P on has four screens. Step 1 is the storage
                        // entry in app details, step 2 a clear data or cache entry, step 3 the
                        // clear-cache option and step 4 the confirm dialog.
                        if (sdk >= Build.VERSION_CODES.P && service.isMiui) {
                            int curStep = service.step;
                            if (curStep == 1) {
                                if (service.initStorageItem()) {
                                    service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                                    service.findViewClickable = true;
                                    service.findViewReturnParentIfClickable = false;
                                    service.findViewReturnOlderSiblingIfClickable = false;
                                    NodeFinder finder = NodeFinder.create(service, service.topNode,
                                            service.findIndex, service.targetId, service.targetLabel,
                                            service.targetClassName, 0, true, false, false);
                                    // findByNodeRefresh is false here, so a scroll retry repeats
                                    // findNode, the same search as this step.
                                    service.findByNodeRefresh = false;
                                    AccessibilityNodeInfo ni = finder.findNode();
                                    if (ni == null) {
                                        // The target is not on screen yet. postRetryEvent
                                        // schedules a scroll-type message, and handleViewScrolled
                                        // then searches again with these criteria and scrolls when
                                        // the search fails again.
                                        service.postRetryEvent(service.lastEvent);
                                    } else if (!service.clickNode(finder, ni)) {
                                        setError(service, "Failed to click [Storage] item", false);
                                        err = true;
                                    }
                                } else {
                                    setError(service, "Failed to init [Storage]", false);
                                    err = true;
                                }
                            } else if (curStep == 2) {
                                // The initFinder block yields Pair(finder, node), or Pair(null,
                                // null) when the top node or either string is missing. Below, a
                                // null finder means the step could not be set up and a null node
                                // means the target is not visible yet.
                                Pair pair;
                                initFinder:
                                {
                                    if (service.findTopNode(1000, "_InitForClearDataOrClearCacheBtn_Miui")) {
                                        service.findIndex = -1;
                                        service.targetId = null;
                                        service.targetLabel = null;
                                        service.targetClassName = null;

                                        String str = service.isMiui ? "app_manager_clear_cache" : "clear_cache_btn_text";
                                        if (service.topNode.getChildCount() > 0) {
                                            // The label alternates the clear-data and clear-cache
                                            // strings and the class is limited to TextView; if
                                            // either string is missing, targetLabel stays null and
                                            // the step fails.
                                            service.targetId = "_any_";
                                            String clear_data = service.getStringRes(service, service.lastEvent,
                                                    "app_manager_menu_clear_data");
                                            String clear_cache = service.getStringRes(service, service.lastEvent, str);
                                            if (clear_data != null && clear_cache != null) {
                                                service.targetLabel = buildAlternatives(clear_data, clear_cache);
                                                service.targetClassName = TextView.class.getName();
                                            }
                                        }

                                        if (service.targetLabel != null) {
                                            // Waits up to 500 ms (skipped under the fast flags)
                                            // and refreshes the top node before the search; the
                                            // refresh result is ignored.
                                            service.refreshNode(service.topNode, 500, false);

                                            service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                                            service.findViewClickable = true;
                                            service.findViewReturnParentIfClickable = true;
                                            service.findViewReturnOlderSiblingIfClickable = false;
                                            NodeFinder finder = NodeFinder.create(service, service.topNode,
                                                    service.findIndex, service.targetId, service.targetLabel,
                                                    service.targetClassName, 0, true, true, false);
                                            service.findByNodeRefresh = true;
                                            AccessibilityNodeInfo ni = finder.findNodeAlt();
                                            pair = new Pair(finder, ni);
                                            break initFinder;
                                        }
                                        String msg = "acs: failed to get string res for R.string.app_manager_menu_clear_data and R.string."
                                                .concat(str);
                                        synchronized (Logger2.class) {
                                            Logger2.logMessage(service, msg);
                                        }
                                    }
                                    pair = new Pair(null, null);
                                }
                                NodeFinder finder = (NodeFinder) pair.first;
                                AccessibilityNodeInfo ni = (AccessibilityNodeInfo) pair.second;
                                if (finder != null) {
                                    if (ni != null) {
                                        // clickClearButton returns true on failure, so its result
                                        // goes straight into err. When the clicked entry contains
                                        // the clear-cache text it also advances step, so step 3 is
                                        // skipped.
                                        err = service.clickClearButton(finder, ni);
                                    } else {
                                        service.postRetryEvent(service.lastEvent);
                                    }
                                } else {
                                    setError(service, "Failed to init [Clear data/cache]", false);
                                    err = true;
                                }
                            } else if (curStep == 3) {
                                // sleepIfNeeded never waits in super-fast mode, so this step
                                // sleeps explicitly to let the option screen settle.
                                if (s_bSuperFast) {
                                    sleepMs(500);
                                }
                                if (service.findTopNode(1000, "_InitForClearCacheBtn_Miui")) {
                                    service.findIndex = -1;
                                    service.targetId = null;
                                    service.targetLabel = null;
                                    service.targetClassName = null;

                                    String str = service.isMiui ? "app_manager_clear_cache" : "clear_cache_btn_text";
                                    if (service.topNode.getChildCount() > 0) {
                                        service.targetId = "android:id/text1";
                                        service.targetLabel = service.getStringRes(service, service.lastEvent, str);
                                    }

                                    if (service.targetLabel != null) {
                                        service.refreshNode(service.topNode, 500, false);

                                        if (!AppWidgetUtils.isAndroid16OrLater()) {
                                            labelFlag = VIEW_LABEL_IS_TEXT;
                                        }
                                        service.viewLabelMatchFlag = labelFlag;
                                        service.findViewClickable = true;
                                        service.findViewReturnParentIfClickable = true;
                                        service.findViewReturnOlderSiblingIfClickable = false;
                                        NodeFinder finder = NodeFinder.create(service, service.topNode,
                                                service.findIndex, service.targetId, service.targetLabel,
                                                service.targetClassName, labelFlag, true, true, false);
                                        service.findByNodeRefresh = true;
                                        AccessibilityNodeInfo ni = finder.findNodeAlt();
                                        if (ni != null) {
                                            // With a null finder, performClick allows up to 2
                                            // tries (1 in super-fast mode) and cannot search for
                                            // the node again.
                                            service.clickNode(null, ni);
                                        } else {
                                            service.postRetryEvent(service.lastEvent);
                                        }
                                    } else {
                                        Logger2.log(service, "acs: failed to get string res for R.string.".concat(str));
                                        setError(service, "Failed to init [Clear cache]", false);
                                        err = true;
                                    }
                                } else {
                                    setError(service, "Failed to init [Clear cache]", false);
                                    err = true;
                                }
                            } else {
                                AccessibilityNodeInfo ni;
                                // Only step 4 is valid here: the confirm dialog's OK button is
                                // clicked by handleClearResult, which also ends the run. Any other
                                // step, or a missing button, fails.
                                if (curStep == 4 && (ni = service.findAlertOkButton(true)) != null) {
                                    service.handleClearResult(ni);
                                } else {
                                    err = true;
                                }
                            }
                        } else {
                            // The general sequence has two screens: step 1 is the storage entry in
                            // app details, and step 2 is the clear-cache button on the storage
                            // screen.
                            int curStep = service.step;
                            if (curStep == 1) {
                                if (service.initStorageItem()) {
                                    service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                                    service.findViewClickable = true;
                                    service.findViewReturnParentIfClickable = false;
                                    service.findViewReturnOlderSiblingIfClickable = false;
                                    NodeFinder finder = NodeFinder.create(service, service.topNode,
                                            service.findIndex, service.targetId, service.targetLabel,
                                            service.targetClassName, 0, true, false, false);
                                    service.findByNodeRefresh = false;
                                    AccessibilityNodeInfo ni = finder.findNode();
                                    if (ni == null) {
                                        service.postRetryEvent(service.lastEvent);
                                    } else if (!service.clickNode(finder, ni)) {
                                        setError(service, "Failed to click [Storage] item", false);
                                        err = true;
                                    }
                                } else {
                                    setError(service, "Failed to init [Storage]", false);
                                    err = true;
                                }
                            } else if (curStep == 2) {
                                // Checked on SDK 36 with minor version 1 or more, on SDK 37 and
                                // later, and on SDK 36 previews, and only when the cached
                                // manufacturer check matches.
                                if (sdk == 36 && SdkVersions.getMinorSdkVersion(SdkVersions.currentSdkVersion()) >= 1
                                        || sdk >= 37
                                        || sdk == 36 && Build.VERSION.PREVIEW_SDK_INT != 0) {
                                    FormatSpec spec = FormatSpec.getInstance();
                                    // '\0' means not yet computed. The check runs once and is
                                    // cached on the FormatSpec instance as 'y' or 'n'.
                                    if (spec.googleFlag == '\0') {
                                        spec.googleFlag = "google".equalsIgnoreCase(Build.MANUFACTURER) ? 'y' : 'n';
                                    }
                                    if (spec.googleFlag == 'y') {
                                        // the button may be off screen, reach it with D-pad navigation
                                        Logger2.log(service, "acs: r36 clear cache when the btn may invisible");

                                        // The D-pad sequence is three downs followed by two lefts
                                        // under an RTL layout or two rights otherwise, with a
                                        // pause of 50 ms in super-fast mode or 200 ms otherwise
                                        // after each press.
                                        int dits = s_bSuperFast ? 50 : 200;
                                        int layoutDir = Resources.getSystem().getConfiguration().getLayoutDirection();
                                        service.clickInProgress = true;
                                        if (!service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_DPAD_DOWN)) {
                                            Logger2.log(service, "acs: failed to perform DpadDown action!");
                                        }
                                        sleepMs(dits);
                                        if (!service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_DPAD_DOWN)) {
                                            Logger2.log(service, "acs: failed to perform DpadDown action!");
                                        }
                                        sleepMs(dits);
                                        if (!service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_DPAD_DOWN)) {
                                            Logger2.log(service, "acs: failed to perform DpadDown action!");
                                        }
                                        sleepMs(dits);
                                        if (layoutDir == View.LAYOUT_DIRECTION_RTL) {
                                            if (!service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_DPAD_LEFT)) {
                                                Logger2.log(service, "acs: failed to perform DpadLeft action!");
                                            }
                                            sleepMs(dits);
                                            if (!service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_DPAD_LEFT)) {
                                                Logger2.log(service, "acs: failed to perform DpadLeft action!");
                                            }
                                            sleepMs(dits);
                                        } else {
                                            if (!service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_DPAD_RIGHT)) {
                                                Logger2.log(service, "acs: failed to perform DpadRight action!");
                                            }
                                            sleepMs(dits);
                                            if (!service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_DPAD_RIGHT)) {
                                                Logger2.log(service, "acs: failed to perform DpadRight action!");
                                            }
                                            sleepMs(dits);
                                        }

                                        // When no node holds input focus afterwards on Android 16
                                        // and later, centre is pressed and the run ends through
                                        // handleClearResult(null), which clicks nothing more.
                                        // Otherwise the search by label below runs.
                                        if (service.findFocus(AccessibilityNodeInfo.FOCUS_INPUT) == null
                                                && AppWidgetUtils.isAndroid16OrLater()) {
                                            Logger2.log(service, "acs: r36 clear cache btn found!");
                                            // Queued retries are removed before centre is pressed,
                                            // so none of them runs against the screen while the
                                            // press is handled.
                                            service.cancelPendingEvents();
                                            if (service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_DPAD_CENTER)) {
                                                Logger2.log(service, "acs: perform DpadCenter action okay");
                                            } else {
                                                Logger2.log(service, "acs: failed to perform DpadCenter action!");
                                            }
                                            service.clickInProgress = false;
                                            service.handleClearResult(null);
                                            break clearCache;
                                        }
                                        service.clickInProgress = false;
                                    }
                                }

                                // Reached when the D-pad path did not apply or did not end the
                                // run.
                                if (service.findTopNode(1000, "InitForClearCacheBtn_V23")) {
                                    service.findIndex = -1;
                                    service.targetId = null;
                                    service.targetLabel = null;
                                    service.targetClassName = null;

                                    String str = service.isMiui ? "app_manager_clear_cache" : "clear_cache_btn_text";
                                    if (service.topNode.getChildCount() > 0) {
                                        // Example result:
                                        // "(com\.android\.settings:id/.*|\Qandroid:id/title\E)".
                                        // The pattern item contains '*' and goes in raw; the plain
                                        // id is quoted.
                                        service.targetId = buildAlternatives("com\\.android\\.settings:id/.*", "android:id/title");
                                        String targetLabelEN = service.getStringRes(service, service.lastEvent, str);
                                        // When the vendor check in AppWidgetUtils matches, a
                                        // second resource label is added to the alternation.
                                        if (AppWidgetUtils.isVivoDevice()) {
                                            service.targetLabel = buildAlternatives(targetLabelEN,
                                                    service.getStringRes(service, service.lastEvent, "vivo_clear_cache_btn_text"));
                                        } else {
                                            service.targetLabel = targetLabelEN;
                                        }
                                    }

                                    if (service.targetLabel != null) {
                                        service.refreshNode(service.topNode, 500, false);

                                        if (!AppWidgetUtils.isAndroid16OrLater()) {
                                            labelFlag = VIEW_LABEL_IS_TEXT;
                                        }
                                        service.viewLabelMatchFlag = labelFlag;
                                        service.findViewClickable = true;
                                        service.findViewReturnParentIfClickable = true;
                                        service.findViewReturnOlderSiblingIfClickable = false;
                                        NodeFinder finder = NodeFinder.create(service, service.topNode,
                                                service.findIndex, service.targetId, service.targetLabel,
                                                service.targetClassName, labelFlag, true, true, false);
                                        service.findByNodeRefresh = true;
                                        AccessibilityNodeInfo ni = finder.findNodeAlt();
                                        if (ni != null) {
                                            // On this path the found button goes to
                                            // handleClearResult, which clicks it and ends the run
                                            // as a success, rather than to clickNode.
                                            service.handleClearResult(ni);
                                        } else {
                                            service.postRetryEvent(service.lastEvent);
                                        }
                                    } else {
                                        Logger2.log(service, "acs: failed to get string res for R.string.".concat(str));
                                        setError(service, "Failed to init [Clear cache]", false);
                                        err = true;
                                    }
                                } else {
                                    setError(service, "Failed to init [Clear cache]", false);
                                    err = true;
                                }
                            } else {
                                // The general sequence has only two steps, so a third accepted
                                // window is an error.
                                setError(service, "Failed to find [Clear cache]", false);
                                err = true;
                            }
                        }
                    }
                    // Without an error the branch waits for the next event; with one, control
                    // falls through to abortCurrentStep.
                    if (!err) {
                        return;
                    }
                } else if (curCmd == CMD_CLEAR_ALL_CACHE) {
                    // Step 1 is on the storage settings list. It first tries the internal storage
                    // entry; when that entry is missing from this screen, it tries the cached data
                    // entry directly.
                    int curStep = service.step;
                    if (curStep == 1) {
                        if (service.initInternalStorageItem(true)) {
                            service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                            service.findViewClickable = true;
                            service.findViewReturnParentIfClickable = false;
                            service.findViewReturnOlderSiblingIfClickable = false;
                            NodeFinder finder = NodeFinder.create(service, service.topNode,
                                    service.findIndex, service.targetId, service.targetLabel,
                                    service.targetClassName, 0, true, false, false);
                            service.findByNodeRefresh = false;
                            AccessibilityNodeInfo ni = finder.findNode();
                            if (ni != null) {
                                if (service.clickNode(finder, ni)) {
                                    // performClick has already posted a window retry with the
                                    // normal delay; this replaces it with a quick one (2 s, or 1 s
                                    // in super-fast mode).
                                    service.postWindowEvent(service.lastEvent, true);
                                    return;
                                }
                                setError(service, "Failed to click [Internal storage] item", false);
                            } else if (service.initCachedDataItem()) {
                                service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                                service.findViewClickable = true;
                                service.findViewReturnParentIfClickable = false;
                                service.findViewReturnOlderSiblingIfClickable = false;
                                NodeFinder finder2 = NodeFinder.create(service, service.topNode,
                                        service.findIndex, service.targetId, service.targetLabel,
                                        service.targetClassName, 0, true, false, false);
                                service.findByNodeRefresh = false;
                                AccessibilityNodeInfo ni2 = finder2.findNode();
                                if (ni2 == null) {
                                    service.postRetryEvent(service.lastEvent);
                                    return;
                                }
                                if (service.clickNode(finder2, ni2)) {
                                    return;
                                }
                                setError(service, "Failed to click [Cached data] item", false);
                            } else {
                                setError(service, "Failed to init [Cached data]", false);
                            }
                        } else {
                            setError(service, "Failed to init [Internal storage]", false);
                        }
                    } else if (curStep == 2) {
                        // At step 2 either the confirm dialog is already up, after cached data was
                        // clicked at step 1, or the internal storage screen is showing and cached
                        // data must be clicked. reportNotFound is false, so a missing button
                        // stores no error here.
                        AccessibilityNodeInfo ni = service.findAlertOkButton(false);
                        if (ni != null) {
                            service.handleClearResult(ni);
                            return;
                        }
                        if (service.initCachedDataItem()) {
                            service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                            service.findViewClickable = true;
                            service.findViewReturnParentIfClickable = false;
                            service.findViewReturnOlderSiblingIfClickable = false;
                            NodeFinder finder = NodeFinder.create(service, service.topNode,
                                    service.findIndex, service.targetId, service.targetLabel,
                                    service.targetClassName, 0, true, false, false);
                            service.findByNodeRefresh = false;
                            AccessibilityNodeInfo ni2 = finder.findNode();
                            if (ni2 == null) {
                                service.postRetryEvent(service.lastEvent);
                                return;
                            }
                            if (service.clickNode(finder, ni2)) {
                                return;
                            }
                            setError(service, "Failed to click [Cached data] item", false);
                        } else {
                            setError(service, "Failed to init [Cached data]", false);
                        }
                    } else if (curStep == 3) {
                        // Step 3 is the confirm dialog after the internal storage path. A missing
                        // button stores an error and falls through to the abort.
                        AccessibilityNodeInfo ni = service.findAlertOkButton(true);
                        if (ni != null) {
                            service.handleClearResult(ni);
                            return;
                        }
                    }
                } else if (curCmd == CMD_FORCE_STOP_APP) {
                    int curStep = service.step;
                    if (curStep == 1) {
                        if (service.findTopNode(1000, "InitForForceStopBtn")) {
                            service.findIndex = -1;
                            service.targetId = null;
                            service.targetLabel = null;
                            service.targetClassName = null;

                            if (service.topNode.getChildCount() > 0) {
                                // On Android 11 and later, when the vendor check matches, up to
                                // three labels are alternated, and "close" is included only when
                                // isMiui is true. Elsewhere only the force_stop string is used.
                                if (AppWidgetUtils.isAndroid11OrLater() && AppWidgetUtils.isMiuiDevice()) {
                                    boolean miui = service.isMiui;
                                    AccessibilityEvent event = service.lastEvent;
                                    if (miui) {
                                        service.targetLabel = buildAlternatives(service.getStringRes(service, event, "close"),
                                                service.getStringRes(service, service.lastEvent, "finish_application"),
                                                service.getStringRes(service, service.lastEvent, "force_stop"));
                                    } else {
                                        service.targetLabel = buildAlternatives(service.getStringRes(service, event, "finish_application"),
                                                service.getStringRes(service, service.lastEvent, "force_stop"));
                                    }
                                } else {
                                    service.targetLabel = service.getStringRes(service, service.lastEvent, "force_stop");
                                }
                            }
                            if (service.targetLabel != null) {
                                // Below Android 16 the label must match the text and no sibling is
                                // returned. From 16 on, text or content description may match, and
                                // a clickable older sibling is returned in place of the match.
                                service.viewLabelMatchFlag = !AppWidgetUtils.isAndroid16OrLater() ? VIEW_LABEL_IS_TEXT : labelFlag;
                                service.findViewClickable = true;
                                service.findViewReturnParentIfClickable = true;
                                boolean olderSibling = service.findViewReturnOlderSiblingIfClickable =
                                        AppWidgetUtils.isAndroid16OrLater();
                                NodeFinder finder = NodeFinder.create(service, service.topNode,
                                        service.findIndex, service.targetId, service.targetLabel,
                                        service.targetClassName, service.viewLabelMatchFlag,
                                        service.findViewClickable, service.findViewReturnParentIfClickable,
                                        olderSibling);
                                service.findByNodeRefresh = true;
                                AccessibilityNodeInfo ni = finder.findNodeAlt();
                                if (ni == null) {
                                    service.postRetryEvent(service.lastEvent);
                                    return;
                                }
                                if (service.clickNode(finder, ni)) {
                                    return;
                                }
                                setError(service, "Failed to click [Force stop] button", false);
                            } else {
                                Logger2.log(service, "acs: failed to get string res for R.string.force_stop");
                                setError(service, "Failed to init [Force stop]", false);
                            }
                        } else {
                            setError(service, "Failed to init [Force stop]", false);
                        }
                    } else if (curStep == 2) {
                        // Step 2 is the force-stop confirm dialog; handleClearResult clicks OK and
                        // ends the run as a success.
                        AccessibilityNodeInfo ni = service.findAlertOkButton(true);
                        if (ni != null) {
                            service.handleClearResult(ni);
                            return;
                        }
                    }
                } else if (curCmd != CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL && curCmd != CMD_ADOPTABLE_MOVE_APP_TO_SD) {
                    // Unknown commands are logged here and then fall through to abortCurrentStep.
                    Logger2.log(service, "acs: unhandled " + cmdName(service.cmd) + ", abort!");
                } else {
                    boolean toInternal = curCmd == CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL;
                    // Moving is allowed when a writable volume with a path exists; otherwise the
                    // answer comes from canMoveAppsToSdCard, whose null result counts as false.
                    VolumeInfo vi = SystemStorageUtils.findWritableVolume();
                    Boolean canMoveAppsToSD;
                    if (vi != null && vi.getPath() != null) {
                        canMoveAppsToSD = Boolean.TRUE;
                    } else {
                        canMoveAppsToSD = SystemStorageUtils.canMoveAppsToSdCard();
                    }
                    // The move sequence: 1 storage entry, 2 Change button, 3 target choice, 4 Move
                    // or Next button, 5 progress screen, 6 and later the completion check.
                    moveApp:
                    {
                        if (canMoveAppsToSD != null && canMoveAppsToSD) {
                            int curStep = service.step;
                            if (curStep == 1) {
                                if (service.initStorageItem()) {
                                    service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                                    service.findViewClickable = true;
                                    service.findViewReturnParentIfClickable = false;
                                    service.findViewReturnOlderSiblingIfClickable = false;
                                    NodeFinder finder = NodeFinder.create(service, service.topNode,
                                            service.findIndex, service.targetId, service.targetLabel,
                                            service.targetClassName, 0, true, false, false);
                                    service.findByNodeRefresh = false;
                                    AccessibilityNodeInfo ni = finder.findNode();
                                    if (ni == null) {
                                        service.postRetryEvent(service.lastEvent);
                                    } else if (!service.clickNode(finder, ni)) {
                                        setError(service, "Failed to click [Storage] item", false);
                                        err = true;
                                    }
                                } else {
                                    setError(service, "Failed to init [Storage]", false);
                                    err = true;
                                }
                            } else if (curStep == 2) {
                                // Step 2 is the Change button on the app's storage screen.
                                // findNodeAlt is used, and a retry repeats that search.
                                if (service.initChangeButton()) {
                                    service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                                    service.findViewClickable = true;
                                    service.findViewReturnParentIfClickable = true;
                                    service.findViewReturnOlderSiblingIfClickable = false;
                                    NodeFinder finder = NodeFinder.create(service, service.topNode,
                                            service.findIndex, service.targetId, service.targetLabel,
                                            service.targetClassName, 0, true, true, false);
                                    service.findByNodeRefresh = true;
                                    AccessibilityNodeInfo ni = finder.findNodeAlt();
                                    if (ni == null) {
                                        service.postRetryEvent(service.lastEvent);
                                    } else if (!service.clickNode(finder, ni)) {
                                        setError(service, "Failed to click [Change] button at step 2", false);
                                        err = true;
                                    }
                                } else {
                                    setError(service, "Failed to init [Change] at step 2", false);
                                    err = true;
                                }
                            } else if (curStep == 3) {
                                boolean ok;
                                // Moving to internal storage targets the internal storage option
                                // by label alone (byTitleId false). Moving to SD uses the
                                // removable volume's label, or the storage_sd_card string when
                                // there is no such label.
                                if (toInternal) {
                                    ok = service.initInternalStorageItem(false);
                                } else if (service.findTopNode(1000, "InitForMoveAppOptions_V23")) {
                                    service.findIndex = -1;
                                    service.targetId = null;
                                    service.targetLabel = null;
                                    service.targetClassName = null;

                                    if (service.topNode.getChildCount() > 0
                                            && (service.targetLabel = SystemStorageUtils.getRemovableVolumeLabel(service, true)) == null) {
                                        service.targetLabel = service.getStringRes(service, service.lastEvent, "storage_sd_card");
                                    }

                                    if (service.targetLabel != null) {
                                        service.refreshNode(service.topNode, 500, false);
                                        ok = true;
                                    } else {
                                        Logger2.log(service,
                                                "acs: failed to get SD card name or string res for R.string.storage_sd_card");
                                        ok = false;
                                    }
                                } else {
                                    ok = false;
                                }

                                // Unlike steps 1 and 2, a missing option here fails at once
                                // instead of posting a retry.
                                if (ok) {
                                    service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                                    service.findViewClickable = true;
                                    service.findViewReturnParentIfClickable = true;
                                    service.findViewReturnOlderSiblingIfClickable = false;
                                    NodeFinder finder = NodeFinder.create(service, service.topNode,
                                            service.findIndex, service.targetId, service.targetLabel,
                                            service.targetClassName, 0, true, true, false);
                                    service.findByNodeRefresh = true;
                                    AccessibilityNodeInfo ni = finder.findNodeAlt();
                                    if (ni != null) {
                                        if (!service.clickNode(finder, ni)) {
                                            setError(service, "Failed to click internal/SD option", false);
                                            err = true;
                                        }
                                    } else {
                                        setError(service, "Failed to find internal/SD option", false);
                                        err = true;
                                    }
                                } else {
                                    setError(service, "Failed to init internal/SD option", false);
                                    err = true;
                                }
                            } else if (curStep == 4) {
                                if (service.findTopNode(1000, "InitForMoveBtn1_V23")) {
                                    service.findIndex = -1;
                                    service.targetId = null;
                                    service.targetLabel = null;
                                    service.targetClassName = null;

                                    if (service.topNode.getChildCount() > 0) {
                                        // For the manufacturer named in this check below P the
                                        // confirm id is used; otherwise any settings id containing
                                        // "_next" matches.
                                        if ("blu".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                            service.targetId = "com.android.settings:id/confirm";
                                        } else {
                                            service.targetId = "com\\.android\\.settings:id/.*_next.*";
                                        }
                                    }

                                    if (service.targetId != null) {
                                        service.refreshNode(service.topNode, 500, false);

                                        service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                                        service.findViewClickable = true;
                                        service.findViewReturnParentIfClickable = true;
                                        service.findViewReturnOlderSiblingIfClickable = false;
                                        NodeFinder finder = NodeFinder.create(service, service.topNode,
                                                service.findIndex, service.targetId, service.targetLabel,
                                                service.targetClassName, 0, true, true, false);
                                        service.findByNodeRefresh = true;
                                        AccessibilityNodeInfo ni = finder.findNodeAlt();
                                        if (ni != null) {
                                            if (!service.clickNode(finder, ni)) {
                                                setError(service, "Failed to click [Move] button1", false);
                                                err = true;
                                            }
                                        } else {
                                            // Button 1 was not found. The fallbacks are button 2
                                            // on devices that pass the vendor check and button 3
                                            // on Android 10 and later. btn*Inited tells whether
                                            // that search could be set up, and btn*Found whether
                                            // the button was clicked or at least located.
                                            boolean btn2Found;
                                            boolean btn2Inited;
                                            if (AppWidgetUtils.isSamsungDevice()
                                                    && service.findTopNode(1000, "InitForMoveBtn2_V23")) {
                                                service.findIndex = -1;
                                                service.targetId = null;
                                                service.targetLabel = null;
                                                service.targetClassName = null;

                                                if (service.topNode.getChildCount() > 0) {
                                                    service.targetId = "com.android.settings:id/swg_linearlayout_focus";
                                                }

                                                if (service.targetId != null) {
                                                    service.refreshNode(service.topNode, 500, false);

                                                    service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                                                    service.findViewClickable = true;
                                                    service.findViewReturnParentIfClickable = true;
                                                    service.findViewReturnOlderSiblingIfClickable = false;
                                                    NodeFinder finder2 = NodeFinder.create(service, service.topNode,
                                                            service.findIndex, service.targetId, service.targetLabel,
                                                            service.targetClassName, 0, true, true, false);
                                                    service.findByNodeRefresh = true;
                                                    AccessibilityNodeInfo ni2 = finder2.findNodeAlt();
                                                    if (ni2 != null) {
                                                        if (service.clickNode(finder2, ni2)) {
                                                            err = false;
                                                            btn2Found = true;
                                                            btn2Inited = true;
                                                        } else {
                                                            setError(service, "Failed to click [Move] button2", false);
                                                            btn2Found = true;
                                                            btn2Inited = true;
                                                            err = true;
                                                        }
                                                    } else {
                                                        btn2Found = false;
                                                        err = false;
                                                        btn2Inited = true;
                                                    }
                                                } else {
                                                    btn2Found = false;
                                                    btn2Inited = false;
                                                    err = false;
                                                }
                                            } else {
                                                btn2Found = false;
                                                btn2Inited = false;
                                                err = false;
                                            }

                                            // Button 3 is tried only when button 2 was not found.
                                            // It matches the move_app string, or any Button when
                                            // that string is missing.
                                            boolean btn3Found;
                                            boolean btn3Inited;
                                            if (!btn2Found && AppWidgetUtils.isAndroid10OrLater()
                                                    && service.findTopNode(1000, "InitForMoveBtn3_V23")) {
                                                service.findIndex = -1;
                                                service.targetId = null;
                                                service.targetLabel = null;
                                                service.targetClassName = null;

                                                if (service.topNode.getChildCount() > 0
                                                        && (service.targetLabel = service.getStringRes(service, service.lastEvent, "move_app")) == null) {
                                                    service.targetClassName = Button.class.getName();
                                                    Logger2.log(service, "acs: cannot get text of R.string.move_app, change to use "
                                                            + service.targetClassName);
                                                }

                                                if (service.targetLabel != null || service.targetClassName != null) {
                                                    service.refreshNode(service.topNode, 500, false);

                                                    service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                                                    service.findViewClickable = true;
                                                    service.findViewReturnParentIfClickable = true;
                                                    service.findViewReturnOlderSiblingIfClickable = false;
                                                    NodeFinder finder3 = NodeFinder.create(service, service.topNode,
                                                            service.findIndex, service.targetId, service.targetLabel,
                                                            service.targetClassName, 0, true, true, false);
                                                    service.findByNodeRefresh = true;
                                                    AccessibilityNodeInfo ni3 = finder3.findNodeAlt();
                                                    if (ni3 != null) {
                                                        if (service.clickNode(finder3, ni3)) {
                                                            btn3Found = true;
                                                            btn3Inited = true;
                                                        } else {
                                                            setError(service, "Failed to click [Move] button3", false);
                                                            btn3Found = true;
                                                            btn3Inited = true;
                                                            err = true;
                                                        }
                                                    } else {
                                                        btn3Found = false;
                                                        btn3Inited = true;
                                                    }
                                                } else {
                                                    btn3Found = false;
                                                    btn3Inited = false;
                                                }
                                            } else {
                                                btn3Found = false;
                                                btn3Inited = false;
                                            }

                                            // When neither fallback finds a button, both errors
                                            // are logged, but the second setError overwrites the
                                            // first, so the stored error names button 3.
                                            if (!btn2Found && !btn3Found) {
                                                if (!btn2Inited) {
                                                    setError(service, "Failed to init [Move] button2", false);
                                                } else {
                                                    setError(service, "Failed to find [Move] button2", false);
                                                }
                                                if (!btn3Inited) {
                                                    setError(service, "Failed to init [Move] button3", false);
                                                } else {
                                                    setError(service, "Failed to find [Move] button3", false);
                                                }
                                                err = true;
                                            }
                                        }
                                    } else {
                                        setError(service, "Failed to init [Move] button1", false);
                                        err = true;
                                    }
                                } else {
                                    setError(service, "Failed to init [Move] button1", false);
                                    err = true;
                                }
                            } else if (curStep == 5) {
                                // Super-fast mode skips watching the progress screen: step drops
                                // from 5 to 2 and handleClearResult ends the move as a success and
                                // goes back.
                                if (s_bSuperFast) {
                                    curStep -= 3;
                                    service.step = curStep;
                                    service.handleClearResult(null);
                                    break moveApp;
                                }
                                if (service.findTopNode(1000, "InitForMoveAppProgress_V23")) {
                                    service.findIndex = -1;
                                    service.targetId = null;
                                    service.targetLabel = null;
                                    service.targetClassName = null;

                                    if (service.topNode.getChildCount() > 0) {
                                        service.targetId = "com.android.settings:id/storage_wizard_progress";
                                    }

                                    if (service.targetId != null) {
                                        service.refreshNode(service.topNode, 500, false);

                                        service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                                        service.findViewClickable = false; // the progress view is not clickable
                                        service.findViewReturnParentIfClickable = false;
                                        service.findViewReturnOlderSiblingIfClickable = false;
                                        NodeFinder finder = NodeFinder.create(service, service.topNode,
                                                service.findIndex, service.targetId, service.targetLabel,
                                                service.targetClassName, 0, false, false, false);
                                        service.findByNodeRefresh = true;
                                        // A missing progress view means the move has ended. Step
                                        // drops from 5 to 2 and the run is finished.
                                        if (finder.findNodeAlt() == null) {
                                            service.step -= 3;
                                            service.handleClearResult(null);
                                            break moveApp;
                                        }
                                        // The broadcast shows a 30 s wait. Step drops back to 4,
                                        // so the next window change raises it to 5 again and this
                                        // check repeats.
                                        service.reportProgress(30000);
                                        service.step--;
                                    } else {
                                        setError(service, "Failed to init [storage_wizard_progress]", false);
                                        err = true;
                                    }
                                } else {
                                    setError(service, "Failed to init [storage_wizard_progress]", false);
                                    err = true;
                                }
                            } else if (curStep == 6) {
                                // Above N, step 6 only refreshes the top node and posts a quick
                                // window retry. When the retry fires, step becomes 7 and the else
                                // branch below checks where the app now lives.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                                    service.findTopNode(0, "_Handle_CMD_ADOPTABLE_MOVE_APP: step " + service.step);
                                    service.postWindowEvent(service.lastEvent, true);
                                } else if (service.initChangeButton()) {
                                    service.viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                                    service.findViewClickable = true;
                                    service.findViewReturnParentIfClickable = true;
                                    service.findViewReturnOlderSiblingIfClickable = false;
                                    NodeFinder finder = NodeFinder.create(service, service.topNode,
                                            service.findIndex, service.targetId, service.targetLabel,
                                            service.targetClassName, 0, true, true, false);
                                    service.findByNodeRefresh = true;
                                    AccessibilityNodeInfo ni = finder.findNodeAlt();
                                    if (ni != null) {
                                        service.step -= 4;
                                        service.handleClearResult(ni);
                                    } else {
                                        setError(service, "Failed to find [Change] button at step 6", false);
                                        err = true;
                                    }
                                } else {
                                    setError(service, "Failed to init [Change] at step 6", false);
                                    err = true;
                                }
                            } else {
                                service.findTopNode(0, "_Handle_CMD_ADOPTABLE_MOVE_APP: step " + service.step);
                                if (service.step == 7 && "blu".equalsIgnoreCase(Build.MANUFACTURER)
                                        && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                    service.step = 1; // restart
                                    service.handleClearResult(null);
                                } else {
                                    // check whether the app has been moved
                                    String pkg = getPkgName(service);
                                    // On N and earlier, reaching here means the Change button
                                    // never came back, so the move is treated as failed.
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                                        setError(service, "Failed to move " + pkg + ", unknown error", false);
                                        err = true;
                                    } else if (toInternal == !AppWidgetUtils.isAppOnSdCard(service, pkg)) {
                                        service.step = 0; // completely finished
                                        service.handleClearResult(null);
                                    } else {
                                        setError(service, "Failed to move "
                                                        + pkg
                                                        + ", may be the 'Not enough storage space' error. Read FAQ #22 for details.",
                                                false);
                                        err = true;
                                    }
                                }
                            }
                            // On an error, steps 4 to 7 are all rewound to 2 before the abort.
                            if (err) {
                                if (service.step == 4) {
                                    service.step -= 2;
                                } else if (service.step == 5) {
                                    service.step -= 3;
                                } else if (service.step == 6) {
                                    service.step -= 4;
                                } else if (service.step == 7) {
                                    service.step -= 5;
                                }
                            }
                        } else {
                            Logger2.log(service, "acs: call _Handle_CMD_ADOPTABLE_MOVE_APP() illegally");
                            err = true;
                        }
                    }
                    if (!err) {
                        return;
                    }
                }
            } else {
                // This app's own window came to the front. A cleared command only resets step.
                // During a move past step 3, on N_MR1 and later, the run ends here: as a success
                // when no error is stored, through the abort otherwise. Every other case is
                // ignored.
                int curCmd = getCmd(service);
                service.cmd = curCmd;
                if (curCmd == CMD_NONE && service.step > 0) {
                    service.step = 0;
                    return;
                }
                if (curCmd != CMD_ADOPTABLE_MOVE_APP_TO_SD && curCmd != CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL
                        || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 || service.step < 4) {
                    return;
                }
                service.step = 0;
                if (getLastError(service) == null) {
                    service.handleClearResult(null);
                    return;
                }
            }
            service.abortCurrentStep();
        } else if (eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
            service.handleViewScrolled();
        }
    }

    /**
     * Notification timeout for the current phase. On Android 12 it is 10 ms at step 0 on the
     * vendor devices checked, 50 ms when fast and 1000 ms otherwise. Elsewhere it is 150 ms when
     * fast and 1000 ms otherwise. updateServiceInfo applies the value only when it differs.
     */
    public final void updateServiceTimeout(boolean fastmaybe) {
        boolean api12 = AppWidgetUtils.isAndroid12Sdk();
        long timeVal = 1000L;
        if (api12) {
            if (step == 0 &&
                    AppWidgetUtils.isColorOsDevice() &&
                    (AppWidgetUtils.isOppoOrRealme() || AppWidgetUtils.isOnePlusDevice())) {
                timeVal = 10L;
            } else if (fastmaybe) {
                timeVal = 50L;
            }
        } else if (fastmaybe) {
            timeVal = 150L;
        }
        updateServiceInfo(timeVal);
    }

    /**
     * Runs from onCreate and calls super.onCreate itself. It registers the receiver, decides
     * isMiui and settingsPackage, and starts the worker thread.
     */
    public final void initService() {
        super.onCreate();

        IntentFilter filter = new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionDisableSrvc");
        filter.addAction("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionOnSetEnable");
        IconCache.register(this, broadcastReceiver, filter);

        // isMiui becomes true when the secure setting is present and non-zero, or when the setting
        // is absent and getMiuiVersion reports 12 or more. A stored 0 leaves it false.
        boolean miui = false;
        if (AppWidgetUtils.isMiuiDevice()) {
            int optimization;
            if (AppWidgetUtils.isMiuiDevice()) {
                optimization = Integer.MIN_VALUE;
                try {
                    optimization = Settings.Secure.getInt(getContentResolver(), "miui_optimization", Integer.MIN_VALUE);
                } catch (Exception ignore) {
                }
            } else {
                optimization = 0;
            }
            if (optimization == Integer.MIN_VALUE || optimization == 0) {
                int optimization2;
                if (AppWidgetUtils.isMiuiDevice()) {
                    optimization2 = Integer.MIN_VALUE;
                    try {
                        optimization2 = Settings.Secure.getInt(getContentResolver(), "miui_optimization", Integer.MIN_VALUE);
                    } catch (Exception ignore) {
                    }
                } else {
                    optimization2 = 0;
                }
                if (optimization2 == Integer.MIN_VALUE && AppWidgetUtils.getMiuiVersion() >= 12) {
                    miui = true;
                }
            } else {
                miui = true;
            }
        }
        isMiui = miui;

        // settingsPackage decides which package's window changes advance a step and which package
        // pickActiveRoot accepts.
        settingsPackage = (miui ? "com.miui.securitycenter" : "com.android.settings");
        Logger2.log(this, "acs srvc: created, setting wnd is " + settingsPackage);

        // The HandlerThread keeps the sleeps and retries of a run off the main thread.
        // performClick waits for a disabled node only off the main looper, and onDestroy quits
        // this looper.
        HandlerThread thread = new HandlerThread("AutoAccessSrvc");
        thread.start();
        workerHandler = new WorkerHandler(this, thread.getLooper(), thread);
    }

    /**
     * Returns the root picked by pickActiveRoot from getWindows, or null when the list is null,
     * nothing matches or the lookup throws; a throw is reported.
     */
    public final AccessibilityNodeInfo getActiveWindowRoot() {
        try {
            List<AccessibilityWindowInfo> ls = getWindows();
            if (ls != null) {
                AccessibilityNodeInfo root = pickActiveRoot(ls);
                for (AccessibilityWindowInfo wi : ls) {
                }
                if (root != null)
                    return root;
            }
            return null;
        } catch (Exception e) {
            ContextUtils.reportError(null, e);
            return null;
        }
    }

    /**
     * byTitleId true searches by "android:id/title" plus the label; false searches by label alone,
     * as the move step does. When byTitleId is set and the manufacturer named here fails both
     * feature checks, a vendor string replaces the label if it exists. A missing label returns
     * false with a log; otherwise the method waits up to 1000 ms, refreshes and returns true
     * whether or not the refresh worked.
     */
    public final boolean initInternalStorageItem(boolean byTitleId) {
        if (!findTopNode(1000, "InitForInternalStorageItem_V23")) {
            return false;
        }

        findIndex = -1;
        targetId = null;
        targetLabel = null;
        targetClassName = null;

        int count = topNode.getChildCount();
        if (count > 0) {
            targetId = (byTitleId ? "android:id/title" : null);
            targetLabel = getStringRes(this, lastEvent, "storage_internal");
            if (byTitleId && "htc".equalsIgnoreCase(Build.MANUFACTURER) && !AppWidgetUtils.hasAndroidOneFeature(this) &&
                    !AppWidgetUtils.hasGoExperience(this)) {
                String txt = getStringRes(this, lastEvent, "htc_internal_sd_card_category_title");
                if (txt != null) {
                    targetLabel = txt;
                }
            }
        }

        if (targetLabel == null) {
            Logger2.log(this, "acs: failed to get string res for R.string.storage_internal");
            return false;
        } else {
            refreshNode(topNode, 1000, false);
            return true;
        }
    }

    /**
     * Targets the cached data entry by "android:id/title" and the storage_detail_cached string.
     * The contract matches initInternalStorageItem, with a 500 ms wait.
     */
    public final boolean initCachedDataItem() {
        if (!findTopNode(1000, "InitForCachedDataItem_V23")) {
            return false;
        }

        findIndex = -1;
        targetId = null;
        targetLabel = null;
        targetClassName = null;

        int count = topNode.getChildCount();
        if (count > 0) {
            targetId = "android:id/title";
            targetLabel = getStringRes(this, lastEvent, "storage_detail_cached");
        }
        if (targetLabel == null) {
            Logger2.log(this, "acs: failed to get string res for R.string.storage_detail_cached");
            return false;
        } else {
            refreshNode(topNode, 500, false);
            return true;
        }
    }

    /**
     * Clears the search criteria, scroll count, top node and cmd, but leaves step, the match flags
     * and findByNodeRefresh alone. Afterwards handleViewScrolled returns early because the
     * criteria are null; this is how a click stops further scroll retries for its screen.
     */
    public final void resetState() {
        if (topNode != null) {
            topNode = null;
        }

        findIndex = -1;
        targetId = null;
        targetLabel = null;
        targetClassName = null;

        scrollCount = 0;

        cmd = CMD_NONE;
    }

    /**
     * Walks the window list from the end and considers only the first active application window;
     * active windows of other types are skipped. A PiP candidate is replaced by the last
     * application window not in PiP. The root is accepted from settingsPackage only, or from this
     * app as well once step is above 1. Example: at step 1 with this app's window active, the
     * result is null.
     */
    public final AccessibilityNodeInfo pickActiveRoot(List<AccessibilityWindowInfo> ls) {
        ListIterator<AccessibilityWindowInfo> it = ls.listIterator(ls.size());
        while (it.hasPrevious()) {
            AccessibilityWindowInfo wi = it.previous();
            if (wi == null || !wi.isActive())
                continue;
            if (wi.getType() != AccessibilityWindowInfo.TYPE_APPLICATION)
                continue;

            if (AppWidgetUtils.isAtLeastOreo() && wi.isInPictureInPictureMode()) {
                // the active window is in PiP mode, use the top-most application window that is not
                ListIterator<AccessibilityWindowInfo> it2 = ls.listIterator(ls.size());
                AccessibilityWindowInfo wi2;
                do {
                    if (!it2.hasPrevious())
                        return null;
                    wi2 = it2.previous();
                } while (wi2 == null || wi2.getType() != AccessibilityWindowInfo.TYPE_APPLICATION
                        || (AppWidgetUtils.isAtLeastOreo() && wi2.isInPictureInPictureMode()));

                AccessibilityNodeInfo ni;
                try {
                    ni = wi2.getRoot();
                } catch (Exception e) {
                    ContextUtils.reportError("_GetRootNodeOfWindow", e);
                    ni = null;
                }
                if (ni != null) {
                    String niPkg = ni.getPackageName().toString();
                    boolean match = (step > 1 ? settingsPackage.equals(niPkg) || getPackageName().equals(niPkg)
                            : settingsPackage.equals(niPkg));
                    if (match)
                        return ni;
                }
                return null;
            }

            AccessibilityNodeInfo ni;
            try {
                ni = wi.getRoot();
            } catch (Exception e) {
                ContextUtils.reportError("_GetRootNodeOfWindow", e);
                ni = null;
            }
            if (ni != null) {
                String niPkg = ni.getPackageName().toString();
                boolean match = (step > 1 ? settingsPackage.equals(niPkg) || getPackageName().equals(niPkg)
                        : settingsPackage.equals(niPkg));
                if (match)
                    return ni;
            }
            break;
        }

        return null;
    }

    public final boolean updateServiceInfo(long evtTimeoutMs) {
        AccessibilityServiceInfo info = getServiceInfo();
        if (info == null) {
            Logger2.log(this,
                    "acs: faield to get AccessibilityServiceInfo, _UpdateAccessSrvcInfo("
                            + evtTimeoutMs + ")");
            return false;
        }

        // The event filter always covers both settings packages and this app, so events keep
        // arriving for the own-window check.
        String[] NAMES = {
                "com.android.settings",
                "com.miui.securitycenter",
                getPackageName()
        };

        boolean changed = (!Arrays.equals(NAMES, info.packageNames));
        if (changed) {
            info.packageNames = NAMES;
        }

        // Example: processEvent calls updateServiceInfo(60000) while the service is disabled, so
        // events of one type arrive at least a minute apart until a run switches the timeout back.
        if (info.notificationTimeout != evtTimeoutMs) {
            changed = true;
            info.notificationTimeout = evtTimeoutMs;
        }

        if (changed) {
            try {
                setServiceInfo(info);
            } catch (Exception ignore) {
            }
        }

        return changed;
    }

    /**
     * Filters each event before queueing it. Nothing passes while the service is disabled or no
     * command is stored, and view clicks are always dropped. The first event of a run, seen as
     * RS_STARTING, resets step and clickInProgress, picks the speed flags and logs the screen
     * state, then stores RS_RUNNING so that this happens once per run.
     */
    public final void processEvent(AccessibilityEvent event) {
        int cmd = getCmd(this);
        if (!isEnabled(this)) {
            updateServiceInfo(60000L);
            return;
        }

        if (cmd == CMD_NONE || event == null) {
            return;
        }

        int eventType = event.getEventType();
        CharSequence eventPkgName = event.getPackageName();
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            return;
        }

        int result = getResult(this);
        if (result == RS_STARTING) {
            step = 0;
            clickInProgress = false;
            s_bTurboMode = true;
            s_bMinWait = true;

            // Super-fast mode applies only to the four per-app commands, not to clear-all-cache,
            // and only when isSfmEnabled is true.
            boolean isSfm = (isSfmEnabled(this) &&
                    (cmd == CMD_CLEAR_CACHE_BTN || cmd == CMD_FORCE_STOP_APP ||
                            cmd == CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL ||
                            cmd == CMD_ADOPTABLE_MOVE_APP_TO_SD));
            s_bSuperFast = isSfm;
            if (isSfm) {
                s_bTurboMode = true;
                s_bMinWait = true;
            }
            turboMode = s_bTurboMode;

            Logger2.log(this, "acs: turbo=" + s_bTurboMode + ", min_wait=" +
                    s_bMinWait + ", super_fast=" + s_bSuperFast +
                    ", sys settings=" + settingsPackage);
            int layoutDir = Resources.getSystem().getConfiguration().getLayoutDirection();
            Logger2.log(this, new StringBuilder("acs: scr rotation=")
                    .append(DeviceUtils.rotationName(DeviceUtils.getDisplay(this).getRotation()))
                    .append(", portrait=").append(SystemStorageUtils.isPortrait(this))
                    .append(", layout direction=").append(layoutDir).append(" ")
                    .append(layoutDir == View.LAYOUT_DIRECTION_RTL ? "RTL"
                            : layoutDir == View.LAYOUT_DIRECTION_LTR ? "LTR" : "UNKNOWN").toString());

            // Once the stored use count is at least 10, super-fast and minimum wait are switched
            // off again for this run unless the parts from PackageUtils.defaultVersionParts add up
            // to 3.
            if (PrefUtils.getPrefs(this).getInt("app_use_count", 0) >= 10) {
                int[] flags = PackageUtils.defaultVersionParts(this);
                long sum = 0L;
                for (int flag : flags) {
                    sum += (long) flag;
                }
                if (sum != 3L) {
                    s_bSuperFast = false;
                    s_bMinWait = false;
                }
            }

            setResult(this, RS_RUNNING);
        }

        // A real window or scroll event replaces the pending retry of its kind and any pending
        // root-missing abort, because the new event is handled instead.
        if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            cancelMessage(MSG_ROOT_MISSING);
            cancelMessage(MSG_RETRY_WINDOW);
        } else if (eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
            cancelMessage(MSG_ROOT_MISSING);
            cancelMessage(MSG_RETRY_SCROLL);
        }

        // On the vendor devices checked here, before the first step only window-state events from
        // settingsPackage pass; later, only events from settingsPackage or this app pass.
        if (AppWidgetUtils.isColorOsDevice() && (AppWidgetUtils.isOppoOrRealme() || AppWidgetUtils.isOnePlusDevice())) {
            boolean skip = false;
            if (step == 0) {
                skip = !TextUtils.equals(eventPkgName, settingsPackage);
                if (eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                    skip = true;
                }
            } else if (!TextUtils.equals(eventPkgName, settingsPackage)
                    && !TextUtils.equals(eventPkgName, getPackageName())) {
                skip = true;
            }
            if (skip) {
                return;
            }
        }
        // Queued as MSG_EVENT for immediate handling on the worker thread; earlier MSG_EVENT
        // messages are not removed.
        postEvent(event, MSG_EVENT, true);
    }

    /**
     * Looks up resName in the app that raised the event, then in settingsPackage, then in
     * com.android.settings, skipping any fallback equal to a package already tried. It returns
     * null when the event has no package, when a fallback cannot be bound, or when nothing is
     * found; an empty string also becomes null. Example: an event from com.android.settings, with
     * settingsPackage the same, skips both fallbacks, logs the miss and returns null.
     */
    public final String getStringRes(Context ctxt, AccessibilityEvent event, String resName) {
        CharSequence eventPkgName = event.getPackageName();
        CharSequence cls = event.getClassName();
        if (TextUtils.isEmpty(eventPkgName)) {
            Logger2.log(ctxt, "acs: pkg name is null when get string res for ".concat(resName));
            return null;
        }

        ResourceLookup lookup = new ResourceLookup();
        // With a class name it loads resources for that package and class. If that throws, it
        // binds the package alone, and it gives up only when neither attempt leaves resources.
        if (!TextUtils.isEmpty(cls)) {
            String pkg = eventPkgName.toString();
            String clsName = cls.toString();
            try {
                lookup.pkg = pkg;
                lookup.className = clsName;
                lookup.res = ResourceLookup.loadResources(ctxt, pkg, clsName);
            } catch (Throwable e) {
                if (!lookup.bindPackage(ctxt, eventPkgName.toString()) && !lookup.hasResources()) {
                    return null;
                }
            }
        } else if (!lookup.bindPackage(ctxt, eventPkgName.toString()) && !lookup.hasResources()) {
            return null;
        }

        String str = lookup.lookupString(resName);
        if (TextUtils.isEmpty(str) && !settingsPackage.equals(eventPkgName.toString())) {
            if (!lookup.bindPackage(ctxt, settingsPackage)) {
                return null;
            }
            str = lookup.lookupString(resName);
        }
        if (TextUtils.isEmpty(str) && !settingsPackage.equals("com.android.settings") &&
                !"com.android.settings".equals(eventPkgName.toString())) {
            if (!lookup.bindPackage(ctxt, "com.android.settings")) {
                return null;
            }
            str = lookup.lookupString(resName);
        }
        if (TextUtils.isEmpty(str) && lookup.hasResources()) {
            str = lookup.lookupString(resName);
        }
        if (TextUtils.isEmpty(str)) {
            StringBuilder builder = new StringBuilder("acs: ");
            builder.append(lookup.pkg);
            builder.append("/");
            StringUtils2.appendAll(builder, lookup.className, " R.string.", resName, " resource not found, ");
            Logger2.log(ctxt, builder.append((Object) eventPkgName).append("/").append((Object) cls).toString());
        }

        if (str != null && str.length() == 0)
            str = null;

        return str;
    }

    /**
     * Makes up to two rounds of wait, refresh and, after a failed refresh, a further 1000 ms wait.
     * withProgress waits through waitAndRefresh, which always sleeps and broadcasts; otherwise
     * sleepIfNeeded may skip the waits in the fast modes. Example: a timeout of 500 with no fast
     * flags and a node that never refreshes takes about 3 s and returns false.
     */
    public final boolean refreshNode(AccessibilityNodeInfo ni, int timeout, boolean withProgress) {
        for (int i = 0; i < 2; ++i) {
            if (withProgress) {
                waitAndRefresh(timeout);
            } else {
                sleepIfNeeded(timeout, false);
            }

            boolean ok = false;
            try {
                ok = ni.refresh();
            } catch (Exception ignore) {
            }

            if (ok) {
                return true;
            }
            if (withProgress) {
                waitAndRefresh(1000);
            } else {
                sleepIfNeeded(1000, false);
            }
        }
        return false;
    }

    /**
     * Replaces any pending window retry and root-missing abort with one new window retry;
     * quickRetry chooses 2 s instead of 5 s.
     */
    public final void postWindowEvent(AccessibilityEvent event, boolean quickRetry) {
        cancelMessage(MSG_ROOT_MISSING);
        cancelMessage(MSG_RETRY_WINDOW);
        postEvent(event, MSG_RETRY_WINDOW, quickRetry);
    }

    /**
     * Replaces any pending scroll retry and root-missing abort, always with the quick delay. When
     * the retry fires, handleWindowEvent treats it as a scroll, and handleViewScrolled searches,
     * scrolls or gives up.
     */
    public final void postRetryEvent(AccessibilityEvent event) {
        cancelMessage(MSG_ROOT_MISSING);
        cancelMessage(MSG_RETRY_SCROLL);
        postEvent(event, MSG_RETRY_SCROLL, true);
    }

    /**
     * Unless per-app locales are supported, wraps the base in LocaleContext. It then attaches the
     * wrapper's own base context when the result is a ContextWrapper. Any failure attaches newBase
     * unchanged.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        try {
            Context ctxt;
            if (AppResources.isPerAppLocaleSupported(newBase) || (ctxt = LocaleContext.wrap(newBase)) == null) {
                ctxt = newBase;
            }
            super.attachBaseContext(ctxt instanceof ContextWrapper ? ((ContextWrapper) ctxt).getBaseContext() : ctxt);
        } catch (Throwable e) {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * Catches every Throwable, so a failure while filtering one event is reported and does not
     * reach the framework.
     */
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        try {
            processEvent(event);
        } catch (Throwable e) {
            ContextUtils.reportError("onAccessibilityEvent", e);
        }
    }

    /**
     * runningService is set before initService runs, so the static cancelPendingEvents can reach
     * this instance even if initialisation throws.
     */
    @Override
    public final void onCreate() {
        runningService = this;
        try {
            initService();
        } catch (Throwable e) {
            ContextUtils.reportError("onCreate", e);
        }
    }

    /**
     * Clears runningService only if it still points here. It removes queued messages and quits the
     * worker looper before the framework teardown.
     */
    @Override
    public final void onDestroy() {
        if (runningService == this) {
            runningService = null;
        }
        IconCache.unregister(this, broadcastReceiver);

        try {
            Logger2.log(this, "acs srvc: destroyed");
            Handler handler = workerHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                workerHandler.getLooper().quit();
            }
        } catch (Throwable e) {
            ContextUtils.reportError("onDestroy", e);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onUnbind(Intent it) {
        try {
            Logger2.log(this, new StringBuilder("acs srvc: unbind, it=")
                    .append(it == null ? "null" : it.toString()).toString());
        } catch (Throwable e) {
            ContextUtils.reportError("onUnbind", e);
        }

        return super.onUnbind(it);
    }

    @Override
    public final void onInterrupt() {
        try {
            Logger2.log(this, "acs srvc: interrupted");
        } catch (Throwable e) {
            ContextUtils.reportError("onInterrupt", e);
        }
    }

    /**
     * Each connection discards any run stored before it: queued messages are removed, the command
     * is cleared, the service is disabled and the result becomes RS_UNKNOWN. A caller must start a
     * new run with setCmd afterwards.
     */
    @Override
    public final void onServiceConnected() {
        try {
            Logger2.log(this, "acs srvc: connected");

            cancelPendingEvents();

            setCmd(CMD_NONE, this, false);
            setEnabled(this, false);
            setResult(this, RS_UNKNOWN);
        } catch (Throwable e) {
            ContextUtils.reportError("onServiceConnected", e);
        }
        super.onServiceConnected();
    }

    /** Cancels the pending events of the running service, if one runs. */
    public static void cancelPendingEvents(Context ctxt) {
        AutoAccessSrvc service = runningService;
        if (service != null) {
            service.cancelPendingEvents();
        }
    }

    /**
     * Removes all four message kinds; does nothing before the worker handler exists.
     */
    public final void cancelPendingEvents() {
        if (workerHandler != null) {
            cancelMessage(MSG_EVENT);
            cancelMessage(MSG_RETRY_SCROLL);
            cancelMessage(MSG_RETRY_WINDOW);
            cancelMessage(MSG_ROOT_MISSING);
        }
    }

    /**
     * Gets a refreshed active root through getRefreshedRootNode and stores it in topNode even when
     * it has no children, but returns true only when it has at least one child.
     */
    public final boolean findTopNode(int waitMs, String tag) {
        AccessibilityNodeInfo root = getRefreshedRootNode(waitMs, tag);
        if (root != null) {
            topNode = root;
            if (root.getChildCount() > 0) {
                return true;
            }
            Logger2.log(this, "acs: " + tag + ": no children of top window");
            return false;
        }
        Logger2.log(this, "acs: " + tag + ": failed to get the top node!");
        return false;
    }

    /**
     * Looks for a dialog's positive button by the id pattern "(.*:id/button1|.*:id/btn_positive)".
     * On the vendor devices checked, it then also tries an "okay", "dlg_ok" or "ok" label.
     * reportNotFound controls only the error for a screen with no matching button; failing to get
     * the top node always stores an error.
     */
    public final AccessibilityNodeInfo findAlertOkButton(boolean reportNotFound) {
        if (findTopNode(1000, "_InitForAlertDialogOkBtnV1")) {
            findIndex = -1;
            targetId = null;
            targetLabel = null;
            targetClassName = null;
            if (topNode.getChildCount() > 0) {
                targetId = buildAlternatives(".*:id/button1", ".*:id/btn_positive");
            }
            if (targetId != null) {
                refreshNode(topNode, 1000, false);
                viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                findViewClickable = true;
                findViewReturnParentIfClickable = true;
                findViewReturnOlderSiblingIfClickable = false;
                NodeFinder finder = NodeFinder.create(this, topNode, findIndex, targetId, targetLabel,
                        targetClassName, 0, true, true, false);
                findByNodeRefresh = true;
                AccessibilityNodeInfo ni = finder.findNodeAlt();
                if (ni != null) {
                    return ni;
                }
                if (AppWidgetUtils.isColorOsDevice()) {
                    if (!findTopNode(1000, "_InitForAlertDialogOkBtnV2")) {
                        setError(this, "Failed to init alert ok button", false);
                        return null;
                    }
                    findIndex = -1;
                    targetId = null;
                    targetLabel = null;
                    targetClassName = null;
                    if (topNode.getChildCount() > 0) {
                        targetId = "_any_";
                        if ((targetLabel = getStringRes(this, lastEvent, "okay")) == null) {
                            targetLabel = getStringRes(this, lastEvent, "dlg_ok");
                        }
                        if (targetLabel == null) {
                            targetLabel = getStringRes(this, lastEvent, "ok");
                        }
                    }
                    if (targetId == null) {
                        setError(this, "Failed to init alert ok button", false);
                        return null;
                    }
                    refreshNode(topNode, 1000, false);
                    viewLabelMatchFlag = VIEW_LABEL_IS_TEXT;
                    findViewClickable = true;
                    findViewReturnParentIfClickable = true;
                    findViewReturnOlderSiblingIfClickable = false;
                    NodeFinder finder2 = NodeFinder.create(this, topNode, findIndex, targetId, targetLabel,
                            targetClassName, 0, true, true, false);
                    findByNodeRefresh = true;
                    AccessibilityNodeInfo ni2 = finder2.findNodeAlt();
                    if (ni2 != null) {
                        return ni2;
                    }
                }
                if (reportNotFound) {
                    setError(this, "Failed to find alert ok button", false);
                }
                return null;
            }
        }
        setError(this, "Failed to init alert ok button", false);
        return null;
    }

    /**
     * Refreshes nothing: it broadcasts progress for the wait and then sleeps. A value of 0 or less
     * does neither.
     */
    public final void waitAndRefresh(int ms) {
        if (ms > 0) {
            reportProgress(ms);
            sleepMs(ms);
        }
    }

    /**
     * Returns a refreshed root of the active window, or null. Except on the vendor devices
     * checked, it first waits waitMs through sleepIfNeeded with evenInMinWait, so only super-fast
     * mode skips that wait. A null root (-2) or failed refresh (-1) is retried once after
     * waitAndRefresh(waitMs), which always sleeps; a null lastEvent or a disabled service (0)
     * gives up at once. Example: with waitMs 1000 and a root that never refreshes, the call costs
     * about 3 s plus the root lookups.
     */
    public final AccessibilityNodeInfo getRefreshedRootNode(int waitMs, String tag) {
        if (!AppWidgetUtils.isColorOsDevice() || !AppWidgetUtils.isOppoOrRealme() && !AppWidgetUtils.isOnePlusDevice()) {
            sleepIfNeeded(waitMs, true);
        }
        Object[] out = new Object[1];
        int tries = 0;
        do {
            tries++;
            // 1: got a refreshed root, -1/-2: retry, 0: give up
            int state;
            if (lastEvent == null) {
                Logger2.log(this, "acs: " + tag + ": event is null!");
                out[0] = null;
                state = 0;
            } else if (isEnabled(this)) {
                AccessibilityNodeInfo root = getActiveRootNode();
                if (root == null) {
                    Logger2.log(this, "acs: " + tag + ": root node of active wnd is null!");
                    dumpWindows();
                    out[0] = null;
                    state = -2;
                } else {
                    boolean refreshed = false;
                    try {
                        refreshed = root.refresh();
                    } catch (Exception ignore) {
                    }
                    if (!refreshed) {
                        out[0] = null;
                        state = -1;
                    } else {
                        out[0] = root;
                        state = 1;
                    }
                }
            } else {
                Logger2.log(this, "acs: " + tag + ": _IsEnabled() is false!");
                out[0] = null;
                state = 0;
            }
            if (state == 1) {
                return (AccessibilityNodeInfo) out[0];
            }
            if (state != -1 && state != -2) {
                return null;
            }
            waitAndRefresh(waitMs);
        } while (tries < 2);
        return null;
    }

    /**
     * A null first lookup is retried up to three times, 500 ms apart, while the service stays
     * enabled. A missing root therefore costs up to 1.5 s plus progress broadcasts.
     */
    public final AccessibilityNodeInfo getActiveRootNode() {
        AccessibilityNodeInfo root = getActiveWindowRoot();
        if (root == null) {
            for (int i = 1; i <= 3 && isEnabled(this); i++) {
                waitAndRefresh(500);
                AccessibilityNodeInfo root2 = getActiveWindowRoot();
                if (root2 != null) {
                    return root2;
                }
            }
            return null;
        }
        return root;
    }

    /**
     * Ends the run as failed. The log first gives the reason (a target still missing after
     * scrolling, a step with no target, or a target not found), then the match settings, the
     * event, the top-node tree and the windows. It then stores RS_FINISHED_FAILED, removes queued
     * messages, clears the command and search state, and either broadcasts failure at once in
     * turbo mode or presses Back until this app shows. The stored error is whatever the step set
     * before calling it.
     */
    public final void abortCurrentStep() {
        int curCmd = getCmd(this);
        String pkg = getPkgName(this);
        String pkg_pkg;
        if (pkg == null) {
            pkg_pkg = "";
        } else {
            pkg_pkg = " for ".concat(pkg);
        }
        String name = cmdName(curCmd);
        if (scrollCount > 0) {
            Logger2.log(this, HashUtils.buildLabel("acs: ", name, " still cannot find (").append(targetId)
                    .append(", [").append(targetLabel).append("]) after scroll ").append(scrollCount)
                    .append(" times, step:").append(step).append(pkg_pkg).append(", abort!").toString());
        } else if (targetId == null && targetLabel == null) {
            Logger2.log(this, HashUtils.buildLabel("acs: ", name, " error, step:").append(step).append(pkg_pkg)
                    .append(", abort!").toString());
        } else {
            Logger2.log(this, HashUtils.buildLabel("acs: ", name, " cannot find (").append(targetId).append(", [")
                    .append(targetLabel).append("]), step:").append(step).append(pkg_pkg).append(", abort!")
                    .toString());
        }
        if (scrollCount > 0 || targetId != null || targetLabel != null) {
            int flag = viewLabelMatchFlag;
            Logger2.log(this, HashUtils.buildLabel("acs: ViewLabelMatchFlag=",
                    flag != VIEW_LABEL_IS_TEXT
                            ? flag != VIEW_LABEL_IS_CONTENT_DESC
                            ? flag != VIEW_LABEL_IS_TEXT_OR_CONTENT_DESC
                            ? HashUtils.finishLabel(new StringBuilder("UNKNOWN("), viewLabelMatchFlag, ")")
                            : "VIEW_LABEL_IS_TEXT_OR_CONTENT_DESC"
                            : "VIEW_LABEL_IS_CONTENT_DESC"
                            : "VIEW_LABEL_IS_TEXT", ", FindViewClickable=").append(findViewClickable)
                    .append(", FindViewReturnParentIfParentIsClickable=").append(findViewReturnParentIfClickable)
                    .append(", FindViewReturnOlderSiblingIfOlderSiblingIsClickable=")
                    .append(findViewReturnOlderSiblingIfClickable).toString());
        }
        if (lastEvent != null) {
            Logger2.log(this, "acs: event: " + lastEvent);
        }
        AccessibilityNodeInfo top = topNode;
        if (top == null) {
            Logger2.log(this, "acs: niTop is null");
        } else {
            StringBuilder sb = new StringBuilder();
            appendNodeInfo(this, -1, top, sb);
            if (top.getChildCount() > 0) {
                dumpNodeTree(this, top, sb);
            }
        }
        dumpWindows();
        setResult(this, RS_FINISHED_FAILED);
        cancelPendingEvents();
        setCmd(CMD_NONE, this, isBgBatchTasking(this));
        resetState();
        needBackOrFinish = true;
        if (curCmd != CMD_NONE) {
            if (s_bTurboMode) {
                sendFinished(this, false, false);
                step = 0;
                return;
            }
            performBackIfNeeded();
        }
    }

    /**
     * Returns true on failure, the reverse of clickNode, because the caller stores the result in
     * err. Before clicking, it checks the node's direct children for a text or content description
     * equal to the clear-cache string. When one matches and the click goes through, step advances,
     * so the next accepted window becomes step 4 (the confirm dialog) instead of 3. Example: a
     * click at step 2 sets step to 3, and the next window change makes it 4.
     */
    public final boolean clickClearButton(NodeFinder finder, AccessibilityNodeInfo ni) {
        String clearCache = getStringRes(this, lastEvent, isMiui ? "app_manager_clear_cache" : "clear_cache_btn_text");
        boolean hasClearCacheChild;
        search:
        {
            if (clearCache != null) {
                int childCount = ni.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    AccessibilityNodeInfo child = null;
                    try {
                        child = ni.getChild(i);
                    } catch (Exception ignore) {
                    }
                    if (child != null) {
                        CharSequence text = child.getText();
                        CharSequence desc = child.getContentDescription();
                        if (text != null && TextUtils.equals(text, clearCache)
                                || desc != null && TextUtils.equals(desc, clearCache)) {
                            hasClearCacheChild = true;
                            break search;
                        }
                    }
                }
            }
            hasClearCacheChild = false;
        }
        if (clickNode(finder, ni)) {
            if (hasClearCacheChild) {
                Logger2.log(this, "acs: advance 1 step when tap the clear cache button");
                step++;
            }
            return false;
        }
        setError(this, "Failed to click [Clear data/cache] item", false);
        return true;
    }

    /**
     * Logs one line per window with package, active flag, bounds, type, child count and PiP state,
     * or the raw window when it has no root. A failure to get a root is reported, and the window
     * is still logged.
     */
    public final void dumpWindows() {
        List<AccessibilityWindowInfo> windows = getWindows();
        if (windows == null) {
            Logger2.log(this, "acs: getWindows returns null!");
            return;
        }
        int index = 0;
        for (AccessibilityWindowInfo wi : windows) {
            AccessibilityNodeInfo root;
            try {
                root = wi.getRoot();
            } catch (Exception e) {
                ContextUtils.reportError("_GetRootNodeOfWindow", e);
                root = null;
            }
            boolean active = wi.isActive();
            int type = wi.getType();
            boolean isPip;
            if (AppWidgetUtils.isAtLeastOreo()) {
                isPip = wi.isInPictureInPictureMode();
            } else {
                isPip = false;
            }
            Rect rect = new Rect();
            wi.getBoundsInScreen(rect);
            if (root != null) {
                int childCount = root.getChildCount();
                Logger2.log(this, HashUtils.buildIntLabel(index, "acs: wnd #", " pkg=")
                        .append((Object) root.getPackageName()).append(", active=").append(active)
                        .append(", rc=").append(rect.toShortString()).append(", type=").append(typeName(type))
                        .append(", child=").append(childCount).append(", pip=").append(isPip).toString());
            } else {
                Logger2.log(this, "acs: wnd #" + index + " no root accessibility node, active=" + active + ", rc="
                        + rect.toShortString() + ", type=" + typeName(type) + ", pip=" + isPip);
                Logger2.log(this, "acs: wnd #" + index + "  => " + wi);
            }
            index++;
        }
        for (AccessibilityWindowInfo wi : windows) {
        }
    }

    /**
     * All five known commands make the same intermediate performClick call, with the class name as
     * label. Any other command returns false without clicking. resetState runs afterwards in every
     * case, so the search criteria and cmd are gone before the next event.
     */
    public final boolean clickNode(NodeFinder finder, AccessibilityNodeInfo ni) {
        String className = ni.getClassName().toString();
        int c = cmd;
        boolean clicked = c == CMD_CLEAR_CACHE_BTN ? performClick(finder, ni, true, className, null)
                : c == CMD_CLEAR_ALL_CACHE ? performClick(finder, ni, true, className, null)
                : c == CMD_FORCE_STOP_APP ? performClick(finder, ni, true, className, null)
                : c != CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL && c != CMD_ADOPTABLE_MOVE_APP_TO_SD ? false
                : performClick(finder, ni, true, className, null);
        resetState();
        return clicked;
    }

    /**
     * Runs for scroll events and scroll retries. It re-reads cmd, rebuilds the finder from the
     * stored criteria and searches again. A hit is clicked, or at the last clear-cache step
     * finished; a miss scrolls the scrollable containers and posts another retry. After six scroll
     * attempts, or when nothing scrolls, it stores a not-found error and aborts.
     */
    public final void handleViewScrolled() {
        if ((cmd = getCmd(this)) == CMD_NONE || (targetId == null && targetLabel == null && targetClassName == null)) {
            return;
        }
        Logger2.log(this, "acs: _Handle_TYPE_VIEW_SCROLLED started, cmd=" + cmdName(cmd) + ", event pkg name="
                + lastEvent.getPackageName());
        if (!findTopNode(1000, "_Handle_TYPE_VIEW_SCROLLED")) {
            return;
        }
        int c = cmd;
        NodeFinder finder;
        AccessibilityNodeInfo ni;
        if (c != CMD_CLEAR_CACHE_BTN && c != CMD_CLEAR_ALL_CACHE && c != CMD_FORCE_STOP_APP
                && c != CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL && c != CMD_ADOPTABLE_MOVE_APP_TO_SD) {
            finder = null;
            ni = null;
        } else {
            finder = NodeFinder.create(this, topNode, findIndex, targetId, targetLabel, targetClassName,
                    viewLabelMatchFlag, findViewClickable, findViewReturnParentIfClickable,
                    findViewReturnOlderSiblingIfClickable);
            if (findByNodeRefresh) {
                ni = finder.findNodeAlt();
            } else {
                ni = finder.findNode();
            }
        }
        if (ni != null) {
            int c1 = cmd;
            // For clear-cache with isMiui from P on, a hit at step 2 goes through clickClearButton
            // and a hit at any other step through clickNode. On the general path step 1 is the
            // storage entry, and any later step is the clear-cache button, which handleClearResult
            // clicks before ending the run.
            if (c1 == CMD_CLEAR_CACHE_BTN) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isMiui) {
                    if (step == 2) {
                        clickClearButton(finder, ni);
                        return;
                    }
                    clickNode(finder, ni);
                    return;
                }
                if (step == 1) {
                    clickNode(finder, ni);
                    return;
                }
                handleClearResult(ni);
                return;
            }
            if (c1 == CMD_CLEAR_ALL_CACHE) {
                clickNode(finder, ni);
                return;
            }
            if (c1 == CMD_FORCE_STOP_APP) {
                clickNode(finder, ni);
                return;
            }
            if (c1 == CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL || c1 == CMD_ADOPTABLE_MOVE_APP_TO_SD) {
                clickNode(finder, ni);
                return;
            }
            return;
        }

        AccessibilityNodeInfo top = topNode;
        // scrollCount is checked before it is raised, so each target gets at most six scroll
        // attempts. Each attempt runs up to two rounds, and the top node is refreshed, with
        // progress, between them when the first round scrolled nothing.
        if (scrollCount < 6) {
            cancelPendingEvents();
            scrollCount++;
            LinkedList<AccessibilityNodeInfo> list = new LinkedList<>();
            for (int round = 0; round < 2; round++) {
                list.clear();
                collectScrollable(top, list);
                if (list.isEmpty()) {
                    break;
                }
                Iterator<AccessibilityNodeInfo> iterator = list.iterator();
                boolean scrolled = false;
                while (iterator.hasNext()) {
                    AccessibilityNodeInfo node = iterator.next();
                    boolean ok;
                    // Only the first three attempts can use the swipe. Because && binds before ||,
                    // UPSIDE_DOWN_CAKE always swipes, and VANILLA_ICE_CREAM swipes only when none
                    // of the manufacturer and feature checks match; every other case uses
                    // ACTION_SCROLL_FORWARD.
                    if (scrollCount <= 3) {
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk == Build.VERSION_CODES.UPSIDE_DOWN_CAKE || sdk == Build.VERSION_CODES.VANILLA_ICE_CREAM && !"google".equalsIgnoreCase(Build.MANUFACTURER)
                                && !AppWidgetUtils.hasGoExperience(this) && !AppWidgetUtils.hasAndroidOneFeature(this)
                                && !AppWidgetUtils.isSamsungDevice()) {
                            // scroll with a swipe-up gesture instead of the scroll action
                            Rect rect = new Rect();
                            node.getBoundsInScreen(rect);
                            Path path = new Path();
                            // The swipe starts 8 dp right of the container's left edge at its
                            // vertical centre and moves 24 dp up in 30 ms, clamped at 0. Example:
                            // with 8 dp = 24 px and 24 dp = 72 px, a container with left edge 0
                            // and centre 1200 is swiped from (24,1200) to (24,1128).
                            int x = DeviceUtils.dpToPxRounded(8) + rect.left;
                            int centerY = rect.centerY();
                            path.moveTo(Math.max(x, 0), Math.max(centerY, 0));
                            int toY = centerY - DeviceUtils.dpToPxRounded(24);
                            path.lineTo(Math.max(x, 0), Math.max(toY, 0));
                            GestureDescription.Builder builder = new GestureDescription.Builder();
                            builder.addStroke(new GestureDescription.StrokeDescription(path, 0L, 30L));
                            Logger2.log(this, "acs: gesture swipe up, rc=" + rect.toShortString() + ", from=(" + x
                                    + "," + centerY + "), to=(" + x + "," + toY + ")");
                            AtomicInteger result = new AtomicInteger(0);
                            waitGesture:
                            {
                                // After dispatch it sleeps 50 ms, then polls every 40 ms for up to
                                // 2 s until the listener writes a result. Only a result of 1
                                // counts as scrolled, and a rejected dispatch leaves the result at
                                // 0.
                                if (dispatchGesture(builder.build(), new GestureResultListener(this, result, (byte) 0), null)) {
                                    sleepMs(50);
                                    if (result.get() == 0) {
                                        long deadline = SystemClock.elapsedRealtime() + 2000L;
                                        do {
                                            if (result.get() != 0) {
                                                break waitGesture;
                                            }
                                            try {
                                                Thread.sleep(40L);
                                            } catch (InterruptedException e) {
                                                break waitGesture;
                                            }
                                        } while (SystemClock.elapsedRealtime() < deadline);
                                        Logger2.log(this, "acs: gesture swipe up timeout");
                                    }
                                }
                            }
                            Logger2.log(this, "acs: gesture swipe up end, nSuccess=" + result.get());
                            ok = result.get() == 1;
                        } else {
                            ok = node.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                        }
                    } else {
                        ok = node.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                    }
                    if (ok) {
                        scrolled = true;
                    }
                }
                // One scrolled container is enough: a scroll retry is posted, a 200 ms wait with
                // progress follows, and the search runs again when the retry fires.
                if (scrolled) {
                    postRetryEvent(lastEvent);
                    waitAndRefresh(200);
                    return;
                }
                if (round == 1 || !refreshNode(top, 1000, true)) {
                    break;
                }
            }
        }
        // Reaching here means the search has failed for good. The error names the id and the
        // label, plus the index when it is not -1, before abortCurrentStep runs.
        String id = targetId;
        if (id != null || targetLabel != null) {
            if (findIndex == -1) {
                setError(this, HashUtils.buildLabel("Failed to find (", id, ", [").append(targetLabel).append("])")
                        .toString(), false);
            } else {
                setError(this, HashUtils.buildLabel("Failed to find (", id, ", [").append(targetLabel)
                        .append("], idx is ").append(findIndex).append(")").toString(), false);
            }
        }
        abortCurrentStep();
    }

    public final void initServiceReceiverPlaceholder() {
    }

    /**
     * Never waits in super-fast mode. In minimum-wait mode it waits only when evenInMinWait is
     * true; otherwise it always waits, with a progress broadcast.
     */
    public final void sleepIfNeeded(int ms, boolean evenInMinWait) {
        if (s_bSuperFast || !evenInMinWait && s_bMinWait) {
            return;
        }
        waitAndRefresh(ms);
    }

    /**
     * Clicks ni with retries and always schedules a window retry afterwards. A disabled node is
     * first waited for, on the worker thread only: 1 s from Android 10, otherwise 30 s, or 60 s
     * for the one package named in the check. If it stays disabled an error is stored, but the
     * click is still tried. The method returns true both when a click registered and when every
     * try failed.
     */
    public final boolean performClick(NodeFinder finder, AccessibilityNodeInfo ni, boolean intermediate,
                                      String label, String doneMsg) {
        cancelPendingEvents();
        boolean enabled;
        if (!ni.isEnabled()) {
            Logger2.log(this, "acs: " + label + " is disabled! intermediate_view=" + intermediate);
            if (Looper.myLooper() != Looper.getMainLooper()) {
                enabled = AppWidgetUtils.isAndroid10OrLater() ? waitUntilEnabled(ni, 1000L)
                        : waitUntilEnabled(ni, "com.facebook.katana".equals(getPkgName(this)) ? 60000L : 30000L);
            } else {
                enabled = true;
            }
        } else {
            enabled = true;
        }
        if (!enabled) {
            Logger2.log(this, "acs: wait for few seconds, " + label + " is still disabled! intermediate_view=" + intermediate);
            setError(this, label + " is disabled", false);
        }
        // Tries allowed: in super-fast mode 1 without a finder and 3 with one, otherwise 2 and 10.
        // Example: a step click with a finder outside super-fast mode gets up to 10 tries; a
        // finishing click from handleClearResult, with no finder, gets up to 2.
        int maxTries = s_bSuperFast ? finder == null ? 1 : 3 : finder == null ? 2 : 10;
        int tries = 0;
        boolean clicked = false;
        while (tries < maxTries) {
            if (intermediate) {
                clicked = clickOrTap(ni, label, doneMsg);
            } else {
                clicked = clickOrTap(ni, label, doneMsg);
            }
            if (clicked) {
                clickInProgress = false;
                if (doneMsg != null) {
                    Logger2.log(this, "acs: action_click ".concat(doneMsg));
                } else {
                    Logger2.log(this, "acs: action_click [" + label + "] okay");
                }
                Logger2.log(this, "acs:  => ".concat(describeNode(ni)));
                break;
            }
            StringBuilder builder = HashUtils.buildLabel("acs: action_click [", label, "] error, try ");
            tries++;
            Logger2.log(this, builder.append(tries).toString());
            Logger2.log(this, "acs:  => ".concat(describeNode(ni)));
            // With a finder, a failed try searches again in a fresh root (findNode for mode 1,
            // findNodeAlt for mode 2) and sets mode to 0. When that search finds the node, the new
            // node is used and the new root becomes topNode. Without a finder the node is
            // refreshed, and the loop stops when the refresh fails.
            if (finder != null) {
                // look the node up again in a fresh tree
                int mode = finder.mode;
                AccessibilityNodeInfo found = null;
                if (mode == 1) {
                    finder.mode = 0;
                    AccessibilityNodeInfo root = finder.service.getRefreshedRootNode(2000, "ReFind");
                    if (root != null) {
                        finder.node = root;
                        found = finder.findNode();
                    }
                } else if (mode == 2) {
                    finder.mode = 0;
                    AccessibilityNodeInfo root = finder.service.getRefreshedRootNode(2000, "ReFind");
                    if (root != null) {
                        finder.node = root;
                        found = finder.findNodeAlt();
                    }
                }
                Logger2.log(finder.service, " => re-find node ".concat(found == null ? "fail" : "success"));
                if (found != null) {
                    finder.service.topNode = finder.node;
                    ni = found;
                }
                continue;
            }
            if (!refreshNode(ni, 500, true)) {
                break;
            }
        }
        // When every try failed, it still reports success, clears clickInProgress and posts a
        // quick window retry, so the next window event moves the step chain on. A registered click
        // posts the retry with the normal delay.
        if (!clicked) {
            clickInProgress = false;
            Logger2.log(this, "acs:  => we now assume click is okay");
            postWindowEvent(lastEvent, true);
            return true;
        }
        postWindowEvent(lastEvent, false);
        return clicked;
    }

    /**
     * Performs the final action of a command and ends the run as a success. Clear-all-cache and
     * force-stop click ni as the confirm button and step back one. Clear-cache clicks ni only when
     * it is not null and then goes back, and the move commands click nothing and go back. The
     * method then stores RS_FINISHED_SUCCESS, clears the command and state, and either broadcasts
     * success at once in turbo mode or presses Back or posts a window retry.
     */
    public final void handleClearResult(AccessibilityNodeInfo ni) {
        int c = cmd;
        boolean goBack;
        if (c != CMD_CLEAR_CACHE_BTN) {
            if (c == CMD_CLEAR_ALL_CACHE) {
                if (performClick(null, ni, false, "clear all cache", "all cache cleared")) {
                    step--;
                }
                goBack = false;
            } else if (c != CMD_FORCE_STOP_APP) {
                goBack = true;
            } else {
                if (performClick(null, ni, false, "force stop", "app stopped")) {
                    step--;
                }
                goBack = false;
            }
        } else {
            if (ni != null) {
                performClick(null, ni, false, "clear cache button", "cache cleared for " + getPkgName(this));
            }
            goBack = true;
        }
        // curCmd is read before setCmd clears the command, so a run already cleared elsewhere ends
        // here without Back, retry or broadcast.
        int curCmd = getCmd(this);
        setResult(this, RS_FINISHED_SUCCESS);
        cancelPendingEvents();
        setCmd(CMD_NONE, this, isBgBatchTasking(this));
        resetState();
        needBackOrFinish = true;
        if (curCmd != CMD_NONE) {
            if (s_bTurboMode) {
                sendFinished(this, true, false);
                step = 0;
                return;
            }
            if (goBack) {
                performBackIfNeeded();
                return;
            }
            postWindowEvent(lastEvent, true);
        }
    }

    /**
     * While step is above 0, it presses Back up to ten times and stops as soon as the refreshed
     * active root belongs to this app; after each press it waits 2 s unless in super-fast mode.
     * step is then 0, and a pending needBackOrFinish sends the finished broadcast with the stored
     * success result. Example: at step 3 with two settings screens open, two presses bring this
     * app back and the third round stops.
     */
    public final void performBackIfNeeded() {
        if (step > 0) {
            String pkg = getPackageName();
            for (int i = 0; i < 10; i++) {
                AccessibilityNodeInfo root = getRefreshedRootNode(0, "_PerformBackIfNeeded_loop " + i);
                if (root != null && pkg.equals(root.getPackageName().toString())) {
                    break;
                }
                if (!performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)) {
                    Logger2.log(this, "acs: failed to perform BACK action! left " + step);
                }
                sleepIfNeeded(2000, true);
            }
            step = 0;
        }
        if (step == 0 && needBackOrFinish) {
            needBackOrFinish = false;
            sendFinished(this, isFinishedSuccess(this), false);
        }
    }

    /**
     * Raises progressCount and broadcasts it; a count of 0 or less is not sent. Waits of 500 ms or
     * less show the count alone; longer ones add a localized word and the seconds rounded to the
     * nearest whole. Example: 1500 and 2000 ms both show 2, and 30000 shows 30. Super-fast mode
     * adds a marker.
     */
    public final void reportProgress(int waitMs) {
        int count = progressCount + 1;
        progressCount = count;
        if (count <= 0) {
            return;
        }
        Intent intent = new Intent("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated");
        intent.setPackage(getPackageName());
        String msg;
        if (waitMs <= 500) {
            msg = HashUtils.prefixInt(count, "#");
        } else {
            msg = HashUtils.finishLabel(HashUtils.buildIntLabel(count, "#", ", ")
                            .append(getString(2131886321).toLowerCase(Strings.getLocale())).append(" "),
                    (waitMs + 500) / 1000, "s");
        }
        intent.putExtra("pm", s_bSuperFast ? msg.concat(" (\u26a1)") : msg);
        IconCache.send(this, intent);
    }

    /**
     * Targets any settings id with the "change" label, or with a font-change string for one
     * manufacturer when "change" is missing. It fails, with a log, unless both the id and the
     * label are set.
     */
    public final boolean initChangeButton() {
        if (!findTopNode(1000, "InitForChangeBtn_V23")) {
            return false;
        }
        findIndex = -1;
        targetId = null;
        targetLabel = null;
        targetClassName = null;
        if (topNode.getChildCount() > 0) {
            targetId = "com\\.android\\.settings:id/.*";
            if ((targetLabel = getStringRes(this, lastEvent, "change")) == null
                    && "lge".equalsIgnoreCase(Build.MANUFACTURER)) {
                targetLabel = getStringRes(this, lastEvent, "sp_btn_font_change_SHORT");
            }
        }
        if (targetId != null && targetLabel != null) {
            refreshNode(topNode, 500, false);
            return true;
        }
        Logger2.log(this, "acs: failed to get string res for R.string.change");
        return false;
    }

    /**
     * A node that is not clickable but sits in a list or scroll container is tapped with a gesture
     * 8 dp right of its left edge at its vertical centre, held for the system tap timeout; the tap
     * counts when the listener reports 1. Otherwise, or when the tap does not register,
     * ACTION_CLICK is performed and its result returned.
     */
    public final boolean clickOrTap(AccessibilityNodeInfo ni, String label, String doneMsg) {
        if (!ni.isClickable() && isClickableNode(ni)) {
            // the node itself is not clickable, tap on its bounds instead
            Rect rect = new Rect();
            ni.getBoundsInScreen(rect);
            Path path = new Path();
            int x = DeviceUtils.dpToPxRounded(8) + rect.left;
            int centerY = rect.centerY();
            path.moveTo(Math.max(x, 0), Math.max(centerY, 0));
            int tapTimeout = ViewConfiguration.getTapTimeout();
            GestureDescription.Builder builder = new GestureDescription.Builder();
            builder.addStroke(new GestureDescription.StrokeDescription(path, 0L, tapTimeout));
            Logger2.log(this, "acs: gesture tap, rc=" + rect.toShortString() + ", tap=(" + x + "," + centerY + ")");
            AtomicInteger result = new AtomicInteger(0);
            if (dispatchGesture(builder.build(), new GestureResultListener(this, result, (byte) 1), null)) {
                // After the tap time it polls through FontRequestListener.pollUntil, passing
                // CounterTask wrappers for this service and for the result, before the result is
                // read.
                sleepMs(tapTimeout);
                FontRequestListener.pollUntil(20L, 1000L, new CounterTask(0, this), new CounterTask(1, result));
            }
            Logger2.log(this, "acs: gesture tap end, nSuccess=" + result.get());
            if (result.get() == 1) {
                if (doneMsg != null) {
                    Logger2.log(this, "acs: gesture tap ".concat(doneMsg));
                    return true;
                }
                Logger2.log(this, "acs: gesture tap [" + label + "] okay");
                return true;
            }
        }
        return ni.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }

    /**
     * Removes queued messages with this code; does nothing before the handler exists.
     */
    public final void cancelMessage(int what) {
        Handler handler = workerHandler;
        if (handler == null) {
            return;
        }
        handler.removeMessages(what);
    }

    /**
     * Queues a copy of the event (obtain below R, InsetsAnimationCompat.copyEvent from R on), so
     * the message does not hold the instance the framework passed in. Retry codes wait 5 s, 2 s
     * with quickRetry or 1 s in super-fast mode, and broadcast that wait; MSG_ROOT_MISSING waits 2
     * s, and any other code is sent at once. Nothing is queued before workerHandler exists, and
     * queued messages are not removed here.
     */
    public final void postEvent(AccessibilityEvent event, int what, boolean quickRetry) {
        if (workerHandler == null) {
            return;
        }
        AccessibilityEvent copy;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            copy = AccessibilityEvent.obtain(event);
        } else {
            copy = InsetsAnimationCompat.copyEvent(event);
        }
        int delay = 5000;
        if (what == MSG_RETRY_SCROLL) {
            Message message = workerHandler.obtainMessage(what, 0, 0, copy);
            if (s_bSuperFast) {
                delay = 1000;
            } else if (quickRetry) {
                delay = 2000;
            }
            HandlerCompat.sendMessageDelayed(workerHandler, message, delay);
            reportProgress(delay);
            return;
        }
        Handler handler = workerHandler;
        if (what == MSG_RETRY_WINDOW) {
            Message message = handler.obtainMessage(what, 0, 0, copy);
            if (s_bSuperFast) {
                delay = 1000;
            } else if (quickRetry) {
                delay = 2000;
            }
            HandlerCompat.sendMessageDelayed(workerHandler, message, delay);
            reportProgress(delay);
            return;
        }
        if (what == MSG_ROOT_MISSING) {
            Message message = handler.obtainMessage(what, 0, 0, copy);
            HandlerCompat.sendMessageDelayed(workerHandler, message, 2000L);
            reportProgress(2000);
            return;
        }
        Message message = handler.obtainMessage(what, 0, 0, copy);
        HandlerCompat.sendMessageDelayed(workerHandler, message, 0L);
    }

    /**
     * Runs Math.round(timeoutMs / 200) rounds: 1000 ms gives 5 and 30000 gives 150. Each round
     * waits 200 ms with progress and refreshes the node; a round whose refresh fails takes longer
     * and does not raise progressCount. Returns the final enabled state.
     */
    public final boolean waitUntilEnabled(AccessibilityNodeInfo ni, long timeoutMs) {
        int rounds = Math.round(timeoutMs / 200.0F);
        for (int i = 0; i < rounds; i++) {
            if (refreshNode(ni, 200, true)) {
                if (ni.isEnabled()) {
                    return true;
                }
                progressCount++;
            }
        }
        return ni.isEnabled();
    }

    /**
     * Prepares the search for the app's storage entry. The id depends on the device: any id at
     * index 0 on one vendor path, ".*title" when isMiui is true, "android:id/title" otherwise. Up
     * to six resource names are picked by version and vendor checks, looked up, deduplicated and
     * joined: none leaves the label null, one is used unchanged, and several become a
     * buildAlternatives group.
     */
    public final boolean initStorageItem() {
        if (!findTopNode(1000, "InitForStorageItem_V23")) {
            return false;
        }
        findIndex = -1;
        targetId = null;
        targetLabel = null;
        targetClassName = null;
        int childCount = topNode.getChildCount();
        String resName = "storage_settings";
        if (childCount > 0) {
            if (AppWidgetUtils.isColorOsDevice()) {
                targetId = "_any_";
                findIndex = 0;
            } else if (isMiui) {
                targetId = ".*title";
            } else {
                targetId = "android:id/title";
            }
            boolean api10 = AppWidgetUtils.isAndroid10OrLater();
            String resName2 = "storage_use";
            String resName3;
            String resName5;
            String resName6;
            String resName4;
            labels:
            {
                // Default traces: on Android 10 and later resName is storage_settings_for_app and
                // resName2 is storage_settings, so two labels are alternated. Below 10 both are
                // storage_settings, which leaves a single label after deduplication. Vendor
                // branches substitute their own names, and the one with six names leaves the
                // labels block directly.
                if (api10) {
                    forApp:
                    {
                        common:
                        {
                            if (isMiui) {
                                resName = "app_manager_details_storage_title";
                            } else {
                                if (AppWidgetUtils.isOppoOrRealme() || AppWidgetUtils.isOnePlusDevice()) {
                                    resName3 = null;
                                    resName5 = null;
                                    resName6 = null;
                                    break common;
                                }
                                FormatSpec spec = FormatSpec.getInstance();
                                if (spec.meizuFlag == '\0') {
                                    if (AppWidgetUtils.isVivoDevice()) {
                                        spec.meizuFlag = 'n';
                                    } else {
                                        spec.meizuFlag = "meizu".equalsIgnoreCase(Build.MANUFACTURER) ? 'y' : 'n';
                                    }
                                }
                                if (spec.meizuFlag == 'y') {
                                    resName = "storage_usage";
                                } else {
                                    String manufacturer = Build.MANUFACTURER;
                                    if ("nubia".equalsIgnoreCase(manufacturer)) {
                                        resName = "permgrouplab_storage";
                                    } else {
                                        if (AppWidgetUtils.isVivoDevice()) {
                                            resName5 = "memory_settings_title";
                                            resName6 = "storage_category";
                                            resName2 = "internal_storage";
                                            resName3 = "storage_settings";
                                            resName = "storage_settings_for_app";
                                            resName4 = "storage_label";
                                            break labels;
                                        }
                                        if ("lenovo".equalsIgnoreCase(manufacturer)) {
                                            resName3 = null;
                                            resName5 = null;
                                            resName6 = null;
                                            resName = "storage_settings_for_app";
                                            resName2 = "storage_settings_for_app";
                                            break forApp;
                                        }
                                    }
                                }
                            }
                            resName3 = null;
                            resName5 = null;
                            resName6 = null;
                            resName2 = resName;
                        }
                        resName = "storage_settings_for_app";
                    }
                    resName4 = null;
                } else if (!AppWidgetUtils.isOppoOrRealme() && !AppWidgetUtils.isOnePlusDevice()) {
                    resName3 = null;
                    resName4 = null;
                    resName5 = null;
                    resName6 = null;
                    resName2 = "storage_settings";
                } else {
                    resName3 = null;
                    resName4 = null;
                    resName5 = null;
                    resName6 = null;
                }
            }
            String label1 = getStringRes(this, lastEvent, resName);
            String label2 = getStringRes(this, lastEvent, resName2);
            String label3;
            if (resName3 != null) {
                label3 = getStringRes(this, lastEvent, resName3);
            } else {
                label3 = null;
            }
            String label4;
            if (resName4 != null) {
                label4 = getStringRes(this, lastEvent, resName4);
            } else {
                label4 = null;
            }
            String label5;
            if (resName5 != null) {
                label5 = getStringRes(this, lastEvent, resName5);
            } else {
                label5 = null;
            }
            String label6;
            if (resName6 != null) {
                label6 = getStringRes(this, lastEvent, resName6);
            } else {
                label6 = null;
            }
            // The set drops repeated labels, so two resource names that resolve to the same text
            // yield one label.
            Set set = new SelectionSet(null).build();
            if (label1 != null) {
                ((StringSet) set).add(label1);
            }
            if (label2 != null) {
                ((StringSet) set).add(label2);
            }
            if (label3 != null) {
                ((StringSet) set).add(label3);
            }
            if (label4 != null) {
                ((StringSet) set).add(label4);
            }
            if (label5 != null) {
                ((StringSet) set).add(label5);
            }
            if (label6 != null) {
                ((StringSet) set).add(label6);
            }
            String[] labels = (String[]) Logger2.toArray((StringSet) set, new String[0]);
            if (labels.length == 0) {
                targetLabel = null;
            } else if (labels.length == 1) {
                targetLabel = labels[0];
            } else {
                targetLabel = buildAlternatives(labels);
            }
            // resName becomes resName2 only so the failure log names it. When the top node has no
            // children, the log names storage_settings.
            resName = resName2;
        }
        if (targetLabel != null) {
            refreshNode(topNode, 500, false);
            return true;
        }
        Logger2.log(this, "acs: failed to get string res for R.string.".concat(resName));
        return false;
    }
}
