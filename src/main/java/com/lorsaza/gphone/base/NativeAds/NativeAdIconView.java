/*
 * Image view that records the bitmap behind whatever image or background is set on it. From that
 * bitmap it derives a colour with the Palette library and paints the background of parentGroup
 * with it. Each setter stores the bitmap, or null, and then schedules the colour update. That
 * update runs at once if the view is laid out, or otherwise from a pre-draw listener. When the
 * colour comes from a bitmap, a circular reveal is played on parentGroup, starting from this icon.
 */
package com.lorsaza.gphone.base.NativeAds;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;
import unnamed.ActivityNavigator;
import unnamed.IconPreDrawListener;
import unnamed.SwitchedLambda;
import unnamed.DeviceUtils;
import unnamed.ViewUtils;

public class NativeAdIconView extends AppCompatImageView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Bitmap waiting to be turned into a colour. It is cleared once applyPaletteColor has used it.
     */
    public Bitmap sourceBitmap;
    /**
     * Container whose background is coloured. While it is null, applyPaletteColor does nothing and
     * the pending bitmap is kept.
     */
    public ViewGroup parentGroup;
    public int fallbackColor = DEFAULT_VALUE;
    /**
     * Decides which swatches are preferred when a colour is picked.
     */
    public boolean lightTheme;
    /**
     * Set once a pre-draw listener has been requested, so repeated setter calls before layout add
     * no more listeners.
     */
    public boolean pendingLayout;
    /**
     * Last colour applied. It is reused when a colour is asked for without a new bitmap.
     */
    public int dominantColor;

    public NativeAdIconView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_VALUE);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        if (background instanceof BitmapDrawable) {
            sourceBitmap = ((BitmapDrawable) background).getBitmap();
        } else {
            sourceBitmap = null;
        }
        schedulePaletteUpdate();
        // Background and foreground image share sourceBitmap, so whichever was set last decides
        // the colour.
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        sourceBitmap = bm;
        schedulePaletteUpdate();
        // The colour update is already scheduled, so an exception thrown by the superclass setter
        // is dropped without undoing it.
        try {
            super.setImageBitmap(bm);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            sourceBitmap = null;
        }

        schedulePaletteUpdate();
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        sourceBitmap = null;
        // Resource id 0 leaves sourceBitmap null, so the colour falls back to dominantColor or
        // fallbackColor.
        if (resId != 0) {
            Drawable drawable = ViewUtils.getDrawable(getContext(), resId);
            if (drawable instanceof BitmapDrawable) {
                sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        }

        schedulePaletteUpdate();
        super.setImageResource(resId);
    }

    @Override
    public void setImageURI(Uri uri) {
        // The superclass loads the URI first, because the bitmap only exists after that load and
        // is then read back through getDrawable.
        super.setImageURI(uri);

        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            sourceBitmap = null;
        }

        schedulePaletteUpdate();
    }

    public final void schedulePaletteUpdate() {
        if (isLaidOut()) {
            // already laid out so safe to calculate now
            applyPaletteColor();
        } else {
            // not laid out, post an OnPreDrawListener to calc before
            // the draw pass so that we don't see a change on screen.
            // We set a flag so that we don't add multiple listeners.
            if (!pendingLayout) {
                pendingLayout = true;
                SwitchedLambda listener = new SwitchedLambda(22, this);

                ViewTreeObserver vto = getViewTreeObserver();
                // The listener is registered only when the observer exists and is still alive.
                if (vto != null) {
                    IconPreDrawListener preDrawListener = new IconPreDrawListener(this, vto, listener);
                    if (vto.isAlive()) {
                        vto.addOnPreDrawListener(preDrawListener);
                    }
                }
            }
        }
    }

    public final void applyPaletteColor() {
        if (parentGroup != null) {
            int color = 0;
            // set when the color was derived from a bitmap; only then the reveal animation runs
            boolean useBitmapColor = false;
            if (sourceBitmap == null) {
                // Without a bitmap there is no animation. The colour is the last derived colour,
                // or fallbackColor if none has been derived.
                color = dominantColor != 0 ? dominantColor : fallbackColor;
            } else {
                useBitmapColor = true;
                boolean lightTheme = this.lightTheme;

                try {
                    Palette.Builder builder = new Palette.Builder(sourceBitmap);
                    builder.maximumColorCount(10);
                    Palette palette = builder.generate();
                    ArrayList<Palette.Swatch> swatches = new ArrayList<>();
                    {
                        // Swatches are gathered in priority order: dark vibrant, dark muted, then
                        // vibrant. Targets the palette did not produce are skipped.
                        Palette.Swatch darkVibrantSwatch = palette.getSwatchForTarget(Target.DARK_VIBRANT);
                        if (darkVibrantSwatch != null) {
                            swatches.add(darkVibrantSwatch);
                        }
                    }
                    {
                        Palette.Swatch darkMutedSwatch = palette.getSwatchForTarget(Target.DARK_MUTED);
                        if (darkMutedSwatch != null) {
                            swatches.add(darkMutedSwatch);
                        }
                    }
                    {
                        Palette.Swatch vibrantSwatch = palette.getSwatchForTarget(Target.VIBRANT);
                        if (vibrantSwatch != null) {
                            swatches.add(vibrantSwatch);
                        }
                    }
                    Palette.Swatch swatch = null;
                    // 优先选择第一级别匹配项
                    for (Palette.Swatch s : swatches) {
                        // Fills textColor, which is read once a swatch is picked.
                        // was the library's private ensureTextColors: the public getter computes the text colours
                        s.getTitleTextColor();
                        boolean isOk = ActivityNavigator.isDarkColor(s.getRgb());
                        // First pass: take the first swatch whose isDarkColor result equals
                        // lightTheme.
                        if (lightTheme == isOk) {
                            swatch = s;
                            break;
                        }
                    }
                    // 第二级别次选
                    if (swatch == null) {
                        // Second pass accepts the opposite match. If the first pass found nothing,
                        // every swatch fails it, so this pass takes the first swatch. The colour
                        // falls back only when the list is empty.
                        for (Palette.Swatch s : swatches) {
                            s.getTitleTextColor();
                            boolean isOk = ActivityNavigator.isDarkColor(s.getRgb());
                            if (lightTheme != isOk) {
                                swatch = s;
                                break;
                            }

                        }
                    }

                    if (swatch != null) {
                        // The colour is built from the swatch's title text colour, not from its
                        // rgb. A light theme scales it by 0.9, and otherwise it is passed to
                        // blendColor with 0.6.
                        int origColor = swatch.getTitleTextColor();
                        color = lightTheme
                                ? ActivityNavigator.scaleColor(origColor, 0.9f)
                                : ActivityNavigator.blendColor(0.6f, origColor, true);
                    } else {
                        color = fallbackColor;
                    }
                } catch (Throwable t) {
                    // Any failure while building the palette, including Errors, yields
                    // fallbackColor.
                    color = fallbackColor;
                }
            }

            dominantColor = color;
            // The bitmap is consumed here, so a later call without a new image reuses
            // dominantColor and does not animate.
            sourceBitmap = null;

            parentGroup.setBackgroundColor(color);


            // The reveal runs only for a bitmap-derived colour that is not fully transparent, on
            // an attached container whose larger side is at least 100dp.
            if (!useBitmapColor)
                return;

            if (Color.alpha(dominantColor) == 0)
                return;

            if (parentGroup == null || !parentGroup.isAttachedToWindow())
                return;

            // 容器尺寸不小于100dp才进行动画
            if (Math.max(parentGroup.getWidth(), parentGroup.getHeight()) < DeviceUtils.dpToPxRounded(100))
                return;

            try {
                // 动画
                View v = parentGroup;
                if (v != null) {
                    int w = v.getWidth();
                    int h = v.getHeight();
                    final Rect rc = new Rect();
                    // rc receives this icon's bounds in the container's coordinates, and the
                    // reveal is centred on it.
                    ViewUtils.getDescendantRect(v, this, rc);
                    int cx = rc.centerX();
                    int cy = rc.centerY();
                    // The start radius is a third of the icon's smaller side. The end radius
                    // reaches the farthest corner. For example, with w=400, h=200, cx=100 and
                    // cy=50, the distances are 300 and 150, so the end radius is
                    // hypot(300,150)≈335. A 60×60 icon starts at 20.
                    Animator anim = ViewAnimationUtils
                            .createCircularReveal(
                                    v,
                                    cx,
                                    cy,
                                    Math.min(rc.width(), rc.height()) / 3.0f,
                                    (float) Math.hypot(cx > w / 2.0f ? cx : (w - cx),
                                            cy > h / 2.0f ? cy : (h - cy)));
                    // The duration is the platform's medium animation time. A failure to animate
                    // is ignored, and the background colour is already set by then.
                    anim.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
                    anim.setInterpolator(new AccelerateDecelerateInterpolator());
                    anim.start();
                }

            } catch (Exception e) {
            }
        }
    }

    public NativeAdIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NativeAdIconView(Context context) {
        super(context);
    }
}
