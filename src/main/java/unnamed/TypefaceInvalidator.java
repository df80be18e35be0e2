/*
 * Font-request callback that marks its TypefaceOwner dirty and asks the owner's drawable to
 * redraw. This happens on any failure, and on a finished request whose boolean flag is false; when
 * that flag is true, nothing changes.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceInvalidator extends PictureInPictureSupport {
    public final TypefaceOwner owner;

    public TypefaceInvalidator(TypefaceOwner loader) {
        this.owner = loader;
    }

    @Override // unnamed.PictureInPictureSupport
    public final void onFontRequestFailed(int i) {
        TypefaceOwner typefaceOwner = this.owner;
        typefaceOwner.dirty = true;
        // drawableRef may yield null, in which case only the dirty flag is set.
        TypefaceDrawable typefaceDrawable = (TypefaceDrawable) typefaceOwner.drawableRef.get();
        if (typefaceDrawable != null) {
            typefaceDrawable.invalidateSelf();
        }
    }

    @Override // unnamed.PictureInPictureSupport
    public final void onTypefaceRequestFinished(Typeface typeface, boolean z) {
        if (!z) {
            TypefaceOwner typefaceOwner = this.owner;
            typefaceOwner.dirty = true;
            TypefaceDrawable typefaceDrawable = (TypefaceDrawable) typefaceOwner.drawableRef.get();
            if (typefaceDrawable != null) {
                typefaceDrawable.invalidateSelf();
            }
        }
    }
}
