/*
 * Builds the accessibility description of a TextInputLayout by merging its text, hint, helper
 * text, placeholder, error and counter state into the node info. The wrapped original delegate
 * initializes the node first, so the values set afterwards override its defaults. The layout's own
 * accessibility helper runs last for both events and node info.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final TextInputLayout textInputLayout;

    public TextInputLayoutAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.accessibilityHelper.getHelper().populate(event);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo accessibilityNodeInfo = info.node;
        // The wrapped delegate runs first so that the fields set below replace whatever it filled
        // in.
        mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);
        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence helperText = textInputLayout.getHelperText();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean showingText = !TextUtils.isEmpty(text);
        boolean hasHint = !TextUtils.isEmpty(hint);
        boolean hintEnabled = textInputLayout.hintEnabled;
        boolean showingError = !TextUtils.isEmpty(error);
        // Content counts as invalid when an error is shown or when a counter overflow description
        // exists.
        boolean contentInvalid = showingError || !TextUtils.isEmpty(counterOverflowDescription);
        String hintText;
        if (hasHint) {
            hintText = hint.toString();
        } else {
            hintText = "";
        }
        // For example, hint "Email" and helper "Work address" give "Email, Work address"; with no
        // hint, the helper text is used alone.
        if (!TextUtils.isEmpty(helperText)) {
            // Append the helper text when it is the caption currently being shown.
            if (textInputLayout.indicatorState.captionState == 2 && textInputLayout.indicatorState.helperView != null
                    && !TextUtils.isEmpty(textInputLayout.indicatorState.helperText)) {
                if (TextUtils.isEmpty(hintText)) {
                    hintText = helperText.toString();
                } else {
                    hintText = hintText + ", " + helperText;
                }
            }
        }
        LabelArea labelArea = textInputLayout.labelArea;
        View labelView = labelArea.labelView;
        // Visibility 0 is View.VISIBLE. A visible label view is linked with setLabelFor and
        // traversal follows it; otherwise traversal follows the fallback view.
        if (labelView.getVisibility() == 0) {
            accessibilityNodeInfo.setLabelFor(labelView);
            accessibilityNodeInfo.setTraversalAfter(labelView);
        } else {
            accessibilityNodeInfo.setTraversalAfter(labelArea.fallbackView);
        }
        // Node text prefers the typed text, then the hint (with the placeholder appended when the
        // hint is not enabled), then the placeholder alone.
        if (showingText) {
            accessibilityNodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            accessibilityNodeInfo.setText(hintText);
            if (!hintEnabled && placeholderText != null) {
                accessibilityNodeInfo.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            accessibilityNodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            // From API 26 the hint has its own field; earlier versions fold it into the text, so
            // text "a@b" with hint "Email" becomes "a@b, Email".
            if (Build.VERSION.SDK_INT >= 26) {
                info.setHintText(hintText);
            } else {
                CharSequence trailingFallbackText;
                if (!showingText) {
                    trailingFallbackText = hintText;
                } else {
                    trailingFallbackText = text + ", " + hintText;
                }
                accessibilityNodeInfo.setText(trailingFallbackText);
            }
            info.setShowingHintText(!showingText);
        }
        // A max length is reported only when the text length equals counterMaxLength exactly; in
        // every other case, including null text, -1 is set.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        accessibilityNodeInfo.setMaxTextLength(counterMaxLength);
        if (contentInvalid) {
            CharSequence errorText = error;
            // An error message takes precedence over the counter overflow description.
            if (!showingError) {
                errorText = counterOverflowDescription;
            }
            accessibilityNodeInfo.setError(errorText);
        }
        textInputLayout.accessibilityHelper.getHelper().onInitializeNodeInfo(info);
    }
}
