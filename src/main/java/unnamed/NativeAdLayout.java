/*
 * Wraps a native ad view so that a full-size overlay FrameLayout, created in each constructor,
 * stays the top child and cannot be removed. addView and bringChildToFront move the overlay back
 * to the front, removeView ignores it, and removeAllViews adds it back. Asset views are stored
 * through a and read through b on nativeAdViewContainer, each under a fixed string key shared by a
 * getter and setter pair. Touch events pass to the ad's reporter, handler and gesture detector
 * under the container's lock but are never intercepted. destroy tears the container down once
 * under the same lock, after which both touch handling and destroy do nothing.
 */
package unnamed;

import ads_mobile_sdk.a72;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.lang.ref.WeakReference;

public abstract class NativeAdLayout extends FrameLayout {
    /**
     * Matches the parent in both dimensions and is kept above every other child.
     */
    public final FrameLayout overlayFrame;
    public final a72 nativeAdViewContainer;

    public NativeAdLayout(Context context) {
        super(context);
        // Overlay frame is kept above all other children.
        var overlay = new FrameLayout(context);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlay);
        overlayFrame = overlay;
        // The cast requires the concrete subclass to be a NativeAdView; otherwise construction
        // throws ClassCastException.
        nativeAdViewContainer = new a72((NativeAdView) this, overlayFrame);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Overlay frame is kept above all other children.
        var overlay = new FrameLayout(context);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlay);
        overlayFrame = overlay;
        nativeAdViewContainer = new a72((NativeAdView) this, overlayFrame);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every child added through this overload is followed by moving the overlay back to the
        // top of the drawing order.
        super.addView(child, index, params);
        // Always keep overlay frame in front of all other views
        super.bringChildToFront(overlayFrame);
    }

    @Override
    public final void bringChildToFront(View child) {
        super.bringChildToFront(child);
        // A second move is skipped when the child being raised is the overlay itself.
        if (!BooleanChecks.isSame(overlayFrame, child)) {
            super.bringChildToFront(overlayFrame);
        }
    }

    public final AdChoicesLayout getAdChoicesView() {
        // Returns null when the view stored under this key is not an AdChoicesLayout, including
        // when none is stored.
        View adChoicesView = nativeAdViewContainer.b("3011");
        return (adChoicesView instanceof AdChoicesLayout) ? (AdChoicesLayout) adChoicesView : null;
    }

    public final View getCallToActionView() {
        return nativeAdViewContainer.b("3002");
    }

    public final View getHeadlineView() {
        return nativeAdViewContainer.b("3001");
    }

    public final View getIconView() {
        return nativeAdViewContainer.b("3003");
    }

    public final a72 getNativeAdViewContainer() {
        return nativeAdViewContainer;
    }

    public final FrameLayout getOverlayFrame() {
        return this.overlayFrame;
    }

    public final View getStarRatingView() {
        return nativeAdViewContainer.b("3009");
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Locks the same object as destroy, so touch handling and teardown never interleave.
        a72 container = nativeAdViewContainer;
        synchronized (container) {
            // Once destroy has set this flag, touches are ignored.
            if (!container.d.get()) {
                InternalNativeAd nativeAd = container.i;
                if (nativeAd != null) {
                    var touchReporter = nativeAd.譾;
                    if (touchReporter != null) {
                        var flags = nativeAd.趯;
                        var flagScope = ads_mobile_sdk.is.a;
                        // Flags are read on every event: reporting the touch defaults to off, and
                        // intercept handling defaults to on.
                        var reportTouchEvent = (Boolean) flags.getFlag(
                                "gads:report_touch_event_on_intercept_touch:enabled", Boolean.FALSE, flagScope);
                        if (reportTouchEvent) {
                            touchReporter.a(container.b, ev);
                        }
                        // The ad reference is re-read before each use instead of being cached
                        // across the steps.
                        nativeAd = container.i;
                        if (nativeAd != null) {
                            flags = nativeAd.趯;
                            var interceptEnabled = (Boolean) flags.getFlag(
                                    "gads:native_ad_view:on_intercept_touch_event:enabled", Boolean.TRUE, flagScope);
                            if (interceptEnabled) {
                                nativeAd = container.i;
                                // When the ad's check passes, this view is recorded as the touch
                                // source only on ACTION_DOWN; otherwise it is recorded on any
                                // event. In both cases this happens only when e() is nonzero.
                                if (nativeAd != null && nativeAd.鱭()) {
                                    // Only attach on touch event when the event is ACTION_DOWN
                                    if (touchReporter.e() != 0
                                            && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                                        touchReporter.f = new WeakReference<>(this);
                                    }
                                } else if (touchReporter.e() != 0) {
                                    touchReporter.f = new WeakReference<>(this);
                                }
                                nativeAd = container.i;
                                if (nativeAd != null) {
                                    var touchHandler = nativeAd.鱧;
                                    if (touchHandler != null) {
                                        touchHandler.a(ev);
                                    }
                                }
                                if (touchReporter.e() != 0) {
                                    var gestureDetector = container.g;
                                    if (gestureDetector != null) {
                                        gestureDetector.onTouchEvent(ev);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Always false, so events continue to the children; this method only observes them.
        return false;
    }

    @Override
    public final void removeAllViews() {
        super.removeAllViews();
        // Always add back the overlay frame if removed
        super.addView(overlayFrame);
    }

    @Override
    public final void removeView(View view) {
        // The overlay cannot be removed on its own; removeAllViews is the only way it leaves, and
        // that adds it straight back.
        if (BooleanChecks.isSame(overlayFrame, view)) return;
        super.removeView(view);
    }

    public final void setAdChoicesView(AdChoicesLayout adChoicesView) {
        // Setters use the same keys as the getters, for example setHeadlineView stores under
        // "3001", which getHeadlineView reads.
        nativeAdViewContainer.a(adChoicesView, "3011");
    }

    public final void setCallToActionView(View callToActionView) {
        nativeAdViewContainer.a(callToActionView, "3002");
    }

    public final void setHeadlineView(View headlineView) {
        nativeAdViewContainer.a(headlineView, "3001");
    }

    public final void setIconView(View iconView) {
        nativeAdViewContainer.a(iconView, "3003");
    }

    public final void setStarRatingView(View starRatingView) {
        nativeAdViewContainer.a(starRatingView, "3009");
    }

    public final void destroy() {
        a72 container = nativeAdViewContainer;
        synchronized (container) {
            // The flag is set at the end of the first call, so a repeated destroy does nothing.
            if (!container.d.get()) {
                var nativeAd = container.i;
                if (nativeAd != null) {
                    // The current ad is passed to c before the reference is cleared.
                    container.c(nativeAd);
                }
                container.i = null;
                View view = container.b;
                if (view != null) {
                    // Click and touch listeners are cleared on b before its children are removed
                    // and the reference is dropped.
                    view.setOnClickListener(null);
                }
                view = container.b;
                if (view != null) {
                    view.setOnTouchListener(null);
                }
                container.h.clear();
                var nativeAdLayout = container.b;
                if (nativeAdLayout != null) {
                    nativeAdLayout.removeAllViews();
                }
                var container1 = container.c;
                if (container1 != null) {
                    container1.removeAllViews();
                }
                container.e = null;
                container.b = null;
                container.c = null;
                // The destroyed flag is set inside the lock after the references are nulled, so
                // onInterceptTouchEvent sees either the full state or a destroyed container.
                container.d.set(true);
                container.g = null;
            }
        }
    }
}
