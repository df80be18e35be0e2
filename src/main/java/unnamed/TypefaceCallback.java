/*
 * Receives font request results for a ComponentHolder's FontLoader. When the result concerns the
 * loader's typeface, it clears the loader's pending state. Once detached is set, both callbacks do
 * nothing.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback extends FontRequestListener {
    public boolean detached;
    public final Typeface typeface;
    public final ComponentHolder owner;

    public TypefaceCallback(ComponentHolder component, Typeface newFace) {
        this.typeface = newFace;
        this.owner = component;
    }

    @Override
    public final void onFontLoaded(Typeface result, boolean isError) {
        if (!this.detached) {
            FontLoader loader = (FontLoader) this.owner.target;
            if (loader.matches(result)) {
                loader.setPending(false);
            }
        }
    }

    @Override
    public final void onFontLoadFailed(int error) {
        if (!this.detached) {
            FontLoader loader = (FontLoader) this.owner.target;
            // A failure carries no typeface, so the typeface given at construction is matched
            // against the loader instead.
            if (loader.matches(this.typeface)) {
                loader.setPending(false);
            }
        }
    }
}
