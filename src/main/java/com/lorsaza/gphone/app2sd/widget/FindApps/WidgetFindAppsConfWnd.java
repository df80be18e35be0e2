/*
 * Lets the user configure one find-apps widget: onCreate reads the widget id from the launching
 * intent, loads that widget's settings from the "widget_find_apps" preferences and fills a
 * checkbox, a mode spinner and a filter text field. onPause copies the controls back into the same
 * settings object, cleans the filter text and starts a coroutine to save it. The settings field is
 * shared between the two, and onPause relies on onCreate having loaded it whenever the widget id
 * is valid.
 */
package com.lorsaza.gphone.app2sd.widget.FindApps;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorsaza.gphone.app2sd.R;

import unnamed.AdFragmentBase;
import unnamed.AnalyticsTracker;
import unnamed.AppScope;
import unnamed.ArrayUtils;
import unnamed.CoroutineDispatchers;
import unnamed.FindAppsSettings;
import unnamed.GeneratedBase;
import unnamed.SaveSettingsCoroutine;
import unnamed.ViewSupplier;
import unnamed.WidgetCheckListener;

import kotlin.Lazy;
import kotlin.text.CharsKt;

/**
 * The widget configuration activity.
 */
public final class WidgetFindAppsConfWnd extends AdFragmentBase {
	/**
	 * Sentinel for a missing widget id; onCreate and onPause use it to skip all settings work.
	 */
	public static final int INVALID_WIDGET_ID = AppWidgetManager.
			INVALID_APPWIDGET_ID;
	public int widgetId;
	/**
	 * The three views are Lazy values that are first read in onCreate after setContentView, so
	 * they are looked up only once the layout exists.
	 */
	public final Lazy checkBox;
	public final Lazy spinner;
	public final Lazy filterEdit;
	public FindAppsSettings settings;

	public WidgetFindAppsConfWnd() {
		super();
		checkBox = ArrayUtils.lazy(3,
				new ViewSupplier(this, 0));
		spinner = ArrayUtils.lazy(3,
				new ViewSupplier(this, 1));
		filterEdit = ArrayUtils.lazy(3,
				new ViewSupplier(this, 2));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		// A missing intent or a missing extra both leave the id at the sentinel.
		widgetId = (null == intent) ? INVALID_WIDGET_ID : intent.getIntExtra(
				AppWidgetManager.EXTRA_APPWIDGET_ID, INVALID_WIDGET_ID);

		setContentView(R.layout.widget_find_apps_conf);
		// With an invalid id the activity finishes before setResult is called, so the host
		// receives no RESULT_OK and the settings stay unloaded.
		if (INVALID_WIDGET_ID == widgetId) {
			finish(); // early out
			return;
		}
		ShowTransparentNavigationBar(requireView(R.id.ad_bar), requireView(
				R.id.the_main_window));
		SetSupportActionBar(R.id.toolbar);

		settings = FindAppsSettings.load(getSharedPreferences(
				"widget_find_apps", MODE_PRIVATE), widgetId);

		((CheckBox) checkBox.getValue()).setOnCheckedChangeListener(new WidgetCheckListener(this));
		((CheckBox) checkBox.getValue()).setChecked((settings == null ? null : settings).checked);
		{
			final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this,
					android.R.layout.simple_spinner_item, getResources().getStringArray(
							R.array.widget_find_app_mode_choices));
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			((Spinner) spinner.getValue()).setAdapter(adapter);
		}
		final int index;
		// Stored modes 0 and 2 select the same spinner position; any other value, such as 1 or 7,
		// selects position 1.
		switch ((settings == null ? null : settings).mode) {
			case 0:
				index = 0;
				break;

			case 2:
				index = 2;
				break;

			default:
				index = 1;
				break;
		}
		((Spinner) spinner.getValue()).setSelection(index);

		((EditText) filterEdit.getValue()).setText((settings != null ? settings : null).filter);

		AnalyticsTracker.trackScreen(this, "/Widget/FindAppsConf");
		// Returning RESULT_OK with the widget id tells the widget host that configuration
		// succeeded.
		setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.
				EXTRA_APPWIDGET_ID, widgetId));
	}

	@Override
	public final void onPause() {
		// Guarding on the id keeps onPause from touching settings, which is only loaded when the
		// id is valid.
		if (INVALID_WIDGET_ID != widgetId) {
			(settings == null ? null : settings).checked = ((CheckBox) checkBox.getValue()).isChecked();
			(settings == null ? null : settings).mode = switch (((Spinner) spinner.getValue())
					.getSelectedItemPosition()) {
				case 0:
					yield 0;

				case 2:
					yield 2;

				default:
					yield 1;
				};
			// Whitespace is removed and only the first of any case-insensitive duplicates is kept;
			// for example "Ab a b" becomes "Ab".
			Editable editable = ((EditText) filterEdit.getValue()).getText();
			String text = editable.toString();
			StringBuilder filtered = new StringBuilder();

			// keep each character once, ignoring case
			for (int i = 0; i < text.length(); i++) {
				char c = text.charAt(i);
				// Whitespace characters are dropped.
				if (CharsKt.isWhitespace(c)) {
					continue;
				}

				boolean isDuplicate = false;
				int len = filtered.length();
				for (int j = 0; j < len; j++) {
					if (CharsKt.equals(c, filtered.charAt(j), true)) {
						isDuplicate = true;
						break;
					}
				}

				if (!isDuplicate) {
					filtered.append(c);
				}
			}

			text = filtered.toString();
			// When filtering leaves nothing, the filter falls back to the full lowercase alphabet
			// plus a period.
			text = (text == null ? null : text).length() == 0 ? "abcdefghijklmnopqrstuvwxyz." : text;
			(settings != null ? settings : null).filter = text;
			// Saving runs as a coroutine on the default dispatcher in AppScope.scope, not on the
			// main thread.
			GeneratedBase.launch(AppScope.scope, CoroutineDispatchers.defaultDispatcher,
					0, new SaveSettingsCoroutine(this, null, (byte) 6), 2);
		}
		super.onPause();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		// Logs the ad event only once, on the first resume.
		if (GetResumeFragmentsCalledCount() == 1) {
			// the 1st time
			logAdEvent("/Ad/Widget/FindAppsConf");
		}
	}
}
