/*
 * A color-picking dialog fragment. showDialog puts the starting color and an alpha flag into the
 * arguments, and onCreateDialog builds the picker, two color panels and a hex field from them.
 * Changes in the picker flow through onColorChanged into the new-color panel and the hex text.
 * Edits to the hex text flow back through updateHex into the picker. OK hands the picker's current
 * color to the target fragment, or to the activity when there is no target. The chosen color
 * survives recreation through onSaveInstanceState.
 */
package afzkl.development.colorpickerview.frg;

import afzkl.development.colorpickerview.view.ColorPanelView;
import afzkl.development.colorpickerview.view.ColorPickerView;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.frg.blBaseGgDlgFrg;

import java.util.Locale;

import unnamed.ActivityUtils;
import com.lorsaza.gphone.app2sd.R;
import unnamed.ViewUtils;

/**
 * Color Picker Dialog Fragment.
 */
public class ColorPickerDlgFrg extends blBaseGgDlgFrg implements ColorPickerView.OnColorChangedListener {
    private static final String CLASS_NAME = ColorPickerDlgFrg.class.getName();
    /**
     * Keys are prefixed with the full class name so they stay distinct inside shared argument and
     * saved-state bundles.
     */
    private static final String KEY_OLD_COLOR = CLASS_NAME + ".oc";
    private static final String KEY_SHOW_ALPHA = CLASS_NAME + ".sab";
    private static final String KEY_NEW_COLOR = CLASS_NAME + ".nc";

    /**
     * Returns true without creating anything when a fragment with this tag already exists, and
     * false when ActivityUtils.IsWndInvalid reports the activity's window as invalid. Otherwise
     * the result comes from showDlgFrg. The alpha slider is always requested on this path.
     */
    public static boolean showDialog(Object act, String tag, int initColor) {
        FragmentActivity activity = (FragmentActivity) act;
        FragmentManager fgrMrg = activity.getSupportFragmentManager();
        if (null != fgrMrg.findFragmentByTag(tag)) {
            // already exist
            return true;
        }
        if (ActivityUtils.IsWndInvalid(activity)) {
            return false;
        }
        ColorPickerDlgFrg instance = new ColorPickerDlgFrg();
        Bundle args = new Bundle();
        args.putInt(KEY_OLD_COLOR, initColor);
        args.putBoolean(KEY_SHOW_ALPHA, true);
        instance.setArguments(args);
        return showDlgFrg(act, instance, fgrMrg, tag);
    }

    public interface OnColorPickedListener {
        void onColorPicked(ColorPickerDlgFrg dialog, int color);
    }

    private ColorPickerView colorPickerView;
    private ColorPanelView oldColorPanel, newColorPanel;
    private EditText hexEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreateWithTheme(savedInstanceState, R.style.Theme_GAB_AlertDialog);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        final int oldColor = args.getInt(KEY_OLD_COLOR);
        final boolean hasAlpha = args.getBoolean(KEY_SHOW_ALPHA);
        // The new color starts as the original color and is replaced only by a value saved by
        // onSaveInstanceState, so a rotation keeps the user's pick while the old panel keeps the
        // starting color.
        int newColor = oldColor;
        if (null != savedInstanceState) {
            newColor = savedInstanceState.getInt(KEY_NEW_COLOR, newColor);
        }

        FragmentActivity activity = getActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.cpv_dialog_color_picker, null, false);

        oldColorPanel = view.findViewById(R.id.cpv_color_panel_old);
        oldColorPanel.setColor(oldColor);

        newColorPanel = view.findViewById(R.id.cpv_color_panel_new);
        newColorPanel.setColor(newColor);

        colorPickerView = view.findViewById(R.id.cpv_color_picker_view);
        colorPickerView.setOnColorChangedListener(this);
        colorPickerView.setAlphaSliderVisible(hasAlpha);

        hexEdit = (EditText) ViewUtils.findView(view, R.id.cpv_color_hex);
        hexEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateHex(s.toString());
            }
        });

        // This runs after the listener, hexEdit and its watcher are in place, so any
        // onColorChanged callback it raises can already update the panel and the hex field.
        colorPickerView.setColor(newColor, true);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                onPositiveButtonClicked(colorPickerView.getColor());
                            }
                        })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                onNegativeButtonClicked();
                            }
                        });

        Dialog dialog =
                builder.create();

        return dialog;
    }

    /**
     * Called by the OK button with colorPickerView.getColor(), the color at the moment of the
     * click.
     */
    protected void onPositiveButtonClicked(int color) {
        // The fragment from getTargetFragment() must implement OnColorPickedListener or the cast throws. Without
        // such a fragment, the activity must implement it instead.
        OnColorPickedListener frg = (OnColorPickedListener) getTargetFragment();
        if (frg != null) {
            frg.onColorPicked(this, color);
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ((OnColorPickedListener) activity).onColorPicked(this, color);
            }
        }
    }

    protected void onNegativeButtonClicked() {
        Fragment frg = getTargetFragment();
        if (frg != null) {
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the dialog window to the full parent width and sizes its height to the
        // content.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Writes the window attributes back after the layout change.
        window.setAttributes(window.getAttributes());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The picker's current color, not the panel's, is the value onCreateDialog later restores.
        outState.putInt(KEY_NEW_COLOR, colorPickerView.getColor());
    }

    /**
     * Callback from the picker. With alpha, 0x80FF0000 is shown as "80FF0000". Without alpha, the
     * top byte is masked off and the same color is shown as "FF0000".
     */
    @Override
    public final void onColorChanged(int newColor) {
        newColorPanel.setColor(newColor);

        // Update the hex-edittext:
        if (colorPickerView.alphaEnabled) {
            hexEdit.setText(String.format(Locale.US, "%08X", newColor));
        } else {
            hexEdit.setText(String.format(Locale.US, "%06X", 0xFFFFFF & newColor));
        }
    }

    /**
     * Runs after every hex edit. Empty text is ignored, and text that is not valid hex is dropped
     * by the empty catch, so partial input never changes the picker.
     */
    private void updateHex(String hexStr) {
        if (TextUtils.isEmpty(hexStr)) {
            return;
        }
        try {
            int color;
            if (colorPickerView.alphaEnabled) {
                // The cast keeps the low 32 bits, so "80FF0000" becomes 0x80FF0000.
                color = (int) (Long.parseLong(hexStr, 16) & 0xFFFFFFFF);
                // Input of six or fewer digits is taken as RGB and made opaque, so "FF0000"
                // becomes 0xFFFF0000.
                if (hexStr.length() <= 6) {
                    color |= 0xFF000000;
                }
            } else {
                color = (int) (Long.parseLong(hexStr, 16) & 0x00FFFFFF);
                // keep the current alpha
                color = colorPickerView.getColor() & ~0xFFFFFF | color;
            }
            // Setting the text in onColorChanged triggers this watcher again. When the parsed
            // value matches the picker, nothing is set, which ends that round trip.
            if (color != colorPickerView.getColor()) {
                colorPickerView.setColor(color);
            }
        } catch (NumberFormatException e) {
        }
    }
}
