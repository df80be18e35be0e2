/*
 * Answers inset queries from the wrapped platform WindowInsets, converting the compat type mask to
 * platform types and the result back to CompatInsets; attaching a root view does nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsImpl extends WindowInsetsWrapper {
    public static final InsetsCompat EMPTY_INSETS;

    static {
        // Shared instance built from the consumed insets, with no view given.
        EMPTY_INSETS = InsetsCompat.toInsetsCompat(ProtoSerializationAdapter.consumedInsets(), null);
    }

    @Override
    public void onRootViewAttached(View view) {
    }

    @Override
    public CompatInsets getInsetsIgnoringVisibility(int i) {
        return CompatInsets.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatform(i)));
    }

    @Override
    public CompatInsets getInsets(int i) {
        return CompatInsets.fromPlatform(this.platformInsets.getInsets(InsetTypes.toPlatform(i)));
    }

    public WindowInsetsImpl(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }
}
