/*
 * Wraps a TextView and forwards all-caps, enabled state and input filters to a TextHelperDelegate
 * held by a UnifiedCallback built on the same view. loadFromAttributes reads one boolean from the
 * view's styled attributes and passes it to setEnabled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewEmojiHelper {
    public final TextView textView;
    public final UnifiedCallback helper;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        this.helper = new UnifiedCallback(textView);
    }

    public final void setAllCaps(boolean allCaps) {
        ((TextHelperDelegate) this.helper.target).setAllCaps(allCaps);
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArrayObtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attrs, Styleable.EMOJI_ATTRS, defStyleAttr, 0);
        boolean z;
        try {
            // Defaults to enabled when the attribute is absent. The TypedArray is recycled even if
            // reading it throws, and setEnabled runs only after that.
            if (typedArrayObtainStyledAttributes.hasValue(14)) {
                z = typedArrayObtainStyledAttributes.getBoolean(14, true);
            } else {
                z = true;
            }
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
        setEnabled(z);
    }

    public final void setEnabled(boolean enabled) {
        ((TextHelperDelegate) this.helper.target).setEnabledState(enabled);
    }

    public final InputFilter[] getFilters(InputFilter[] filters) {
        return ((TextHelperDelegate) this.helper.target).filterInputs(filters);
    }
}
