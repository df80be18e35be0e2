/*
 * Static pass-throughs to TextView's auto-size and font variation methods, each forwarding its
 * arguments unchanged. setFontVariation returns the TextView's own result, which tells whether the
 * settings were accepted.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewHelper {
    public static void setAutoSizeTextPresetSizes(TextView textView, int[] presetSizes,
            int unit) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    public static void setAutoSizeTextUniformConfig(
            TextView textView, int minSize, int maxSize, int step, int unit) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, step, unit);
    }

    public static boolean setFontVariation(TextView textView, String fontVariation) {
        return textView.setFontVariationSettings(fontVariation);
    }

    public static int getAutoSizeStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }
}
