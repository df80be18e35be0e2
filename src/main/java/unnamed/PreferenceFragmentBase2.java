/*
 * Preference fragment base that inflates an XML preference tree and can open directly on a nested
 * screen. onCreate reads the requested screen key from the host activity's intent.
 * inflatePreferences builds the tree in batch mode, then shows the nested PreferenceScreen named
 * by that extra or by rootKey. onViewCreated applies edge insets to the list and sets the title
 * again for the saved nested screen. currentScreenKey carries the choice between these steps and
 * is cleared when it no longer names a screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.coroutines.Continuation;

public abstract class PreferenceFragmentBase2 extends PreferenceDialogHandler {
    /**
     * Key of the nested screen being shown, or null while the root is shown.
     */
    public String currentScreenKey;

    /**
     * Needs the preference manager, so it must be called after super.onCreate; otherwise it fails
     * through Assertions.fail.
     */
    public final void inflatePreferences(int xmlResId, String rootKey) {
        PreferenceHelper manager = this.preferenceManager;
        if (manager != null) {
            Context context = requireContext();
            PreferenceScreen oldScreen = this.preferenceManager.screen;
            // Batch mode is switched on before inflation; afterwards any collected batchEditor
            // edits are applied once and the mode is switched off.
            manager.batchMode = true;
            PreferenceInflater inflater = new PreferenceInflater(context, manager);
            XmlResourceParser parser = context.getResources().getXml(xmlResId);
            PreferenceGroup p;
            try {
                // The parser is closed even when inflation throws.
                p = inflater.inflate(parser, oldScreen);
            } finally {
                parser.close();
            }
            // The XML root must be a PreferenceScreen; any other root type throws
            // ClassCastException here.
            PreferenceScreen newRoot = (PreferenceScreen) p;
            newRoot.爞(manager);
            SharedPreferences.Editor editor = manager.batchEditor;
            if (editor != null) {
                editor.apply();
            }
            manager.batchMode = false;
            setPreferenceScreen(newRoot);
            Activity activity = getHostActivity();
            if (activity != null) {
                String key = PreferenceExtras.EXTRA_SCREEN_KEY;
                Intent intent = activity.getIntent();
                Bundle extras = intent == null ? null : intent.getExtras();
                // The intent extra wins over rootKey; for example, with no extra and rootKey
                // "advanced", the screen keyed "advanced" is opened.
                String key2 = extras != null ? extras.getString(PreferenceExtras.EXTRA_SCREEN_KEY) : null;
                if (key2 == null) {
                    key2 = rootKey;
                }
                if (key2 != null) {
                    PreferenceHelper helper = this.preferenceManager;
                    Preference preference = helper == null ? null : helper.findPreference(key2);
                    // A key that names no preference, or a preference that is not a screen, leaves
                    // the root shown and currentScreenKey unchanged.
                    if (preference instanceof PreferenceScreen) {
                        this.currentScreenKey = key2;
                        PreferenceScreen nestedScreen = (PreferenceScreen) preference;
                        nestedScreen.ス();
                        nestedScreen.鶻 = null;
                        nestedScreen.ڭ();
                        setPreferenceScreen(nestedScreen);
                        activity.setTitle(nestedScreen.گ);
                    }
                }
            }
        } else {
            Assertions.fail("This should be called after super.onCreate.");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity();
        RecyclerView recyclerView = listView;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        EdgeInsetsApplier applier = new EdgeInsetsApplier(3, recyclerView, true);
        AppCacheContinuation appCacheContinuation = new AppCacheContinuation(this, applier, (Continuation) null, 15);
        // The inset work is launched only once the view lifecycle reaches at least STARTED.
        LifecycleScope.launchWhenAtLeast(lifecycleOwner, LifecycleState.STARTED, appCacheContinuation);
        // When the view is recreated, the title comes back from the saved key; a key that no
        // longer names a screen is dropped, so the root is assumed.
        if (this.currentScreenKey != null) {
            PreferenceHelper helper = this.preferenceManager;
            Preference pref = helper != null ? helper.findPreference(this.currentScreenKey) : null;
            if (pref instanceof PreferenceScreen) {
                requireActivity().setTitle(((PreferenceScreen) pref).گ);
            } else {
                this.currentScreenKey = null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = PreferenceExtras.EXTRA_SCREEN_KEY;
        Activity activity = getHostActivity();
        Intent intent = activity == null ? null : activity.getIntent();
        Bundle global = intent == null ? null : intent.getExtras();
        // Stays null when there is no host activity, no intent or no extras.
        this.currentScreenKey = global != null ? global.getString(PreferenceExtras.EXTRA_SCREEN_KEY) : null;
    }
}
