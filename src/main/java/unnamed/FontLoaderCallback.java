package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontLoaderCallback extends PictureInPictureSupport {
    public final TypefaceStyle loader;
    public final Context context;
    public final TextPaint paint;
    public final TypefaceInvalidator callback;

    public FontLoaderCallback(TypefaceStyle loader, Context context, TextPaint paint, TypefaceInvalidator callback) {
        this.loader = loader;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontReady(Typeface typeface, boolean isFallback) {
        Context context = this.context;
        TextPaint paint = this.paint;
        this.loader.applyTo(context, paint, typeface);

        TypefaceInvalidator callback = this.callback;
        callback.onTypefaceReady(typeface, isFallback);
    }

    @Override
    public final void onFailed(int reason) {
        TypefaceInvalidator callback = this.callback;
        callback.onTypefaceFailed(reason);
    }
}
