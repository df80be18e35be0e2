package unnamed;

import androidx.compose.runtime.Composer;

/** Makes the layout policies of rows. */
public final class RowPolicies {

    private RowPolicies() {
    }

    /** The row policy for an arrangement and vertical alignment, remembered while both stay the same. */
    public static RowPolicy create(SizeSpec arrangement, VerticalAlignmentSpec alignment, Composer composer, int changed) {
        boolean inputsChanged = composer.changed(arrangement) | composer.changed(alignment);
        Object remembered = composer.rememberedValue();
        if (inputsChanged || remembered == SlotMarker.EMPTY) {
            remembered = new RowPolicy(arrangement, alignment);
            composer.updateRememberedValue(remembered);
        }
        return (RowPolicy) remembered;
    }
}
