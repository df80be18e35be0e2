/*
 * Dialog that wires a color picker view to a hex EditText and a preview panel. onViewCreated finds
 * the views, attaches a TextChangeWatcher to the text field and pads the layout by the picker's
 * drawing offset. onColorChanged then mirrors each picked color into the text and the panel.
 */
package unnamed;

import afzkl.development.colorpickerview.view.ColorPanelView;
import afzkl.development.colorpickerview.view.ColorPickerView;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

public final class ColorPickerDialog extends BasePreferenceDialog implements ColorChangeListener {
    public ColorPickerView holder;
    public EditText lambda;
    public ColorPanelView manager;

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            requirePreference();
            throw null;
        }
    }

    @Override
    public final void onColorChanged(int color) {
        // When holder.耰 is set, all eight hex digits are shown: 0x80FF0000 gives "80FF0000".
        // Otherwise the color is first passed through withAlpha(color, 255), only its low 24 bits
        // are printed ("FF0000"), and the panel gets the adjusted value. Locale.US keeps the
        // digits in ASCII.
        if (holder.耰) {
            lambda.setText(String.format(Locale.US, "%08X", color));
        } else {
            color = AppUiUtils.withAlpha(color, 255);
            Object[] tlsData = new Object[1];
            tlsData[0] = color & 0xFFFFFF;
            lambda.setText(String.format(Locale.US, "%06X", tlsData));
        }
        manager.setColor(color);
    }

    @Override
    public final void onViewCreated(View rootView) {
        super.onViewCreated(rootView);

        LinearLayout landscapeLayout = (LinearLayout) rootView.findViewById(2131296632);
        // Whether view 2131296632 exists decides which layout was inflated.
        boolean isTablet = landscapeLayout != null;
        holder = (ColorPickerView) rootView.findViewById(2131296631);
        ColorPanelView colorPanelView = (ColorPanelView) rootView.findViewById(2131296630);
        manager = (ColorPanelView) rootView.findViewById(2131296629);
        lambda = (EditText) rootView.findViewById(2131296628);
        lambda.addTextChangedListener(new TextChangeWatcher(this, (byte) 1));

        // In the layout without that view, the panel's parent is padded on both sides by the
        // drawing offset. In the other layout, only the right side of that view is padded.
        if (!isTablet) {
            ((LinearLayout) colorPanelView.getParent()).setPadding(
                    Math.round(holder.getDrawingOffset()), 0,
                    Math.round(holder.getDrawingOffset()), 0);
        } else {
            landscapeLayout.setPadding(
                    0, 0,
                    Math.round(holder.getDrawingOffset()), 0);
        }

        requirePreference();
        throw null;
    }
}
