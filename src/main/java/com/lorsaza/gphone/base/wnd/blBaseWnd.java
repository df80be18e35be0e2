package com.lorsaza.gphone.base.wnd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Window helpers of the base library.
 */
public abstract class blBaseWnd {
	/**
	 * Main-thread handler bound to a window. It holds the window weakly unless asked to keep it,
	 * so a pending message does not keep a closed window alive; getWnd() is then null.
	 */
	public abstract static class WndHandler extends Handler {
		private final WeakReference<Activity> m_wndRef;
		private final Activity m_wnd;

		public WndHandler(Activity wnd, boolean bKeepWnd) {
			super(Looper.getMainLooper());
			m_wndRef = new WeakReference<>(wnd);
			m_wnd = bKeepWnd ? wnd : null;
		}

		public final Activity getWnd() {
			return m_wnd != null ? m_wnd : m_wndRef.get();
		}

		@Override
		public final void handleMessage(Message msg) {
			onMessage(msg);
		}

		public abstract void onMessage(Message msg);
	}
}
