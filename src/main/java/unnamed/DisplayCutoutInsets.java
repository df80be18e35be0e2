/*
 * Window insets wrapper that exposes the platform display cutout and gives value equality over the
 * wrapped platform insets, the visible insets and the stable view flags. Hashing uses only the
 * platform insets, which equal objects share.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends InsetsBase {

    public DisplayCutoutInsets(WindowInsetsHolder viewWrapper, WindowInsets inset) {
        super(viewWrapper, inset);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayCutoutInsets)) return false;
        DisplayCutoutInsets that = (DisplayCutoutInsets) other;
        return Objects.equals(platformInsets, that.platformInsets)
                && Objects.equals(visibleInsets, that.visibleInsets)
                && InsetsImpl.matchesStableFlags(viewFlags, that.viewFlags);
    }

    @Override
    public int hashCode() {
        return platformInsets.hashCode();
    }

    @Override
    public DisplayCutoutWrapper getDisplayCutout() {
        DisplayCutout cutout = platformInsets.getDisplayCutout();
        // Returns null when the platform reports no cutout, so callers must check before using the
        // wrapper.
        if (cutout == null) return null;
        return new DisplayCutoutWrapper(cutout);
    }

    @Override
    public WindowInsetsHolder consumeDisplayCutout() {
        return WindowInsetsHolder.wrap(platformInsets.consumeDisplayCutout(),
                null);
    }
}
