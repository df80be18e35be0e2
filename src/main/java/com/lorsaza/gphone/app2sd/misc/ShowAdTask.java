/*
 * A concrete AdDisplayBase task built from an activity, which AdInterstitialManager posts.
 */
package com.lorsaza.gphone.app2sd.misc;

import android.app.Activity;

import unnamed.AdDisplayBase;

public final class ShowAdTask extends AdDisplayBase {
    public ShowAdTask(final Activity ctx) {
        super(ctx);
    }
}
