package com.lorsaza.gphone.app2sd.main;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

import com.lorsaza.gphone.app2sd.R;

import unnamed.FormatUtils;

// TextView with a progress bar
public final class MemInfoView extends AppCompatTextView {
    /**
     * Resolved once from the theme attribute a0_meminfo_bg and drawn only over the used part of
     * the width.
     */
    public final Drawable barDrawable;
    public long totalBytes, availBytes;

    public MemInfoView(Context context) {
        this(context, null);
    }

    public MemInfoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.getTheme().obtainStyledAttributes(new int []{R.attr.a0_meminfo_bg});
        barDrawable = a.getDrawable(0);
        a.recycle();

        // Starts with no bar and empty text until real figures arrive.
        setUsage(0, "", 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        final boolean isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        final int viewWidth = getWidth(), viewHeight = getHeight();

        if (0 < totalBytes) {
            // Used width in pixels, e.g. width 200 with 30 of 100 bytes available gives 200 - 60 = 140;
            // Math.min keeps it at zero or more when available exceeds total.
            int usedPx = viewWidth - Math.min(viewWidth, Math.round((availBytes / (float)totalBytes) * viewWidth));
            if (0 < usedPx) {
                final Drawable bar = barDrawable;
                canvas.save();
                // Bounds span the whole view and the clip cuts them, so the drawable keeps
                // full-width proportions instead of being squeezed.
                bar.setBounds(0, 0, viewWidth, viewHeight);
                // Right-to-left layouts keep the used part against the right edge.
                if (isRtl) {
                    canvas.clipRect(viewWidth - usedPx, 0, viewWidth, viewHeight);
                } else {
                    canvas.clipRect(0, 0, usedPx, viewHeight);
                }
                bar.draw(canvas);
                canvas.restore();
            }
        }

        // draw texts
        super.onDraw(canvas);
    }

    public void setUsage(long total, String desc, long avail) {
        String text;
        Resources res = getResources();
        // A total of zero or less clears the bar and shows desc as given.
        if (0 < total) {
            totalBytes = total;
            availBytes = avail;

            Object [] formatArgs = new Object[3];
            // Locale.US keeps the decimal point fixed, e.g. 3 of 12 bytes gives "(25.0%)".
            String availStr = String.format(Locale.US, "%s (%.1f%%)",
                FormatUtils.formatSize(2, avail, false),
                ((availBytes / (float)totalBytes) * 100.0f));
            try {
                formatArgs[0] = FormatUtils.escape(FormatUtils.formatSize(2, total, false));
                formatArgs[1] = FormatUtils.escape(availStr);
                formatArgs[2] = desc;
                text = res.getString(R.string.fs_info_tv, formatArgs);
            } catch(Exception ex) {
                // Used when the resource lookup or its formatting throws; same three values in a
                // fixed English layout.
                text = String.format(Locale.US, "Total:%1$s    Avail:%2$s%3$s", 
                    FormatUtils.escape(FormatUtils.formatSize(2, total, false)),
                    FormatUtils.escape(availStr),
                    desc);
            }
        } else {
            totalBytes = availBytes = 0;
            text = desc;
        }
        setText(text);
    }
}
