package com.lorsaza.gphone.app2sd.group.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.Screens;
import com.lorsaza.gphone.app2sd.group.MyAppsDb;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CsvWriter;
import unnamed.GroupListAdapter;
import unnamed.GroupNameDialogFragment;
import unnamed.SelectableItem;

/** The app groups windows: a group is made with the add button, and a saved group list is imported. */
@RunWith(RobolectricTestRunner.class)
public class AppGroupsWndTest {
    @Before
    public void freshDatabase() {
        MyAppsDb.instance = null;
    }

    @Test
    public void addButtonMakesAGroup() throws Exception {
        ManageAppGroupsWnd wnd = Robolectric.buildActivity(ManageAppGroupsWnd.class).setup().get();
        wnd.findViewById(R.id.manage_groups_add).performClick();
        Screens.idleUntil(() -> wnd.getSupportFragmentManager().findFragmentByTag(GroupNameDialogFragment.TAG) != null, 2000);
        AlertDialog dialog = (AlertDialog) ((GroupNameDialogFragment) wnd.getSupportFragmentManager()
                .findFragmentByTag(GroupNameDialogFragment.TAG)).getDialog();
        ((EditText) dialog.findViewById(R.id.group_name_edit)).setText("Work");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        GroupListAdapter adapter = (GroupListAdapter) ((RecyclerView) wnd.findViewById(R.id.rv_list)).getAdapter();
        Screens.idleUntil(() -> adapter.getItemCount() == 1, 5000);
        assertEquals("Work", ((SelectableItem) adapter.items.get(0)).label);
    }

    @Test
    public void pickedExportIsImported() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Executors.newSingleThreadExecutor().submit(() -> MyAppsDb.get().getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO _pkg (pkg_name) VALUES (?)", new Object[]{"org.example.notes"})).get();
        File backup = new File(new File(app.getExternalFilesDir(null).getParentFile(), "export"), "20250101_120000");
        backup.mkdirs();
        CsvWriter csv = new CsvWriter(new FileWriter(new File(backup, "app_group.csv")));
        csv.writeRow(new String[]{"version=1"});
        csv.writeRow(new String[]{"pkg_name", "group_name"});
        csv.writeRow(new String[]{"org.example.notes", "Office"});
        csv.close();

        AppGroupsImportWnd wnd = Robolectric.buildActivity(AppGroupsImportWnd.class).setup().get();
        RecyclerView list = (RecyclerView) wnd.recyclerView.getValue();
        Screens.idleUntil(() -> list.getChildCount() == 1, 5000);
        list.getChildAt(0).performClick();

        Screens.idleUntil(() -> "org.example.notes/Office".equals(member()), 5000);
        assertEquals("org.example.notes/Office", member());
    }

    /** The first (package, group) row of the database, or null. */
    private static String member() {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> {
                SupportSQLiteDatabase db = MyAppsDb.get().getOpenHelper().getReadableDatabase();
                try (Cursor c = db.query("SELECT p.pkg_name, g.group_name FROM _pkg_group pg JOIN _pkg p ON p.pid = pg.pid "
                        + "JOIN _group g ON g.gid = pg.gid")) {
                    return c.moveToFirst() ? c.getString(0) + "/" + c.getString(1) : null;
                }
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
