package unnamed;

import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;

import kotlin.text.StringsKt;

/**
 * The start window's ad step (the behaviour the decompiled code kept in AdLoader3 itself):
 * requests the interstitial, starts the ad loaders when ads are on, launches the ad tasks whose
 * flags are set, then hands over to the next step.
 */
public final class EmptyTemplate extends AdLoader3 {
    @Override
    public void initAds(final IntentExtras2 activity) {
        // The interstitial is requested whether or not AdManager is enabled.
        AdInterstitialManager.Companion.showInterstitial(activity);

        if (AdManager.isEnabled()) {
            var unitId = AdLoader2.getAdUnitId(5, activity.getClass());
            if (StringsKt.isBlank(unitId)) {
            } else {
                new AdLoader2(activity, false, (byte) 1);
            }
            unitId = "ca-app-pub-0000000000000000/0000000000";
            if (StringsKt.isBlank(unitId)) {
            } else {
                new AdLoader2(activity, true, (byte) 0);
            }
        }
        if (AdManager.isEnabled()) {
            final var apiUrl = "ca-app-pub-0000000000000000/0000000000";
            if (StringsKt.isBlank(apiUrl)) {
            } else {
                new AdLoader2(activity, false, (byte) 2);
            }
        }
        // These coroutines launch on the main dispatcher, and only while their flags are set.
        if (AppState2.enabled) {
            AsyncUtils.launch(AppScope.INSTANCE,
                CoroutineDispatchers.mainDispatcher, 0, new AdTask(2, null, (byte) 1), 2);
        }
        if (ConfigState.enabled) {
            AsyncUtils.launch(AppScope.INSTANCE,
                CoroutineDispatchers.mainDispatcher, 0, new AdTask(2, null, (byte) 2), 2);
        }
        scheduleRetry();
    }
}
