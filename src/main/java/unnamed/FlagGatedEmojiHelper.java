/*
 * Wraps an EmojiInputHelper for one TextView and forwards calls to it only while
 * FeatureFlags.isEnabled returns true. When the flag is off, filters and transformation methods
 * pass through unchanged and setAllCaps does nothing. setEnabled then only stores the value on the
 * helper's field, without calling the helper's setter.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class FlagGatedEmojiHelper extends Delayer {
    public final EmojiInputHelper helper;

    public FlagGatedEmojiHelper(TextView textView) {
        super();
        helper = new EmojiInputHelper(textView);
    }

    @Override
    public final boolean isEnabled() {
        return this.helper.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (!FeatureFlags.isEnabled()) {
            // The value is still recorded, so isEnabled reports it even while the flag is off.
            this.helper.enabled = enabled;
            return;
        }
        this.helper.setEnabled(enabled);
    }

    @Override
    public final InputFilter[] filterInputs(final InputFilter[] filters) {
        if (!FeatureFlags.isEnabled()) {
            return filters;
        }
        return this.helper.filterInputs(filters);
    }

    @Override
    public final TransformationMethod transformMethod(final TransformationMethod tm) {
        if (!FeatureFlags.isEnabled()) {
            return tm;
        }
        return this.helper.transformMethod(tm);
    }

    @Override
    public final void setAllCaps(boolean isAllCap) {
        if (!FeatureFlags.isEnabled()) {
            return;
        }
        this.helper.setAllCaps(isAllCap);
    }
}
