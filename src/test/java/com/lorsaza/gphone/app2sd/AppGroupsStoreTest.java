package com.lorsaza.gphone.app2sd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.GroupDao;
import unnamed.SelectableItem;

/** App groups are kept in the database: two new groups are listed, and a rename is stored. */
@RunWith(RobolectricTestRunner.class)
public class AppGroupsStoreTest {
    @Before
    public void freshDatabase() {
        // the database is a process-wide singleton: each test opens its own
        MyAppsDb.instance = null;
    }

    @Test
    public void groupsAreAddedListedAndRenamed() throws Exception {
        // The database is not used on the main thread, as the app's callers do.
        Executors.newSingleThreadExecutor().submit(AppGroupsStoreTest::addListAndRename).get();
    }

    private static Void addListAndRename() {
        GroupDao dao = MyAppsDb.get().groupDao();
        long work = dao.insert(new SelectableItem("Work", true, false, 30, 0L));
        long games = dao.insert(new SelectableItem("Games", true, false, 30, 0L));

        dao.update(new SelectableItem("Play", true, false, 30, games));

        List<String> names = new ArrayList<>();
        for (Object group : dao.getAll()) {
            names.add(((SelectableItem) group).label);
        }
        assertEquals(List.of("Work", "Play"), names);
        assertEquals("Play", dao.findById(games).label);
        assertNull(dao.findById(work + games + 1));
        return null;
    }
}
