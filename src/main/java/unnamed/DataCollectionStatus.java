/*
 * Immutable value holder for two DataCollectionState settings, one for performance and one for
 * crashlytics, plus a session sampling rate. It provides value-based equals, hashCode and toString
 * built from those three fields.
 */
package unnamed;

import com.google.firebase.sessions.DataCollectionState;

public final class DataCollectionStatus {
    public final DataCollectionState performance;

    public final DataCollectionState crashlytics;

    public final double sessionSamplingRate;

    public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DataCollectionStatus)) {
                return false;
            }

            DataCollectionStatus status = (DataCollectionStatus) other;
            // States are compared by identity. Double.compare treats NaN as equal to NaN and 0.0
            // as different from -0.0, which keeps this consistent with Double.hashCode.
            if (this.performance != status.performance || this.crashlytics != status.crashlytics
                    || Double.compare(this.sessionSamplingRate, status.sessionSamplingRate) != 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        byte multiplier = 31;
        // Assumes both state fields are non-null.
        int performanceHash = this.performance.hashCode();
        int crashlyticsHash = this.crashlytics.hashCode();
        // Combines the fields as 31*(31*p + c) + d. For example, p=1, c=2, d=3 gives 31*33 + 3 =
        // 1026.
        return ((performanceHash * multiplier + crashlyticsHash) * multiplier + Double.hashCode(this.sessionSamplingRate));
    }

    @Override
    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }
}
