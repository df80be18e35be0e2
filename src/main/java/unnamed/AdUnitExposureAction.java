/*
 * Records the start or end of an ad unit's exposure on a measurement session's tracker, chosen by
 * a kind byte fixed at construction. trackExposure reads the session's exposureTracker, checks
 * that it is initialized, then passes the ad unit id and the inherited elapsedRealtime timestamp.
 */
package unnamed;

import java.util.Objects;

public final class AdUnitExposureAction extends MeasurementTask {
    public final byte kind;
    public final String adUnitId;
    public final MeasurementSession adSession;

    public AdUnitExposureAction(MeasurementSession adSession, String adUnitId,
                         byte kind) {
        super(adSession, true);
        this.kind = kind;
        switch (kind) {
            default:
                this.adUnitId = adUnitId;
                this.adSession = Objects.requireNonNull(adSession);
        }
    }

    @Override
    public final void trackExposure() {
        // Kind 0 begins exposure; every other kind value ends it.
        switch (kind) {
            case 0: {
                AdExposureTracker sessionStream = adSession.exposureTracker;
                StorageUtils.checkInitialized(sessionStream);
                sessionStream.beginAdUnitExposure(adUnitId, elapsedRealtime);
                return;
            }
            default: {
                AdExposureTracker sessionStream = adSession.exposureTracker;
                StorageUtils.checkInitialized(sessionStream);
                sessionStream.endAdUnitExposure(adUnitId, elapsedRealtime);
                return;
            }
        }
    }
}
