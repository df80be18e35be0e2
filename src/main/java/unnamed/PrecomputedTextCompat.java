/*
 * Context subclass whose precomputed-text check is a plain instanceof test against the platform
 * PrecomputedText class.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextCompat extends AppContext {
    @Override
    public final boolean isPrecomputedText(CharSequence charSequence) {
        return (charSequence instanceof PrecomputedText);
    }

    public PrecomputedTextCompat(byte kind) {
        super(kind);
    }
}
