/*
 * Draws a square preview of the circle widget in this view. setConfig stores the settings and
 * builds a renderer from them. onDraw asks that renderer for a bitmap as wide as the view's
 * shorter side and centres it. While autoSize is true, the storage figures are sample values
 * worked out from one total; setStorage turns autoSize off, so the figures and summary are read
 * from the config as stored.
 */
package com.lorsaza.gphone.app2sd.widget.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CircleRenderer;
import unnamed.FormatUtils;
import unnamed.StorageStats;
import unnamed.WidgetCircleConfig;

public class PreviewView extends View {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn until setConfig has supplied settings.
        if (config == null)
            return;

        final int width = getWidth();
        final int height = getHeight();
        final int size = Math.min(width, height);
        if (size <= 0)
            return;

        final long total, avail_secondary, total_tertiary, unlock_total;
        final String summary;

        if (autoSize) {
            // sample sizes derived from the total
            total = config.storageTotalPrimary > 0 ? config.storageTotalPrimary : 4294967296L;// 4GiB
            // With no stored total, 4294967296 gives avail_secondary 1717986918, unlock_total
            // 2576980378 and total_tertiary 1030792151, since each cast drops the fraction.
            avail_secondary = (long) (total * 0.4);
            unlock_total = total - avail_secondary;

            total_tertiary = (long) (unlock_total * 0.4);

            // The indicator style chooses which sample figure becomes the summary text; any other
            // style leaves the text null.
            switch (config.indicatorStyle) {
                case 0:
                    summary = FormatUtils.formatSize(1, unlock_total, false);
                    break;

                case 1:
                    summary = FormatUtils.formatSize(1, total_tertiary, false);
                    break;

                case 2:
                    summary = FormatUtils.formatSize(1, avail_secondary, false);
                    break;

                default:
                    summary = null;
                    break;
            }
        } else {
            total = config.storageTotalPrimary;
            avail_secondary = config.storageAvailableSecondary;
            total_tertiary = config.storageTotalTertiary;
            unlock_total = config.storageBlockTotal;
            summary = config.summary;
        }
        final Bitmap bitmap = renderer.render(unlock_total, total_tertiary, avail_secondary, total,
                config.indicatorStyle, summary, config.itemText, size);
        // The offsets centre the square bitmap; for example, a 300 by 200 view gets size 200 drawn
        // at (50, 0).
        canvas.drawBitmap(bitmap, (width - size) / 2.0f, (height - size) / 2.0f, null);
    }

    public final void setConfig(WidgetCircleConfig config) {
        this.config = config;
        getContext();
        renderer = new CircleRenderer(config);
    }

    /** Draws one storage of the storage info panel: its figures are those of its settings. */
    public final void setStorage(StorageStats stats) {
        // This is cleared before setConfig, so later draws use the config's own figures instead of
        // the sample ones.
        autoSize = false;
        setConfig(stats.config);
    }

    public WidgetCircleConfig config;
    public CircleRenderer renderer;
    public boolean autoSize = true;
}
