package com.lorsaza.gphone.app2sd.widget.FindApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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
}
