package com.lorsaza.gphone.base.gab.ad.reward;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import unnamed.AdProvider;
import unnamed.FragmentUtil;

/**
 * Headless fragment that loads and shows the rewarded video of its AdProvider's unit. The ads SDK
 * is not in this build: no video ever loads, which is logged, so isVideoLoaded stays false and
 * nothing is shown.
 */
public abstract class blBaseAdRewardedVideoManagerFrg extends Fragment {
	private static final String TAG = "blBaseAdRewardedVideoManagerFrg";

	private AdProvider adProvider;
	private boolean videoLoaded;

	public abstract AdProvider createAdProvider();

	/**
	 * Offers the video before it is shown; returns whether an offer was shown. The base offers
	 * none.
	 */
	public boolean showRewardDialog() {
		return false;
	}

	/** The manager of class cls in the activity, added under its class name when there is none. */
	public static blBaseAdRewardedVideoManagerFrg findOrCreate(FragmentActivity activity,
			Class<? extends blBaseAdRewardedVideoManagerFrg> cls) {
		FragmentManager fm = activity.getSupportFragmentManager();
		Fragment found = fm.findFragmentByTag(cls.getName());
		if (cls.isInstance(found)) {
			return (blBaseAdRewardedVideoManagerFrg) found;
		}
		blBaseAdRewardedVideoManagerFrg frg = newInstance(cls);
		FragmentUtil.commitTransaction(activity, fm.beginTransaction().add(frg, cls.getName()));
		return frg;
	}

	/** The same among the child fragments of parent, which is told of the video's state. */
	public static blBaseAdRewardedVideoManagerFrg findOrCreate(Fragment parent,
			Class<? extends blBaseAdRewardedVideoManagerFrg> cls) {
		FragmentManager fm = parent.getChildFragmentManager();
		Fragment found = fm.findFragmentByTag(cls.getName());
		if (cls.isInstance(found)) {
			return (blBaseAdRewardedVideoManagerFrg) found;
		}
		blBaseAdRewardedVideoManagerFrg frg = newInstance(cls);
		fm.beginTransaction().add(frg, cls.getName()).commitAllowingStateLoss();
		return frg;
	}

	private static blBaseAdRewardedVideoManagerFrg newInstance(Class<? extends blBaseAdRewardedVideoManagerFrg> cls) {
		try {
			return cls.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("can't create " + cls.getName(), e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adProvider = createAdProvider();
		loadVideo();
	}

	/** Whether the unit's ads may be shown now. */
	public boolean canShow() {
		return null != adProvider && null != getContext() && adProvider.shouldShow(getContext());
	}

	public boolean isVideoLoaded() {
		return videoLoaded;
	}

	/** Shows the loaded video; does nothing without one. */
	public void showVideo() {
		if (!videoLoaded) {
			return;
		}
		videoLoaded = false;
		onVideoStateChanged();
	}

	/** Shows the video when one is loaded, else logs that there is none. */
	public void showRewardedVideo() {
		if (isVideoLoaded()) {
			showVideo();
		} else {
			Log.i(TAG, "no rewarded video to show: none loaded");
		}
	}

	/** Called when the video becomes loaded or is used up. */
	public void onVideoStateChanged() {
	}

	private void loadVideo() {
		if (!canShow()) {
			return;
		}
		// The ads SDK is a stand-in here: the load finds no video.
		Log.i(TAG, "no rewarded video loaded for " + adProvider.getAdUnitId() + ": the ads SDK is not in this build");
		videoLoaded = false;
		onVideoStateChanged();
	}
}
