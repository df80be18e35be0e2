package com.lorsaza.gphone.base.NativeAds.Pager;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import unnamed.NativeAdHolder;

/**
 * Pager fragment with a native ad slot for the ad unit getAdUnitId names. The ads SDK is not in
 * this build: no native ad loads, which is logged, and the slot holds the subclass's placeholder
 * (createAdHolder).
 */
public abstract class blBaseNativeAdPagerFrg extends Fragment {
	private static final String TAG = "blBaseNativeAdPagerFrg";

	/** What the ad slot holds: the placeholder, as no ad loads. */
	public NativeAdHolder adHolder;

	public abstract String getAdUnitId();

	public abstract NativeAdHolder createAdHolder();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "no native ad loaded for " + getAdUnitId() + ": the ads SDK is not in this build");
		adHolder = createAdHolder();
	}

	/** The fragment adds its items to the window's options menu. */
	public final void enableOptionsMenu() {
		setHasOptionsMenu(true);
	}

	/** The window the fragment is in; null while detached. */
	public final FragmentActivity h_() {
		return getActivity();
	}
}
