/*
 * Immutable pair of a FeatureKey and a Feature whose equality, hash and text form all use both
 * fields.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class KeyFeaturePair {
    public final FeatureKey key;

    public final Feature feature;

    public KeyFeaturePair(FeatureKey divider, Feature list) {
        this.key = divider;
        this.feature = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyFeaturePair) {
            KeyFeaturePair pair = (KeyFeaturePair) obj;
            // Both fields must match through AppUtils.objectsEqual; null or any other type
            // compares unequal.
            if (AppUtils.objectsEqual(this.key, pair.key) && AppUtils.objectsEqual(this.feature, pair.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the same two fields keeps equal pairs at equal hash codes, and Arrays.hashCode
        // accepts null elements.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        EventSink helper = new EventSink(this);
        helper.addField(this.key, "key");
        helper.addField(this.feature, "feature");
        return helper.toString();
    }
}
