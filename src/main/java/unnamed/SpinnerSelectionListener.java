package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleConfWnd;

/**
 * The circle widget settings window's spinners, by kind: 0 the indicator style (the position is the
 * style), 1 the storage the circle shows (the position indexes the config's option ids), 2 the text
 * placement (positions 0 to 4 map back to textAlign 0, 1, 4, 2, 3, the reverse of the window's
 * selection mapping). Each pick updates the config and redraws the preview.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final WidgetCircleConfWnd wnd;
    public final byte kind;

    public SpinnerSelectionListener(WidgetCircleConfWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        final WidgetCircleConfig config = wnd.config;
        switch (kind) {
            case 0:
                config.indicatorStyle = position;
                // The summary text follows the style; the figures stay as they are.
                config.setStorageStats(wnd, config.storageTotalPrimary, config.storageAvailableSecondary,
                        config.storageTotalTertiary, config.storageBlockTotal);
                break;
            case 1:
                if (config.optionIds == null || position < 0 || position >= config.optionIds.length) {
                    return;
                }
                config.startMode = config.optionIds[position];
                config.refreshStorageStats(wnd);
                break;
            default:
                final int[] textAligns = { 0, 1, 4, 2, 3 };
                if (position < 0 || position >= textAligns.length) {
                    return;
                }
                config.textAlign = textAligns[position];
                break;
        }
        wnd.previewView.invalidate();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
