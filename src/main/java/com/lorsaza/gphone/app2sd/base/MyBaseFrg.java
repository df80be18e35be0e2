/*
 * Abstract fragment base with two helpers: starting an activity for a result through a given
 * fragment, so the result returns to that fragment, and reaching the host's context.
 */
package com.lorsaza.gphone.app2sd.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.base.frg.blBaseFrg;

public abstract class MyBaseFrg extends blBaseFrg {
    public static void startFragmentActivityForResult(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        fragment.startActivityForResult(intent, requestCode, options);
    }

    /** The context whose resources the fragment's texts come from: its host's. */
    public final Context getResourceContext() {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return requireContext();
    }
}
