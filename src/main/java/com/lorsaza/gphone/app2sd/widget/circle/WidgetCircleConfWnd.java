/*
 * Lets the user edit one circle widget's look, with a live preview. onCreate reads the widget id
 * from the launching intent and loads its WidgetCircleConfig. It hands that same config object to
 * the preview and binds the spinners, colour buttons, width sliders and text field to its fields.
 * Each edit writes straight into the config, refreshes the affected labels or buttons, and
 * invalidates the preview, which reads the same fields on its next draw. onPause saves the config
 * and queues a redraw of the placed widget. onCreate sets the result to OK with the id once setup
 * completes.
 */
package com.lorsaza.gphone.app2sd.widget.circle;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.widget.WidgetMainWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.base.widget.blColorBtn;
import com.google.android.material.slider.Slider;

import java.util.Locale;

import unnamed.AnalyticsTracker;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.AdFragmentBase;
import unnamed.CircleWidgetUpdater;
import unnamed.ColorPickerDialog;
import unnamed.OnColorPickedListener;
import unnamed.FieldTextWatcher;
import unnamed.ConfWndCallback;
import unnamed.ConfigValue;
import unnamed.LoadingListener;
import unnamed.NavBarItem;
import unnamed.NavigationBarHelper;
import unnamed.SpinnerSelectionListener;
import unnamed.StorageStatsLoader;
import unnamed.Strings;
import unnamed.WidgetCircleConfig;
import unnamed.WidgetUpdateQueue;

public class WidgetCircleConfWnd extends AdFragmentBase implements OnColorPickedListener, View.OnClickListener, LoadingListener, Slider.OnChangeListener {
    /**
     * Start-mode id used as the fallback spinner entry when the stored start mode is not among the
     * options.
     */
    public static final int UNSET = 0;

    @Override
    public void onClick(View view) {
        // Clicks are ignored once the window reports itself invalid.
        if (IsWndInvalid())
            return;

        final int id = view.getId();

        // Each colour button opens a picker seeded with its current colour. The tag is what
        // onColorSelected later uses to decide which field to write.
        if (id == R.id.ulc_color) {
            ColorPickerDialog.showPicker(config.unlockColor, this, "ulc_picker");
        } else if (id == R.id.clc_color) {
            ColorPickerDialog.showPicker(config.clockColor, this, "clc_picker");
        } else if (id == R.id.flc_color) {
            ColorPickerDialog.showPicker(config.flagColor, this, "flc_picker");
        } else if (id == R.id.ibc_color) {
            ColorPickerDialog.showPicker(config.indicatorBackgroundColor, this, "ibc_picker");
        } else if (id == R.id.itc_color) {
            ColorPickerDialog.showPicker(config.itemTextColor, this, "itc_picker");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing extra leaves the id invalid, which ends the window just below.
                appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            }
        }

        setContentView(R.layout.wnd_wgt_cr);
        // Without a valid id the window finishes before any result is set, and before config and
        // the views are bound.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        // The back and action items are installed only when the transparent navigation bar is
        // shown.
        if (ShowTransparentNavigationBar(requireView(R.id.coordinator), null)) {
            final NavBarItem backItem = new NavBarItem(requireView(R.id.nav_bar_back), 3, false);
            NavigationBarHelper.install(this, backItem, new NavigationBarHelper[] { new NavBarItem(requireView(R.id.do_action), 3, true) });
        }
        SetSupportActionBar(R.id.toolbar);
        final AppState app = AppState.instance;
        // The license check starts only when a license is required. The window counts as full
        // version if no license is required, if one is held, or if WidgetMainWnd grants full
        // access.
        if (app.licenseRequired.get()) {
            LicWnd.checkLicense(this);
        }
        final boolean fullVer = !app.licenseRequired.get() || app.licensed.get();
        fullVersion = fullVer;
        fullVersion = fullVersion || WidgetMainWnd.hasFullAccess(this);

        Context context = WidgetCircleConfWnd.this;

        config = WidgetCircleConfig.load(context, appWidgetId, 1);

        final PreviewView preview = (PreviewView) requireView(R.id.preview);
        this.previewView = preview;
        // The preview gets the very object the controls edit, so changes show on the next
        // invalidate without calling setConfig again.
        preview.setConfig(config);

        StorageStatsLoader.sharedLoader.load(new ConfWndCallback(this, (byte) 2));

