/*
 * Runs one deferred action the first time a view is attached, chosen by the kind byte. Kinds 0 and
 * 1 request focus on a child view and, only if focus is granted, show the soft keyboard through a
 * window controller picked by API level. Any other kind, set by the second constructor, marks a
 * session attached, refreshes its activity reference and flags, and notifies its listener. The
 * three Object fields hold different types per kind and are cast in the matching branch, so
 * constructor arguments must fit the kind. Each branch removes the listener before acting, so the
 * action runs once.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.lorsaza.gphone.app2sd.IO.MySelectDirWnd;

public final class AttachActionListener implements View.OnAttachStateChangeListener {

	/**
	 * 0 and 1 select the keyboard branches; any other value selects session restore.
	 */
	public final byte kind;
	public final Object target;
	public final Object payload;
	public final KeyEvent.Callback owner;

	/**
	 * Kind 0 later casts view and child to EditText, and kind 1 casts activity to the window type
	 * it expects, so a wrong type fails only at attach time.
	 */
	public AttachActionListener(View view, View child, androidx.fragment.app.adf activity, byte kind) {
		this.kind = kind;
		this.owner = view;
		this.payload = child;
		this.target = activity;
	}

	/**
	 * Always uses kind 2, which reaches the default session-restore branch.
	 */
	public AttachActionListener(HsdpLifecycleManager manager, Activity activity, HsdpSession session, HsdpSessionListener listener) {
		int act = 2;
		this.kind = (byte) act;
		this.owner = activity;
		this.payload = session;
		this.target = listener;
	}

	private final void handleAttachFirst(View view) {
	}

	private final void handleAttachSecond(View view) {
	}

	private final void handleAttachThird(View view) {
	}

	@Override // android.view.View.OnAttachStateChangeListener
	public final void onViewAttachedToWindow(View v) {
		Window hostWindow;
		int flags;
		HsdpSessionListener current;
		HsdpSession sessionData;
		switch (this.kind) {
			case 0:
				EditText editText = (EditText) this.owner;
				editText.removeOnAttachStateChangeListener(this);
				EditText target = (EditText) this.payload;
				if (target.requestFocus()) {
					androidx.fragment.app.adf blocking = (androidx.fragment.app.adf) this.target;
					hostWindow = blocking.getWindow();
					FlexibleWrapper wrapper = new FlexibleWrapper(target);
					// For example, SDK 33 is below 35 but at least 30, so InsetsControllerV30 is
					// used; below 26 the legacy controller is chosen.
					int osVer = Build.VERSION.SDK_INT;
					(osVer >= 35 ? new SystemBarsController(hostWindow, wrapper) : osVer >= 30 ? new InsetsControllerV30(hostWindow, wrapper) : osVer >= 26 ? new EdgeToEdgeWindowController(hostWindow, wrapper) : new InsetsControllerLegacy(hostWindow, wrapper)).showKeyboard();
				}
				break;
			case 1:
				View view = (View) this.owner;
				view.removeOnAttachStateChangeListener(this);
				View target2 = (View) this.payload;
				if (target2.requestFocus()) {
					MySelectDirWnd container = (MySelectDirWnd) this.target;
					hostWindow = container.getWindow();
					FlexibleWrapper wrapper = new FlexibleWrapper(target2);
					int osVer = Build.VERSION.SDK_INT;
					(osVer >= 35 ? new SystemBarsController(hostWindow, wrapper) : osVer >= 30 ? new InsetsControllerV30(hostWindow, wrapper) : osVer >= 26 ? new EdgeToEdgeWindowController(hostWindow, wrapper) : new InsetsControllerLegacy(hostWindow, wrapper)).showKeyboard();
				}
				break;
			default:
				v.removeOnAttachStateChangeListener(this);
				HsdpLifecycleManager manager = HsdpLifecycleManager.instance;
				boolean isLoggable = Log.isLoggable("HsdpLifecycleManager", 4);
				Activity activity = (Activity) this.owner;
				if (isLoggable) {
					String className = activity.getClass().getName();
					"Restoring HSDP session for activity: ".concat(className);
				}
				current = (HsdpSessionListener) this.target;
				sessionData = (HsdpSession) this.payload;
				// Session fields are updated before the callback so the listener sees the current
				// activity reference and flags.
				sessionData.detached = false;
				sessionData.activityRef = ActivityHelper.activityReference(activity);
				flags = ActivityHelper.activityFlags(activity);
				sessionData.activityFlags = flags;
				current.onSessionRestored(sessionData, sessionData.activityRef, flags);
				break;
		}
	}

	@Override // android.view.View.OnAttachStateChangeListener
	public final void onViewDetachedFromWindow(View v) {
		switch (this.kind) {
			case 0:
			case 1:
			default:
		}
	}
}
