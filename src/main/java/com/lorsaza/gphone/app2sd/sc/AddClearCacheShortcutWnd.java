/*
 * Builds a home-screen shortcut and hands it back to whoever started this window as its result,
 * then closes. The shortcut's intent opens the application's main activity class in a fresh task,
 * with a mode extra of 2. The label and icon come from resources. The label and intent are checked
 * before the result is built.
 */
package com.lorsaza.gphone.app2sd.sc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.core.graphics.drawable.IconCompat;

import unnamed.AdsUtils;
import unnamed.ArgumentErrors;
import unnamed.AdFragmentBase;
import unnamed.BaseApplication;
import unnamed.NotificationHelper;
import unnamed.ShortcutBuilder;

public final class AddClearCacheShortcutWnd extends AdFragmentBase {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout flContent = new FrameLayout(this);
        setContentView(flContent);

        ShowTransparentNavigationBar(null, null);

        final Intent intent = new Intent(this, BaseApplication.getInstance().mainActivityClass);
        final Intent[] intents = {intent};
        intent.putExtra(AdsUtils.EXTRA_MODE, 2);
        // setFlags replaces every flag and addFlags then ORs in CLEAR_TASK, so the launch gets
        // both flags; with the calls swapped, CLEAR_TASK would be wiped out.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        final ShortcutBuilder builder = new ShortcutBuilder();
        builder.context = this;
        builder.shortLabel = getString(2131886895);
        builder.icon = IconCompat.createWithResource(getResources(), getPackageName(), 2131231043);
        builder.intents = intents;
        // alwaysBadged is set to true on the builder here, before the shortcut result intent is
        // created from it.
        builder.alwaysBadged = true;

        // An empty label fails first, then a null or zero-length intent array; only when both
        // checks pass is RESULT_OK set and the window finished, so the failure paths leave it
        // open.
        if (!TextUtils.isEmpty(builder.shortLabel)) {
            final Intent[] builderIntents = builder.intents;
            if (builderIntents != null && builderIntents.length != 0) {
                setResult(RESULT_OK, NotificationHelper.createShortcutResultIntent(this, builder));
                finish();
                return;
            }
            ArgumentErrors.illegalArgument("Shortcut must have an intent");
            return;
        }
        ArgumentErrors.illegalArgument("Shortcut must have a non-empty label");
    }
}
