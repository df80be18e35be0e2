package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.group.MyAppsDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The main windows' drawer lists the window's visible drawer items and, under the groups item, the
 * app groups of the database; a click on an item reaches the window's onDrawerMenuItemSelected.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {
    @Before
    public void freshDatabase() {
        // the database is a process-wide singleton: each test opens its own
        MyAppsDb.instance = null;
    }

    public static class Wnd extends BaseNavigationDrawerActivity {
        public MenuItem selected;

        @Override
        public AdManager CreateAdManager() {
            return new AdManager();
        }

        @Override
        public void inflateDrawerMenu(MenuInflater menuInflater, MenuBuilder menu) {
            menu.add(0, 1, 0, "Move apps");
            menu.add(0, 2, 0, "Archived apps");
            menu.addSubMenu(0, R.id.nv_main_menu, 0, "App groups");
        }

        @Override
        public boolean onPrepareDrawerMenu(Menu menu) {
            menu.findItem(2).setVisible(false);
            return true;
        }

        @Override
        public boolean onDrawerMenuItemSelected(MenuItem item) {
            selected = item;
            return true;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new TextView(this));
        }
    }

    @Test
    public void listsItemsAndGroups() throws Exception {
        // Room refuses the main thread.
        Thread insert = new Thread(() -> MyAppsDb.get().groupDao().insert(new SelectableItem("Games", true, false, 0, 0)));
        insert.start();
        insert.join();
        Wnd wnd = Robolectric.buildActivity(Wnd.class).setup().get();
        RecyclerView list = wnd.getRecyclerView();
        // header, Move apps, App groups, Games (the groups are read in the background)
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 4; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.getChildAt(1).performClick();
        assertEquals(1, wnd.selected.getItemId());
        list.getChildAt(3).performClick();
        assertEquals(R.id.nv_main_menu, wnd.selected.getGroupId());
        assertEquals("Games", wnd.selected.getTitle().toString());
    }
}
