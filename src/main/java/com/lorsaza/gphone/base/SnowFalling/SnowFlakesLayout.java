package com.lorsaza.gphone.base.SnowFalling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lorsaza.gphone.app2sd.R;

import java.util.Random;

import unnamed.TickTimer;

/**
 * A layer that flakes fall through. While it snows, timer (a SnowFlakeTask) adds a flake every
 * generateSnowTiming ms for wholeAnimateTiming ms; each flake falls fallDistance px in
 * animDuration ms from a random place across layoutWidth px, and keeps its own timer in its tag
 * under R.id.layout. Sizes are in dp: flakeSize, or with randomSize from minFlakeSize to
 * minFlakeSize + flakeSize.
 */
public class SnowFlakesLayout extends FrameLayout {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Random random = new Random();
    public boolean isRunning;
    public TickTimer timer;
    public long wholeAnimateTiming;
    public long generateSnowTiming;
    public long animDuration;
    public float layoutWidth;
    public float fallDistance;
    public int imageResourceId;
    public int flakeSize;
    public int minFlakeSize;
    public boolean randomSize;
    public boolean rotate;
    public boolean fade;

    public SnowFlakesLayout(Context context) {
        this(context, null);
    }

    public SnowFlakesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setWholeAnimateTiming(long millis) {
        wholeAnimateTiming = millis;
    }

    public void setAnimateDuration(long millis) {
        animDuration = millis;
    }

    public void setGenerateSnowTiming(long millis) {
        generateSnowTiming = millis;
    }

    public void setImageResourceID(int resId) {
        imageResourceId = resId;
    }

    public void setEnableRandomCurving(boolean enable) {
        rotate = enable;
    }

    public void setEnableAlphaFade(boolean enable) {
        fade = enable;
    }

    /** Ends the snowfall's flakes at once: each flake's timer stops and the flake leaves the layer. */
    public void clearFlakes() {
        for (int i = getChildCount() - 1; i >= 0; --i) {
            final View flake = getChildAt(i);
            final Object flakeTimer = flake.getTag(R.id.layout);
            if (flakeTimer instanceof TickTimer) {
                ((TickTimer) flakeTimer).stop();
            }
            flake.clearAnimation();
        }
        removeAllViews();
    }
}
