/*
 * Web view that installs an activity-bound web view client at construction, except in the layout
 * editor, where it only initialises density. It also holds a listener list that other code fills
 * and that is emptied when the view leaves its window.
 */
package com.lorsaza.gphone.base.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;

import unnamed.ActivityWebViewClient;
import unnamed.DeviceUtils;
import unnamed.WebViewListener;

public class blNoLeakWebView extends WebView {

	/**
	 * Helpers add themselves here; the list is cleared on detach so the view no longer refers to
	 * them.
	 */
	public final ArrayList<WebViewListener> listeners = new ArrayList<>();

	public blNoLeakWebView(Context context) {
		super(context);
		initClient(context);
	}

	public blNoLeakWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initClient(context);
	}

	public blNoLeakWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClient(context);
	}

	public blNoLeakWebView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		// Only this constructor passes the application context to the superclass; initClient still
		// receives the original context.
		super(context.getApplicationContext(), attrs, defStyle, defStyleRes);
		initClient(context);
	}

	@Override
	public final void onDetachedFromWindow() {
		// Listeners are dropped before the superclass detach, and any error from that detach is
		// swallowed.
		listeners.clear();
		try {

			super.onDetachedFromWindow();
		} catch (Throwable t) {
		}
	}

	public final void initClient(final Context context) {
		if (isInEditMode()) {
			DeviceUtils.initDensity(context);
			return;
		}
		// Outside edit mode the context must be an Activity, or this cast throws.
		setWebViewClient(new ActivityWebViewClient((Activity) context));
	}
}
