package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The device size history chart's flag observers, by kind: 0 shows the progress bar while rows
 * are read (sizeState), 1 and 2 bring the hide-pro button up to date when the pro mask
 * (showProMask) or the pro state (proUser) changes.
 */
public final class ToggleCallback implements Function1 {
    public final ChartSettingsFragment fragment;
    public final int kind;

    public ToggleCallback(ChartSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 0) {
            ProgressBar progress = (ProgressBar) fragment.m_vProgress$delegate.getValue(fragment,
                    ChartSettingsFragment.PROPERTIES[9]);
            progress.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
        } else {
            fragment.updateHideButton();
        }
        return Unit.INSTANCE;
    }
}
