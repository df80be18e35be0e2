/*
 * Decides whether data collection should run. At least one session subscriber must report
 * collection enabled, the settings gate is refreshed, and a sampling flag must hold. The result
 * then comes from comparing a random draw against a fraction.
 */
package unnamed

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber

class DataCollectionGate(
    val localSettings: DeviceInfoSource,
    val remoteSettings: RemoteSettingsSource,
    val settingsGate: FractionFallback,
    val collectionFlags: CollectionFlags,
    val dispatcher: TaskDispatcher,
) {
    companion object {
        const val STATE_START = 0
        /**
         * Drawn once per process from [0, 1), so the sampling decision stays stable across calls.
         */
        val sampleThreshold: Double = Math.random()
    }

    suspend fun checkDataCollection(): Boolean {
        val managed = (SessionSubscribers.getSubscribers() as Map<*, *>).values
            .any { (it as CrashlyticsAppQualitySessionsSubscriber).isDataCollectionEnabled() }
        if (!managed) return false

        settingsGate.runSequentially()

        // Takes the first non-null flag, from first and then second, and defaults to true.
        val sampleEnabled =
            settingsGate.first.getFraction()
                ?: settingsGate.second.getFraction()
                ?: true
        if (!sampleEnabled) return false

        // For example, a draw of 0.3 passes when getFraction() returns 0.5 and fails when it
        // returns 0.2.
        return sampleThreshold <= settingsGate.getFraction()
    }
}
