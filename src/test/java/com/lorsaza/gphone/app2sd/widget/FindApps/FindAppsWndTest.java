package com.lorsaza.gphone.app2sd.widget.FindApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.lorsaza.gphone.app2sd.Screens;

import unnamed.FindAppsAdapter;

/**
 * The find-apps window opens with its fragment in the main window: the search field, the group
 * spinner (no group stored, so none chosen) and the list; with pro not unlocked it opens no
 * licence window.
 */
@RunWith(RobolectricTestRunner.class)
public class FindAppsWndTest {
    @Test
    public void showsTheFindAppsFragment() throws Exception {
        FindAppsWnd wnd = Robolectric.buildActivity(FindAppsWnd.class, new Intent().putExtra("init_txt", "cal"))
                .setup().get();

        assertTrue(wnd.getSupportFragmentManager().findFragmentById(R.id.find_apps_frg) instanceof FindAppsFrg);
        assertNotNull(wnd.findViewById(R.id.the_main_window));
        assertTrue(wnd.findViewById(FindAppsFrg.rvListId) instanceof RecyclerView);
        assertTrue(wnd.findViewById(R.id.sv_search) instanceof SearchView);
        Spinner group = wnd.findViewById(R.id.sp_group);
        assertEquals(AdapterView.INVALID_POSITION, group.getSelectedItemPosition());
        assertNull(Shadows.shadowOf(wnd).getNextStartedActivity());
    }

    /** Typing "cal" lists the two installed apps whose names hold it, and no other. */
    @Test
    public void listsTheAppsMatchingTheQuery() throws Exception {
        for (String name : new String[]{"Calculator", "Calendar", "Notes"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "org.example." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            Shadows.shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(info);
        }
        FindAppsWnd wnd = Robolectric.buildActivity(FindAppsWnd.class).setup().get();
        RecyclerView list = wnd.findViewById(FindAppsFrg.rvListId);

        ((SearchView) wnd.findViewById(R.id.sv_search)).setQuery("cal", false);
        FindAppsAdapter adapter = (FindAppsAdapter) list.getAdapter();
        Screens.idleUntil(() -> adapter.getItemCount() == 2, 5000);

        assertEquals("Calculator", adapter.getItems().get(0).getLabel());
        assertEquals("Calendar", adapter.getItems().get(1).getLabel());
    }
}
