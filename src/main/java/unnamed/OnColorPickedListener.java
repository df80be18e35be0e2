package unnamed;

/**
 * Receives the colour chosen in a ColorPickerDialog.
 */
public interface OnColorPickedListener {
    void onColorSelected(ColorPickerDialog dialog, int color);
}
