package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextViewFontCallback extends androidx.core.content.res.ResourcesCompat.FontCallback {
    public final int fontWeight;
    public final TextViewState holder;
    public final int textStyle;
    public final WeakReference viewRef;

    public TextViewFontCallback(TextViewState textViewState, int i, int i2, WeakReference weakReference) {
        this.holder = textViewState;
        this.fontWeight = i;
        this.textStyle = i2;
        this.viewRef = weakReference;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 28) {
            int i = this.fontWeight;
            if (i != -1) {
                typeface = TypefaceUtils.create(typeface, i, (this.textStyle & 2) != 0);
            }
        }
        TextViewState textViewState = this.holder;
        if (textViewState.pending) {
            textViewState.typeface = typeface;
            TextView textView = (TextView) this.viewRef.get();
            if (textView != null) {
                boolean attachedToWindow = textView.isAttachedToWindow();
                int style = textViewState.style;
                if (attachedToWindow) {
                    textView.post(new TypefaceRunnable(textView, typeface, style));
                    return;
                }
                textView.setTypeface(typeface, style);
            }
        }
    }
}
