/*
 * Builds a settings screen: onCreate inflates one of two layouts depending on the theme, adds
 * toolbar padding when the navigation bar is transparent, turns on the up button and attaches a
 * single SettingsFragment. Views are resolved on demand through lazy lookups, so they are only
 * read after setContentView has run.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.os.Bundle;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.base.widget.blGrayableLinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SettingsHostActivity extends blBaseGgFrgWnd {
    public static final ArrayList registry = new ArrayList();
    /**
     * Each lookup runs on first getValue, not at construction, when no layout exists yet.
     */
    public final kotlin.Lazy contentLayout = ArrayUtils.lazy(3, new ViewLookup(this, 2131296410));
    public final kotlin.Lazy toolbarView = ArrayUtils.lazy(3, new ViewLookup(this, 2131296409));
    public final kotlin.Lazy footerView = ArrayUtils.lazy(3, new ViewLookup(this, R.id.footer));

    @Override
    public final AdManager CreateAdManager() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object obj;
        super.onCreate(savedInstanceState);
        // The Material Design 3 theme gets its own layout, and the lazy view lookups read from
        // whichever one is inflated here.
        setContentView(IsMaterialDesign3Theme() ? R.layout.bl_settings_wnd_v2 : R.layout.bl_settings_wnd);
        if (ShowTransparentNavigationBar(requireView(R.id.root), null)) {
            final blGrayableLinearLayout linearLayout = getContentLayout();
            final EdgeInsetsApplier behavior = new EdgeInsetsApplier(3, linearLayout, false);

            // Add the padding only if no ToolbarPadding is registered yet
            Iterator it = m_oAddExtraSpaces.iterator();
            // Linear search for an already registered ToolbarPadding. obj ends as null when the
            // list is empty or holds none.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it.next();
                    if (((NavigationBarHelper) obj) instanceof ToolbarPadding) {
                        break;
                    }
                }
            }

            ToolbarPadding toolbarPadding = (ToolbarPadding) obj;
            // Adding only when absent keeps the padding from being applied twice.
            if (toolbarPadding == null) {
                m_oAddExtraSpaces.add(new ToolbarPadding(behavior));
            }
        }
        SetSupportActionBar(2131297868);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        String str = SettingsFragment.TAG;

        // The lookup by tag skips creation when the fragment manager already holds a
        // SettingsFragment, for example one restored from saved state, so no duplicate is stacked.
        if (!(supportFragmentManager.findFragmentByTag(str) instanceof SettingsFragment)) {
            SettingsFragment settingsFragment = new SettingsFragment();
            FragmentTransactionRecord transaction = new FragmentTransactionRecord(supportFragmentManager);
            transaction.addOperation(2131296615, settingsFragment, str, 1);
            FragmentUtil.commitSafely(this, transaction);
        }

        // ViewClickHandler kind 8 and SuspendTask kind 3: their bodies are nowhere in the tree
        // getContentLayout().setOnClickListener(new ViewClickHandler(8, this));
        // AdSizeFactory.launch(LifecycleScope.getLifecycleScope(this), null, 0, new SuspendTask(this, null, 3), 3);
    }

    /**
     * Must be called after setContentView, because the first call performs the view lookup.
     */
    public final blGrayableLinearLayout getContentLayout() {
        return (blGrayableLinearLayout) this.contentLayout.getValue();
    }
}
