package unnamed;

import android.view.View;

import com.lorsaza.gphone.base.SnowFalling.SnowFlakesLayout;

/** Lasts one flake's fall; when it ends, the flake leaves the layout. */
public final class FlakeTimer extends TickTimer {
    public final SnowFlakesLayout layout;
    public final View flake;

    public FlakeTimer(SnowFlakesLayout layout, long millisInFuture, long countDownInterval, View flake) {
        super(millisInFuture, countDownInterval);
        this.layout = layout;
        this.flake = flake;
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onFinish() {
        flake.clearAnimation();
        layout.removeView(flake);
    }
}
