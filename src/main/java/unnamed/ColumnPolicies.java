package unnamed;

import androidx.compose.runtime.Composer;

/** Makes the layout policies of columns. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /** The column policy for an arrangement and horizontal alignment, remembered while both stay the same. */
    public static ColumnPolicy create(SizeSpec arrangement, AlignmentSpec alignment, Composer composer, int changed) {
        boolean inputsChanged = composer.changed(arrangement) | composer.changed(alignment);
        Object remembered = composer.rememberedValue();
        if (inputsChanged || remembered == SlotMarker.EMPTY) {
            remembered = new ColumnPolicy(arrangement, alignment);
            composer.updateRememberedValue(remembered);
        }
        return (ColumnPolicy) remembered;
    }
}
