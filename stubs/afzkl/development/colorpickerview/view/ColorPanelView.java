package afzkl.development.colorpickerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the colour picker library's colour panel (afzkl colorpickerview, not served by any
 * registry): a view filled with its colour.
 */
public class ColorPanelView extends View {
    private int color;

    public ColorPanelView(Context context) {
        super(context);
    }

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        setBackgroundColor(color);
    }
}
