package unnamed;

import afzkl.development.colorpickerview.view.ColorPanelView;
import afzkl.development.colorpickerview.view.ColorPickerView;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.app2sd.R;

import java.util.Locale;

public final class ColorPickerDialog extends BasePreferenceDialog implements ColorPickerView.OnColorChangedListener {
    private static final String KEY_COLOR = "ColorPickerDialog.color";
    public ColorPickerView colorView;
    public EditText lambda;
    public ColorPanelView manager;
    public String requestTag;

    /**
     * Shows the picker at color for owner (a fragment, else an activity), which hears the pick as
     * OnColorPickedListener. Returns true when it shows, or a dialog already holds the tag.
     */
    public static boolean show(int color, Object owner, String tag) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        FragmentManager fm;
        if (owner instanceof Fragment) {
            fm = ((Fragment) owner).getParentFragmentManager();
            dialog.setTargetFragment((Fragment) owner, 0);
        } else {
            fm = ((FragmentActivity) owner).getSupportFragmentManager();
        }
        if (fm.findFragmentByTag(tag) != null) {
            return true;
        }
        if (fm.isStateSaved()) {
            return false;
        }
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, R.layout.cpv_dialog_color_picker);
        args.putInt(KEY_COLOR, color);
        dialog.setArguments(args);
        dialog.requestTag = tag;
        dialog.show(fm, tag);
        return true;
    }

    public static boolean showPicker(int color, Object owner, String tag) {
        return show(color, owner, tag);
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            requirePreference();
            // R8's throw null stands for its colour preference's code: here the host that hears the
            // pick, and a host that can't hear it ends the same way.
            if (!(requirePreference() instanceof OnColorPickedListener)) {
                throw null;
            }
            requestTag = getTag();
            ((OnColorPickedListener) requirePreference()).onColorSelected(this, colorView.getColor());
        }
    }

    @Override
    public final void onColorChanged(int color) {
        // When colorView.alphaEnabled is set, all eight hex digits including alpha are shown. Otherwise alpha is
        // forced to 255 and only the RGB part is shown, for example 0x80FF0000 masked to 0xFF0000
        // gives "FF0000". Locale.US keeps the digits ASCII.
        if (colorView.alphaEnabled) {
            lambda.setText(String.format(Locale.US, "%08X", color));
        } else {
            color = AppUiUtils.withAlpha(color, 255);
            Object[] tlsData = new Object[1];
            tlsData[0] = color & 0xFFFFFF;
            lambda.setText(String.format(Locale.US, "%06X", tlsData));
        }
        // The panel gets the color after the alpha step, not the raw argument.
        manager.setColor(color);
    }

    @Override
    public final void onViewCreated(View rootView) {
        super.onViewCreated(rootView);

        LinearLayout landscapeLayout = (LinearLayout) rootView.findViewById(2131296632);
        boolean isTablet = landscapeLayout != null;
        colorView = (ColorPickerView) rootView.findViewById(2131296631);
        ColorPanelView colorPanelView = (ColorPanelView) rootView.findViewById(2131296630);
        manager = (ColorPanelView) rootView.findViewById(2131296629);
        lambda = (EditText) rootView.findViewById(2131296628);
        lambda.addTextChangedListener(new FieldTextWatcher(0, this));

        // Without the view 2131296632, the panel's parent gets the picker's drawing offset as left
        // and right padding. With it, only the right side is padded.
        if (!isTablet) {
            ((LinearLayout) colorPanelView.getParent()).setPadding(
                    Math.round(colorView.getDrawingOffset()), 0,
                    Math.round(colorView.getDrawingOffset()), 0);
        } else {
            landscapeLayout.setPadding(
                    0, 0,
                    Math.round(colorView.getDrawingOffset()), 0);
        }

        requirePreference();
        // As in onVisibilityChanged; the colour comes from the arguments.
        if (!(requirePreference() instanceof OnColorPickedListener)) {
            throw null;
        }
        int color = requireArguments().getInt(KEY_COLOR);
        colorPanelView.setColor(color);
        colorView.setAlphaSliderVisible(true);
        colorView.setOnColorChangedListener(this);
        colorView.setColor(color, true);
    }
}
