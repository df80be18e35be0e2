package com.lorsaza.gphone.base.gab.ad.reward;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.AdProvider;
import unnamed.ContextUtils;
import unnamed.RewardedAdWnd;

/**
 * Headless fragment that offers a rewarded video for an ad-free period. Its manager fragment
 * (createManagerFrg) loads the video; the fragment hears of the video's state and of the ad-free
 * state through onRewardedVideoStateChanged and onAdFreeChanged.
 */
public abstract class blBaseAdFreeRewardedVideoFrg extends Fragment {
	/** The device id ad requests name for test ads; null until set. */
	private static String deviceId;

	public blBaseAdFreeRewardedVideoManagerFrg managerFrg;

	public static void setDeviceId(String id) {
		deviceId = id;
	}

	/** The ad unit of the ad-free video; an ad may be shown when shouldShowAd says so. */
	public abstract static class AdFreeProvider extends AdProvider {
		public abstract boolean shouldShowAd();

		@Override
		public boolean shouldShow(Context context) {
			return shouldShowAd();
		}

		public boolean canShowRewardedVideo(Context context) {
			return isAvailable(context);
		}
	}

	/** The manager of the ad-free video: the texts of its offer, and it tells its parent of the video. */
	public abstract static class blBaseAdFreeRewardedVideoManagerFrg extends blBaseAdRewardedVideoManagerFrg {
		public abstract String getTitle();

		public abstract String getDescription(int delay);

		public abstract String getWatchButtonText();

		@Override
		public void onVideoStateChanged() {
			Fragment parent = getParentFragment();
			if (parent instanceof blBaseAdFreeRewardedVideoFrg) {
				((blBaseAdFreeRewardedVideoFrg) parent).onRewardedVideoStateChanged();
			}
		}
	}

	/**
	 * Whether the provider's unit earned a reward within the ad-free period (RewardedAdWnd's
	 * cooldown) before now; a clock set before the reward counts as not ad-free.
	 */
	public static boolean isAdFree(AdFreeProvider provider) {
		long lrt = provider.getLastRewardedAt(ContextUtils.getContext());
		if (0 == lrt) {
			return false;
		}
		long now = System.currentTimeMillis();
		return now >= lrt && now < lrt + RewardedAdWnd.cooldownMillis;
	}

	public abstract void onRewardedVideoStateChanged();

	public abstract void onAdFreeChanged(boolean adFree);

	public abstract blBaseAdFreeRewardedVideoManagerFrg createManagerFrg();

	/** Makes (or finds) the manager fragment, so the video loads. */
	public void initRewardedVideo() {
		managerFrg = createManagerFrg();
	}

	/** Whether the ad-free video may be offered now. */
	public boolean isRewardEnabled() {
		return null != managerFrg && managerFrg.canShow();
	}
}
