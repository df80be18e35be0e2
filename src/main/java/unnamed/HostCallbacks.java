package unnamed;

/**
 * Told the colour picked in a colour picker dialog the fragment opened.
 */
public interface HostCallbacks {
    void onColorSelected(ColorPickerDialog dialog, int color);
}
