/*
 * A FragmentActivity that sends its AppCompat work through one lazily created AppCompatDelegate.
 * Lifecycle callbacks first run the framework's version, then the delegate's. Content, view
 * lookup, menus, action modes and the action bar all go to the delegate.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * The AppCompat layer under the app's windows: a FragmentActivity whose action bar, content
 * view, menu inflater, theme and title go through an AppCompatDelegate. It does not install the
 * delegate itself: blBaseGgFrgWnd's constructor registers the delegate's saved state under
 * "androidx:appcompat" and creates it once the context is available (SavedStateSaver,
 * ContextAvailableListener). It also takes the clicks of the window's own toolbars, so a
 * subclass handles them in onMenuItemClick.
 */
public abstract class BaseActivity extends FragmentActivity implements AppCompatCallback, ActionBarDrawerToggle.DelegateProvider,
		Toolbar.OnMenuItemClickListener {
	/**
	 * Created on the first getDelegate call and kept for the activity's lifetime. Every override
	 * here uses this same instance.
	 */
	private AppCompatDelegate m_delegate;

	@NonNull
	public AppCompatDelegate getDelegate() {
		// getDelegate can run from attachBaseContext, before onCreate, so the delegate cannot be
		// set up in a constructor or in onCreate.
		if (m_delegate == null) {
			m_delegate = AppCompatDelegate.create(this, this);
		}
		return m_delegate;
	}

	@Override
	public void attachBaseContext(Context newBase) {
		// The delegate wraps the new base context before the framework stores it. Resources are
		// then read through the delegate's wrapper.
		super.attachBaseContext(getDelegate().attachBaseContext2(newBase));
	}

	@Override
	public void setTheme(int resId) {
		super.setTheme(resId);
		// The delegate is told after the framework, so both keep the same theme resource.
		getDelegate().setTheme(resId);
	}

	@Override
	public void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getDelegate().onPostCreate(savedInstanceState);
	}

	@Nullable
	public ActionBar getSupportActionBar() {
		return getDelegate().getSupportActionBar();
	}

	public void setSupportActionBar(@Nullable Toolbar toolbar) {
		getDelegate().setSupportActionBar(toolbar);
	}

	@NonNull
	@Override
	public MenuInflater getMenuInflater() {
		return getDelegate().getMenuInflater();
	}

	@Override
	public void setContentView(int layoutResID) {
		// The activity's lifecycle and saved-state owners are set on the window's decor view
		// first. Views in the new content can then find them when the delegate attaches them.
		initializeViewTreeOwners();
		getDelegate().setContentView(layoutResID);
	}

	@Override
	public void setContentView(View view) {
		initializeViewTreeOwners();
		getDelegate().setContentView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		initializeViewTreeOwners();
		getDelegate().setContentView(view, params);
	}

	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		initializeViewTreeOwners();
		getDelegate().addContentView(view, params);
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		getDelegate().onConfigurationChanged(newConfig);
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		getDelegate().onPostResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		getDelegate().onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		getDelegate().onStop();
	}

	@Override
	public <T extends View> T findViewById(int id) {
		// Lookups go through the delegate because the delegate installs the content.
		return getDelegate().findViewById(id);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The delegate is torn down only after the framework's own onDestroy has run.
		getDelegate().onDestroy();
	}

	@Override
	public void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		getDelegate().setTitle(title);
	}

	@Override
	public void invalidateOptionsMenu() {
		// The framework's invalidateOptionsMenu is not called. The delegate alone rebuilds the
		// menu.
		getDelegate().invalidateOptionsMenu();
	}

	@Override
	public void supportInvalidateOptionsMenu() {
		getDelegate().invalidateOptionsMenu();
	}

	/**
	 * Empty hooks marked CallSuper: subclasses that override them must still call up.
	 */
	@CallSuper
	@Override
	public void onSupportActionModeStarted(@NonNull ActionMode mode) {
	}

	@CallSuper
	@Override
	public void onSupportActionModeFinished(@NonNull ActionMode mode) {
	}

	@Nullable
	@Override
	public ActionMode onWindowStartingSupportActionMode(@NonNull ActionMode.Callback callback) {
		// Returning null leaves it to the delegate to create and show the action mode.
		return null;
	}

	@Nullable
	public ActionMode startSupportActionMode(@NonNull ActionMode.Callback callback) {
		return getDelegate().startSupportActionMode(callback);
	}

	@Nullable
	@Override
	public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
		return getDelegate().getDrawerToggleDelegate();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The menu key first goes to the support action bar, as its overflow menu lives there.
		ActionBar actionBar = getSupportActionBar();
		if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null && actionBar.onMenuKeyEvent(event)) {
			// Returning true marks the key as handled, so the framework never sees it.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
