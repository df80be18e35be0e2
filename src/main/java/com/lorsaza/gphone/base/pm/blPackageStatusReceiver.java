/*
 * Handles the broadcasts sent when this app's package is suspended or unsuspended, passing the
 * context and a short event tag to ProtoUtils.isFlagEnabled.
 */
package com.lorsaza.gphone.base.pm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.ProtoUtils;

public final class blPackageStatusReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Null inputs, missing Resources, an empty action or any other action make the receiver
        // return without doing anything.
        if (context != null && intent != null && context.getResources() != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {

                if ("android.intent.action.MY_PACKAGE_SUSPENDED".equals(action)) {
                    ProtoUtils.isFlagEnabled(context, "MY_PACKAGE_SUSPENDED");
                } else if ("android.intent.action.MY_PACKAGE_UNSUSPENDED".equals(action)) {
                    ProtoUtils.isFlagEnabled(context, "MY_PACKAGE_UNSUSPENDED");
                }
            }
        }
    }
}
