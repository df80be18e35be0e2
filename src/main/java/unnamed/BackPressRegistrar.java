package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Registers a back-press gate on an activity. When the gate does not consume the press, it goes
 * on to the callbacks below it, and finally to the activity's default back handling.
 */
public final class BackPressRegistrar {
	public static OnBackPressedCallback register(ComponentActivity activity, boolean enabled, final Gate gate) {
		final OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
		OnBackPressedCallback callback = new OnBackPressedCallback(enabled) {
			@Override
			public void handleOnBackPressed() {
				if (!gate.isOpen()) {
					setEnabled(false);
					try {
						dispatcher.onBackPressed();
					} finally {
						setEnabled(true);
					}
				}
			}
		};
		dispatcher.addCallback(activity, callback);
		return callback;
	}
}
