/*
 * Drives a snowfall on a SnowFlakesLayout: each tick of the inherited TickTimer adds an image view
 * at a random horizontal offset and gives it a fall animation, with optional rotation and fade.
 * Each flake also gets its own FlakeTimer, kept in the view's tag. On finish it clears the
 * layout's running flag and timer and posts a follow-up task to the layout's handler.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.lorsaza.gphone.base.SnowFalling.SnowFlakesLayout;

import java.util.Random;

// Adds one falling snowflake per tick and ends the snowfall when finished
public final class SnowFlakeTask extends TickTimer {
	public final SnowFlakesLayout layout;

	public SnowFlakeTask(SnowFlakesLayout layout, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.layout = layout;
	}

	@Override
	public final void onTick() {
		SnowFlakesLayout layout = this.layout;
		final Random rand = layout.random;
		final SnowFlakeView imgView = new SnowFlakeView(layout.context);
		imgView.setClickable(false);
		imgView.setImageResource(layout.imageResourceId);

		int wh = DisplayUtils.dpToPxRounded(layout.flakeSize);
		// With randomSize the size is minFlakeSize plus 0 to flakeSize-1 dp, e.g. 10 and 20 give
		// 10 to 29 dp.
		if (layout.randomSize) {
			int sz = rand.nextInt(layout.flakeSize) + layout.minFlakeSize;
			wh = DisplayUtils.dpToPxRounded(sz);
		}

		final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(wh, wh);
		int r = rand.nextInt((int) layout.layoutWidth);
		int uncoveredAreaToStartCenter = wh;
		// Left margin is width - wh - (1 + r) with r from 0 to width-1; width 1000 and wh 40 give
		// 959 down to -40.
		lp.setMargins((int) (layout.layoutWidth - uncoveredAreaToStartCenter - (1 + r)), 0, 0, 0);
		layout.addView(imgView, lp);

		final AnimationSet as = new AnimationSet(false);

		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, layout.fallDistance);
		anim.setDuration(layout.animDuration);
		as.addAnimation(anim);

		if (layout.rotate) {
			// Angle from -90 to 89 degrees, starting after one twentieth of the duration.
			final int degree = rand.nextInt(180) - 90;
			final RotateAnimation a = new RotateAnimation(0, degree);
			a.setStartOffset(layout.animDuration / 20);
			a.setDuration(layout.animDuration);
			as.addAnimation(a);
		}

		if (layout.fade) {
			final AlphaAnimation a = new AlphaAnimation(1, 0.3f);
			a.setDuration(layout.animDuration);
			as.addAnimation(a);
		}

		// Duration and interval are both animDuration.
		final TickTimer tmr = new FlakeTimer(layout, layout.animDuration, layout.animDuration, imgView);
		tmr.start();
		imgView.setTag(R.id.layout, tmr);

		imgView.setAnimation(as);
		as.startNow();
	}

	@Override
	public final void onFinish() {
		SnowFlakesLayout layout = this.layout;
		// The running check makes a repeated finish a no-op, so the timer is stopped only
		// once.
		if (!layout.isRunning) {
			return;
		}

		layout.isRunning = false;

		// The timer is cleared after stopping; the handler then runs FileEventTask with kind 19.
		layout.timer.stop();
		layout.timer = null;
		layout.handler.post(new FileEventTask(layout, (byte) 19));
	}
}
