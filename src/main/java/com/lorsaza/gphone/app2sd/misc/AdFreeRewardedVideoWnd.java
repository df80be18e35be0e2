/*
 * Decides whether the ad-free reward is active, offerable or unavailable. It can first refresh the
 * reward timing limits from the remote config key ad_free_reward. Those limits are static fields
 * on RewardedAdWnd, written and read under a lock on that class. The nested factory returns the
 * same kind of frequency gate, built with the same argument, that getAdFreeState checks.
 */
package com.lorsaza.gphone.app2sd.misc;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdFactory;
import unnamed.AdFrequencyGate;
import unnamed.AppState;
import unnamed.AppUtilsKt;
import unnamed.Hashing;
import unnamed.ManagerOwner;
import unnamed.PackageUtils;
import unnamed.RemoteConfigClient;
import unnamed.RemoteConfigState;
import unnamed.RewardedAdWnd;

public final class AdFreeRewardedVideoWnd extends RewardedAdWnd {
    public AdFreeRewardedVideoWnd() {
    }

    /**
     * <ul>
     * <li>0: Ad free
     * <li>1: Available The user should see offer msg
     * <li>2: Unavailable
     * </ul>
     */
    public static int getAdFreeState(final Context ctx, final boolean needSync) {
        final AppState appState = AppState.instance;
        int ret;

        // When disabled, the result is 2 before any config or reward check runs.
        if (!appState.enabled.get()) {
            // disabled is always unavailable
            ret = 2;
        } else {
            final ManagerOwner adFreeAdMgr = new AdFrequencyGate((byte) 1);
            // Starts at 1 (offer) and is lowered to 0 or 2 by the checks below.
            ret = 1;
            if (needSync) {
                final RemoteConfigState result = AppUtilsKt.initRemoteConfig();
                final RemoteConfigClient config = (RemoteConfigClient) result.client;
                String json = null;
                if ((config != null) && result.initialized) {
                    try {
                        // A read failure leaves json null, and the current limits stay unchanged.
                        json = config.getString("ad_free_reward");
                    } catch (final Throwable ignored) {
                    }
                }
                if (json != null) {
                    synchronized (RewardedAdWnd.class) {
                        try {
                            // Malformed JSON throws here, before any field is assigned, so every
                            // limit keeps its previous value.
                            final JSONObject obj = new JSONObject(json);
                            long l;

                            // Hours clamped to 0..720 and converted to milliseconds; the default
                            // 24 gives 86,400,000.
                            int i = obj.optInt("no_reward_dlg_after_loaded", 24);
                            if (i < 0) {
                                i = 0;
                            } else if (i > 30 * 24) { // 30 days
                                i = 30 * 24;
                            }
                            l = i * 3_600_000L;
                            RewardedAdWnd.rewardIntervalMillis = l;

                            // Days clamped to 0..365; the default 7 gives 604,800,000 ms.
                            i = obj.optInt("no_reward_after_rewarded", 7);
                            if (i < 0) {
                                i = 0;
                            } else if (i > 365) { // 1 year
                                i = 365;
                            }
                            l = i * 86_400_000L;
                            RewardedAdWnd.expiryMillis = l;

                            // Hours clamped to 0..24. The same number goes into maxRewards and,
                            // times 3,600,000, into cooldownMillis; the default 1 gives 3,600,000
                            // ms.
                            i = obj.optInt("ad_free_period", 1);
                            if (i < 0) {
                                i = 0;
                            } else if (i > 24) { // 1 day
                                i = 24;
                            }
                            RewardedAdWnd.maxRewards = i;
                            l = i * 3_600_000L;
                            RewardedAdWnd.cooldownMillis = l;
                        } catch (final JSONException ignored) {
                        }
                    }
                }
            }
            boolean adFree = false;
            synchronized (RewardedAdWnd.class) {
                final long lrt = adFreeAdMgr.getLastRewardedAt(ctx);
                // Zero means no reward has been recorded. Otherwise the reward is active only
                // while now lies in [lrt, lrt + cooldownMillis). For example, a reward at time T
                // with the 1-hour default stays active until T + 3,600,000, and a clock set
                // earlier than lrt counts as not active.
                if (lrt != 0) {
                    final long now = System.currentTimeMillis();
                    adFree = (now >= lrt) &&
                            (now < (lrt + RewardedAdWnd.cooldownMillis));
                }
            }
            if (adFree) {
                // The blocked flag mirrors whether the reward is currently active.
                appState.blocked.set(true);
                ret = 0; // Ad free
            } else {
                appState.blocked.set(false);
                // With no active reward, the result is 2 when the gate reports nothing available,
                // and stays 1 otherwise.
                if (!adFreeAdMgr.isAvailable(ctx)) {
                    ret = 2; // Ad unavailable
                }
            }
        }

        if (0 == ret) {
            // An ad-free result drops to 2 when a cached signature exists and the hashCode of its
            // hash differs from the fixed constant. Without a cached signature no check is made.
            if (PackageUtils.hasCachedSignature()) {
                if (559284713 != Hashing.hash(PackageUtils.getSignatureBytes(ctx)).hashCode()) {
                    ret = 2;
                }
            }
        }

        return ret;
    }

    public static final class AdFreeAdFactory extends AdFactory {
        @Override
        public final ManagerOwner createAdManager() {
            // The same gate type and argument that getAdFreeState uses.
            return new AdFrequencyGate((byte) 1);
        }
    }
}
