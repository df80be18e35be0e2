/*
 * Text drawing state for a FontDrawable. It holds an anti-aliased TextPaint (flag 1) and a font
 * callback bound to this state. The owner is held through a weak reference, so this state does not
 * keep the drawable alive.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextState {
    public final   TextPaint textPaint;
    public final   TextFontCallback fontCallback;
    public float   textSize;
    public boolean enabled;
    public WeakReference ownerRef;
    public TextStyleSpec appearance;

    public TextState(FontDrawable fontDrawable) {
        super();
        textPaint = new TextPaint(1);
        fontCallback = new TextFontCallback(this);
        enabled = true;
        ownerRef = new WeakReference(null);
        ownerRef = new WeakReference(fontDrawable);
    }
}
