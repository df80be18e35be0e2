package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Creates the window's AppCompat delegate as soon as its context is available, with the state
 * that SavedStateSaver saved under "androidx:appcompat".
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
	private final BaseActivity m_wnd;

	public ContextAvailableListener(BaseActivity wnd) {
		m_wnd = wnd;
	}

	@Override
	public void onContextAvailable(Context context) {
		AppCompatDelegate delegate = m_wnd.getDelegate();
		delegate.installViewFactory();
		delegate.onCreate(m_wnd.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
	}
}
