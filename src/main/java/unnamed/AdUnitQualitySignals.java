/*
 * Immutable value pairing a nullable click count with a nullable load duration. equals compares
 * both fields through ObjectChecks.areEqual, and hashCode and toString are built from the same two
 * fields.
 */
package unnamed;

public final class AdUnitQualitySignals {
    
    @FieldName("pcc")
    public final Integer priorClickCount;
    
    @FieldName("dload")
    public final Long loadDuration;
    
    public AdUnitQualitySignals(final Integer priorClickCount, final Long loadDuration) {
        this.priorClickCount = priorClickCount;
        this.loadDuration = loadDuration;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdUnitQualitySignals)) {
            return false;
        }
        final AdUnitQualitySignals adUnitQualitySignals = (AdUnitQualitySignals)other;
        return ObjectChecks.areEqual(this.priorClickCount, adUnitQualitySignals.priorClickCount) && ObjectChecks.areEqual(this.loadDuration, adUnitQualitySignals.loadDuration);
    }
    
    @Override
    public final int hashCode() {
        int n = 0;
        Integer priorClickCount;
        if (this.priorClickCount == null) {
            priorClickCount = 0;
        }
        else {
            priorClickCount = this.priorClickCount;
        }
        int n2;
        if (this.loadDuration == null) {
            n2 = n;
        }
        else {
            n2 = this.loadDuration.hashCode();
        }
        // A null field contributes 0. For example, count 2 with a null duration hashes to 2*31+0 =
        // 62, and count 2 with duration 5 hashes to 62+5 = 67.
        return (int)priorClickCount * 31 + n2;
    }
    
    @Override
    public final String toString() {
        return "AdUnitQualitySignals(priorClickCount=" + this.priorClickCount + ", loadDuration=" + this.loadDuration + ")";
    }
}
