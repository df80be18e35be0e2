/*
 * Reacts to asynchronous font loading for a TextState. When loading fails, or succeeds without
 * coming from the memory cache, it sets the state's enabled flag and invalidates the drawable that
 * ownerRef still yields, if any, so that drawable redraws.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRequestCallback extends FontRequestListener {

	public final TextState textState;

	public FontRequestCallback(TextState outer) {
		this.textState = outer;
	}

	@Override
	public final void onFontRetrievalFailed(int reason) {
		TextState outer = this.textState;
		outer.enabled = true;
		final InvalidatableDrawable drawable = outer.ownerRef.get();
		if (drawable != null) {
			drawable.invalidateSelf();
		}
	}

	@Override
	public final void onFontRetrieved(Typeface typeface, boolean fromMemoryCache) {
		// A memory-cache hit is skipped entirely, leaving enabled and the drawable untouched.
		if (!fromMemoryCache) {
			TextState outer = this.textState;
			outer.enabled = true;
			final InvalidatableDrawable drawable = outer.ownerRef.get();
			if (drawable != null) {
				drawable.invalidateSelf();
			}
		}
	}
}
