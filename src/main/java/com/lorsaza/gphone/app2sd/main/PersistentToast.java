/*
 * Shows one line of text in an overlay window pinned near the bottom of the screen, above other
 * apps, and keeps it there until it is hidden. The static show and hide helpers put a boolean and
 * the text into an intent to this started service, and onStart reads them to add or remove the
 * view. onCreate builds the window parameters and inflates the view once per service instance.
 * hide removes the view and stops the service, so the next show creates a new instance. If the
 * overlay cannot be added, the text appears as an ordinary long toast instead.
 */
package com.lorsaza.gphone.app2sd.main;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsaza.gphone.app2sd.R;

import unnamed.ToastToggleListener;

public class PersistentToast extends Service {
	public static String TAG =  PersistentToast.class.getSimpleName();
	/**
	 * Extra keys written by show and hide and read back in onStart.
	 */
	private static String KEY_SHOW = "sw";
	private static String KEY_TEXT = "txt";
	private WindowManager windowManager;
	private RelativeLayout rootView;
	private TextView titleView;
	private WindowManager.LayoutParams layoutParams;

	public static void show(Context context, String msg) {
		Intent intent = new Intent(context, PersistentToast.class);
		intent.putExtra(KEY_SHOW, true);
		intent.putExtra(KEY_TEXT, msg);
		context.startService(intent);
	}

	public static void hide(Context context) {
		Intent intent = new Intent(context, PersistentToast.class);
		intent.putExtra(KEY_SHOW, false);
		context.startService(intent);
	}

	/**
	 * For callers that already hold the running service instance; this closes the overlay directly
	 * instead of sending an intent.
	 */
	public static void hide(PersistentToast svc) {
		svc.hide();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate() {
		super.onCreate();

		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		// The window never takes focus, so key input keeps going to whatever is underneath, and
		// TYPE_SYSTEM_ALERT places it above other apps.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		layoutParams.format = PixelFormat.TRANSPARENT;
		layoutParams.token = null;
		layoutParams.x = 0;
		// With BOTTOM gravity, y is measured up from the bottom edge, so the overlay sits 4 pixels
		// above it.
		layoutParams.y = 4;

		LayoutInflater inflater = LayoutInflater.from(this);
		// The view is inflated with no parent, so its layout params are set by hand on the next
		// line.
		rootView = (RelativeLayout) inflater.inflate(
				R.layout.pers_toast, null);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		titleView = (TextView) rootView.findViewById(R.id.title);
		View toggleView = rootView.findViewById(R.id.toggle);
		toggleView.setOnClickListener(new ToastToggleListener(this));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		// A null intent, or one with no extras, is handled as a hide request.
		if (null == intent) {
			hide();
			return;
		}

		Bundle bundle = intent.getExtras();
		if (null == bundle) {
			hide();
			return;
		}

		// A missing KEY_SHOW reads as false, which also means hide.
		boolean bShow = bundle.getBoolean(KEY_SHOW, false);
		String text = null;
		if (bShow) {
			text = bundle.getString(KEY_TEXT);
		}

		// A show request while the view is already attached changes nothing, not even the text.
		if (bShow) {
			// only add the view when it is not already shown
			if (null == rootView.getWindowToken()) {
				try {
					titleView.setText(text);
					windowManager.addView(rootView, layoutParams);
				} catch (Exception e) {
					// If the window manager rejects the view, the text is still shown as a plain
					// toast and the service stops.
					Toast.makeText(this, text, Toast.LENGTH_LONG).show();
					hide();
				}
			}
		} else {
			hide();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void hide() {
		try {
			// removeView throws when the view is not attached, and that is swallowed, so hide
			// works whether or not the overlay is showing.
			windowManager.removeView(rootView);
		} catch (Exception e) {
		}

		// The next show starts a new instance, and onCreate builds the view again.
		stopSelf();
	}
}
