package unnamed

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber

class CollectionEnabledChecker(
    val localConfig: LocalConfig,
    val remoteConfig: RemoteConfig,
    val consentState: ConsentState,
    val appScope: SessionUploader,
    val dispatcher: DispatcherHolder
) {
    /**
     * Checks whether data collection is enabled: at least one subscriber must have it enabled,
     * the stored settings must not disable it and the sampling value must pass.
     *
     * @return `true` if the data collection is enabled, `false` otherwise.
     */
    suspend fun isCollectionEnabled(): Boolean {
        val subscribers = SubscriberRegistry.loadAll()
        // No subscribers, or none with collection enabled, disables collection before consent is
        // read.
        if (subscribers.isEmpty() || !subscribers.values.any(CrashlyticsAppQualitySessionsSubscriber::isDataCollectionEnabled)) {
            return false
        }
        consentState.awaitReady()
        // The local setting takes precedence over the remote one. Collection defaults to enabled
        // when neither is set.
        val isConsentEnabled: Boolean =
            consentState.localConfig.read() ?: consentState.remoteConfig.read() ?: true

        return if (!isConsentEnabled) {
            // Data collection is disabled by the settings.
            false
        } else consentState.samplingValue() >= samplingThreshold
    }

    companion object {
        const val FLAG_NONE: Int = 0
        /**
         * Drawn once per process, so the sampling result stays the same for the whole process.
         */
        val samplingThreshold: Double = Math.random()
    }
}
