package unnamed;

import android.graphics.Typeface;

/**
 * A text view's font state while its font loads (TextViewFontCallback): the loaded typeface is
 * taken only while pending, and is set with the view's style.
 */
public final class TextViewState {
    public boolean pending;
    public Typeface typeface;
    public int style;
}
