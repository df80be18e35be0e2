package com.lorsaza.gphone.app2sd.group.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.Screens;
import com.lorsaza.gphone.app2sd.group.MyAppsDb;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SelectableItem;
import unnamed.UiUtils;

/**
 * The group editor, opened as the app opens it: a group gets two apps ticked in its list, and a
 * group added to the database meanwhile shows in its group list.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAppsOfGroupsWndTest {
    @Test
    public void aGroupGetsTwoApps() throws Exception {
        MyAppsDb.instance = null;
        Executors.newSingleThreadExecutor().submit(() -> {
            MyAppsDb.get().groupDao().insert(new SelectableItem("Work", true, false, 30, 0L));
            for (String pkg : new String[]{"org.example.mail", "org.example.notes", "org.example.game"}) {
                MyAppsDb.get().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO _pkg (pkg_name) VALUES (?)", new Object[]{pkg});
            }
        }).get();
        ManageAppGroupsWnd groups = Robolectric.buildActivity(ManageAppGroupsWnd.class).setup().get();
        UiUtils.startEditAppsOfGroups(groups);
        Intent opened = shadowOf(groups).getNextStartedActivity();
        EditAppsOfGroupsWnd wnd = Robolectric.buildActivity(EditAppsOfGroupsWnd.class, opened).setup().get();

        ListView list = (ListView) wnd.appsFragment.getView();
        Spinner groupSpinner = wnd.findViewById(R.id.add);
        Screens.idleUntil(() -> list.getCount() == 3 && wnd.getViewModel().getActiveGroupId() > 0, 5000);
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(2), 2, 0);

        Screens.idleUntil(() -> "Work (2)".equals(groupSpinner.getSelectedItem()), 5000);
        assertEquals("Work (2)", groupSpinner.getSelectedItem());
        assertEquals("org.example.game,org.example.notes", members());

        Executors.newSingleThreadExecutor().submit(() -> MyAppsDb.get().groupDao().insert(new SelectableItem("Home", true, false, 30, 0L))).get();
        Screens.idleUntil(() -> groupSpinner.getCount() == 2, 5000);
        assertEquals("Home (0)", groupSpinner.getItemAtPosition(1));
    }

    private static String members() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            SupportSQLiteDatabase db = MyAppsDb.get().getOpenHelper().getReadableDatabase();
            try (Cursor c = db.query("SELECT group_concat(pkg_name) FROM (SELECT p.pkg_name FROM _pkg_group pg "
                    + "JOIN _pkg p ON p.pid = pg.pid JOIN _group g ON g.gid = pg.gid WHERE g.group_name = 'Work' ORDER BY p.pkg_name)")) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }).get();
    }
}
