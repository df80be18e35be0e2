/*
 * Holds a vector value and its easing, with value equality over both fields. equals compares each
 * field through equalsSafe and hashCode mixes the two hashes, while toString always reports arc
 * mode 0.
 */
package unnamed;

public final class VectorKeyframeInfo {
    public final Easing easing;
    public final VectorData vectorValue;

    public VectorKeyframeInfo(VectorData vectorValue, Easing easing) {
        this.vectorValue = vectorValue;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VectorKeyframeInfo) {
            VectorKeyframeInfo vectorKeyframeInfo = (VectorKeyframeInfo) obj;
            if (BooleanChecks.equalsSafe(this.vectorValue, vectorKeyframeInfo.vectorValue) && BooleanChecks.equalsSafe(this.easing, vectorKeyframeInfo.easing)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an easing hash of 2 and a vector hash of 3 give (2 + 3 * 31) * 31 = 2945;
        // swapping them gives (3 + 62) * 31 = 2015, so the two fields are not interchangeable.
        return (this.easing.hashCode() + (this.vectorValue.hashCode() * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}