        // This must run before optionLabels is read for the start-mode adapter.
        config.initStorageOptions(this);
        final String[] str_ary = config.optionLabels;
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, str_ary);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final Spinner start_mode_spin = (Spinner) requireView(R.id.start_mode);
        start_mode_spin.setAdapter(adapter);
        // A negative index means the stored start mode is not listed, so the entry for UNSET is
        // selected instead.
        int idx_to_selected = config.indexOfId(this, config.startMode);
        if (idx_to_selected < 0) {
            // fall back to the default entry
            idx_to_selected = config.indexOfId(this, UNSET);
        }
        start_mode_spin.setSelection(idx_to_selected);
        start_mode_spin.setOnItemSelectedListener(new SpinnerSelectionListener(this, (byte) 1));

        ulcColorBtn = (blColorBtn) requireView(R.id.ulc_color);
        ulcColorBtn.setUp();
        ulcColorBtn.setOnClickListener(this);

        outerWidthText = (TextView) requireView(R.id.ulc_width_text);
        outerWidthSlider = (Slider) requireView(R.id.ulc_width_slider);
        // Each slider runs 5 to 100 in steps of 1 and shows the stored fraction as a percent.
        outerWidthSlider.setValueFrom(5.0f);
        outerWidthSlider.setValueTo(100.0f);
        outerWidthSlider.setStepSize(1.0f);
        // The stored fraction is scaled and truncated: a width of 0.357 starts the slider at 35.
        AppUtils.snapSliderValue(outerWidthSlider, (int) (config.unlockWidth * 100.0f));
        outerWidthSlider.addOnChangeListener(this); // was the obfuscated 爣 (the change listeners)
        outerWidthSlider.setLabelFormatter(labelFormatter);

        clcColorBtn = (blColorBtn) requireView(R.id.clc_color);
        clcColorBtn.setUp();
        clcColorBtn.setOnClickListener(this);

        innerWidthText = (TextView) requireView(R.id.clc_width_text);
        innerWidthSlider = (Slider) requireView(R.id.clc_width_slider);
        innerWidthSlider.setValueFrom(5.0f);
        innerWidthSlider.setValueTo(100.0f);
        innerWidthSlider.setStepSize(1.0f);
        AppUtils.snapSliderValue(innerWidthSlider, (int) (config.clockWidth * 100.0f));
        innerWidthSlider.addOnChangeListener(this); // was the obfuscated 爣 (the change listeners)
        innerWidthSlider.setLabelFormatter(labelFormatter);

        flcColorBtn = (blColorBtn) requireView(R.id.flc_color);
        flcColorBtn.setUp();
        flcColorBtn.setOnClickListener(this);

        iconWidthText = (TextView) requireView(R.id.flc_width_text);
        iconWidthSlider = (Slider) requireView(R.id.flc_width_slider);
        iconWidthSlider.setValueFrom(5.0f);
        iconWidthSlider.setValueTo(100.0f);
        iconWidthSlider.setStepSize(1.0f);
        AppUtils.snapSliderValue(iconWidthSlider, (int) (config.flagWidth * 100.0f));
        iconWidthSlider.addOnChangeListener(this); // was the obfuscated 爣 (the change listeners)
        iconWidthSlider.setLabelFormatter(labelFormatter);

        ibcColorBtn = (blColorBtn) requireView(R.id.ibc_color);
        ibcColorBtn.setUp();
        ibcColorBtn.setOnClickListener(this);

        itcColorBtn = (blColorBtn) requireView(R.id.itc_color);
        itcColorBtn.setUp();
        itcColorBtn.setOnClickListener(this);

        // The three entries sit at positions 0 to 2, matching the indicatorStyle values, so the
        // stored style is used directly as the selection.
        final String[] indicator_style_str_ary = new String[3];
        Resources res = getResources();
        indicator_style_str_ary[0] = res.getString(R.string.move_type_none);
        indicator_style_str_ary[1] = res.getString(R.string.menu_label_heap_size);
        indicator_style_str_ary[2] = res.getString(R.string.frame_title_memory);
        final ArrayAdapter<String> indicator_style_adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, indicator_style_str_ary);
        indicator_style_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final Spinner indicator_style_spin = (Spinner) requireView(R.id.indicator_style);
        indicator_style_spin.setAdapter(indicator_style_adapter);
        indicator_style_spin.setSelection(config.indicatorStyle);
        indicator_style_spin.setOnItemSelectedListener(new SpinnerSelectionListener(this, (byte) 0));

        final EditText text_edit = (EditText) requireView(R.id.preview_text);
        text_edit.setText(config.itemText);
        text_edit.addTextChangedListener(new FieldTextWatcher(5, this));

        res = getResources();
        // Only entries 0, 2 and 3 of the chosen array are used; positions 0 and 2 of the spinner
        // take fixed strings instead.
        final int id_ary = fullVersion ? R.array.widget_large_text_align_list :
                R.array.widget_medium_text_align_list;
        final String[] text_align_str_ary = new String[5];
        final String[] str_ary_ = res.getStringArray(id_ary);
        text_align_str_ary[0] = getString(R.string.label_placement_hidden);
        text_align_str_ary[1] = str_ary_[0];
        text_align_str_ary[2] = getString(R.string.auto_link);
        text_align_str_ary[3] = str_ary_[2];
        text_align_str_ary[4] = str_ary_[3];
        final ArrayAdapter<String> text_align_adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, text_align_str_ary);
        text_align_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        styleSpinner = (Spinner) requireView(R.id.text_style);
        styleSpinner.setAdapter(text_align_adapter);
        final int style_idx;
        // Maps the stored alignment to its spinner position: 1 goes to 1, 2 to 3, 3 to 4, 4 to 2,
        // and any other value, 0 included, to the hidden entry at 0.
        switch (config.textAlign) {
            case 1:
                style_idx = 1;
                break;

            case 2:
                style_idx = 3;
                break;

            case 3:
                style_idx = 4;
                break;

            case 4:
                style_idx = 2;
                break;

            default:
                style_idx = 0;
                break;
        }
        styleSpinner.setSelection(style_idx);
        styleSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, (byte) 2));

        // Runs only after every button and label is bound, since both methods touch all of them.
        updateColorButtons();
        updatePercentLabels();

        // The OK result carries the widget id, so leaving the window after this point returns OK
        // with the id unless the result is changed later.
        final Intent result_value = new Intent();
        result_value.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId);
        setResult(RESULT_OK, result_value);
    }

    @Override
    public final void onPause() {
        // The config is only loaded when the id is valid, so this guard is what keeps save from
        // running without one.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Saving comes first; the redraw for this widget id is then queued on the shared
            // update queue.
            config.save(this);

            final AppWidgetManager awmgr = AppWidgetManager.getInstance(this);
            final int widgetId = appWidgetId;
            final int unset = WidgetCircleProvider.UNSET;

            final CircleWidgetUpdater updater = new CircleWidgetUpdater(getApplicationContext(), awmgr, widgetId);
            WidgetUpdateQueue.sharedQueue.post(updater);
        }
        super.onPause();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // The ad event is logged only on the first resume, not on later returns to the window.
        if (GetResumeFragmentsCalledCount() == 1) {
            logAdEvent("/Ad/WidgetCircleConf");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance().getClass();
        AnalyticsTracker.onActivityStart(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsTracker.getInstance().getClass();
        AnalyticsTracker.onActivityStop();
    }

    /**
     * Required by LoadingListener; nothing happens here when loading ends.
     */
    @Override
    public final void onLoadingFinished() {
    }

    @Override
    public final void onAdVisibility(boolean value) {
    }

    @Override
    public final void onColorSelected(ColorPickerDialog dialog, int color) {
        // The tags are those passed by onClick. An unknown tag returns before the buttons or
        // preview are refreshed.
        final String tag = dialog.requestTag;
        if ("ulc_picker".equals(tag)) {
            config.unlockColor = color;
        } else if ("clc_picker".equals(tag)) {
            config.clockColor = color;
        } else if ("flc_picker".equals(tag)) {
            config.flagColor = color;
        } else if ("ibc_picker".equals(tag)) {
            config.indicatorBackgroundColor = color;
        } else if ("itc_picker".equals(tag)) {
            config.itemTextColor = color;
        } else {
            return;
        }
        updateColorButtons();
        // Invalidating makes the preview redraw with the colour just written into the shared
        // config.
        previewView.invalidate();
    }

    /**
     * A width slider moved: its value is the stored fraction as a percent (5 to 100).
     */
    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        if (slider == outerWidthSlider) {
            // For example, a slider value of 42 stores 0.42.
            config.unlockWidth = value / 100.0f;
        } else if (slider == innerWidthSlider) {
            config.clockWidth = value / 100.0f;
        } else if (slider == iconWidthSlider) {
            config.flagWidth = value / 100.0f;
        }
        // The labels are refreshed from the config rather than the slider, so they show the
        // truncated stored percent.
        updatePercentLabels();
        previewView.invalidate();
    }

    public final void updatePercentLabels() {
        final Locale loc = Strings.defaultLocale();
        // The cast truncates, so 0.425 shows as 42%.
        outerWidthText.setText(String.format(loc, "%d%%", (int) (config.unlockWidth * 100.0f)));
        innerWidthText.setText(String.format(loc, "%d%%", (int) (config.clockWidth * 100.0f)));
        iconWidthText.setText(String.format(loc, "%d%%", (int) (config.flagWidth * 100.0f)));
    }

    public final void updateColorButtons() {
        ulcColorBtn.showColor(config.unlockColor);
        clcColorBtn.showColor(config.clockColor);
        flcColorBtn.showColor(config.flagColor);
        ibcColorBtn.showColor(config.indicatorBackgroundColor);
        itcColorBtn.showColor(config.itemTextColor);
    }

    /**
     * Chooses between the large and medium alignment label arrays in onCreate.
     */
    public boolean fullVersion;
    /**
     * Shared with previewView; every control writes into it and onPause saves it.
     */
    public WidgetCircleConfig config;
    public PreviewView previewView;
    public blColorBtn ulcColorBtn;
    public blColorBtn clcColorBtn;
    public blColorBtn flcColorBtn;
    public blColorBtn ibcColorBtn;
    public blColorBtn itcColorBtn;
    public Slider outerWidthSlider;
    public Slider innerWidthSlider;
    public Slider iconWidthSlider;
    public TextView outerWidthText;
    public TextView innerWidthText;
    public TextView iconWidthText;
    public Spinner styleSpinner;

    /**
     * Stays invalid unless the launching intent carries an id; onCreate and onPause both check it.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * One formatter is shared by all three width sliders for their value labels.
     */
    public final ConfigValue labelFormatter = new ConfigValue((byte) 3);
}
