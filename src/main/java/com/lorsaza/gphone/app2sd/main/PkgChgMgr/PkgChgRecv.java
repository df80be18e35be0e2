/*
 * Receives package broadcasts. For a non-empty action with a data URI that names a package, it
 * hands the action, the EXTRA_REPLACING flag, the shared auto-move helper, the context and the
 * package name to an AppSyncCoroutine launched on the I/O dispatcher. Each validation failure
 * returns silently without doing any work.
 */
package com.lorsaza.gphone.app2sd.main.PkgChgMgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import unnamed.AppSyncCoroutine;
import unnamed.AutoMoveHelper;
import unnamed.AsyncRunner;
import unnamed.CoroutineDispatchers;
import unnamed.StorageUtils;

public final class PkgChgRecv extends BroadcastReceiver {
    public PkgChgRecv() {
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A context without resources is treated as unusable and the broadcast is skipped.
        if ((null == context) || (null == intent) || (null == context.getResources())) {
            return;
        }

        final String action = intent.getAction();
        if ((null == action) || (0 == action.length())) {
            return;
        }

        final Uri uri = intent.getData();
        if (null == uri) {
            return;
        }
        // Package broadcasts carry a package:<name> URI, so the scheme-specific part is the
        // package name.
        final String pkgName = uri.getSchemeSpecificPart();
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        // Reads EXTRA_REPLACING and defaults to false when it is absent.
        final boolean dataRemoved =
                intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

        // The helper may not be set up yet; nothing to do then
        final AutoMoveHelper helper;
        // Read under the StorageUtils class lock; a null helper drops the event.
        synchronized (StorageUtils.class) {
            helper = StorageUtils.autoMoveHelper;
        }
        if (null == helper) {
            return;
        }
        // The work runs off the main thread, and onReceive returns right after launching it.
        AsyncRunner.launchOn(this, CoroutineDispatchers.ioDispatcher,
                new AppSyncCoroutine(action, dataRemoved, helper, context, pkgName, null));
    }
}
