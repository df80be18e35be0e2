package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.Cursor;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;
import com.lorsaza.gphone.app2sd.group.ui.EditAppsOfGroupsWnd;

import java.util.ArrayList;
import java.util.List;

/**
 * The app list section that the dashboard (while archiving is available), the size history, the
 * groups window and the group editor windows add under TAG. The group editor reads DEFAULT_ID,
 * which the tree sets nowhere, so it is 0. In the group editor it lists the apps of the app
 * database (those whose package name holds filterText), each ticked while it is in the editor's
 * active group; a tap puts the app in that group or takes it out. The tree holds nothing of its
 * content for the other windows, so there it shows no view.
 */
public final class AppListFragment extends SelectableAppListFragment {
    public static final String TAG = AppListFragment.class.getName();
    public static final int DEFAULT_ID = 0;

    /** The extra the groups window was launched with, handed on to its list. */
    public String launchExtra;

    public ListView listView;
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!(getActivity() instanceof EditAppsOfGroupsWnd)) {
            return null;
        }
        listView = new ListView(inflater.getContext());
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> setMember(adapter.getItem(position), listView.isItemChecked(position)));
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each load of the active group's packages redraws the list and its ticks.
        getManager().getSessionFlow().observe(getViewLifecycleOwner(), members -> showApps());
    }

    /** The group editor's GroupManager. */
    public GroupManager getManager() {
        return ((EditAppsOfGroupsWnd) requireActivity()).getViewModel();
    }

    /** Loads the group editor's groups and the active group's apps again (a pull on its refresh layout). */
    public void refresh() {
        if (listView != null) {
            getManager().onStart();
        }
    }

    /** Lists the database's packages (away from the main thread) and ticks the active group's. */
    public void showApps() {
        final String filter = filterText == null ? "" : filterText;
        new Thread(() -> {
            final List<String> names = new ArrayList<>();
            final SupportSQLiteDatabase db = MyAppsDb.get().getOpenHelper().getReadableDatabase();
            try (Cursor cursor = db.query("SELECT pkg_name FROM _pkg WHERE instr(pkg_name, ?) > 0 ORDER BY pkg_name", new Object[]{filter})) {
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(0));
                }
            }
            final ListView list = listView;
            list.post(() -> {
                if (list != listView) {
                    return;
                }
                adapter.clear();
                adapter.addAll(names);
                final List members = getManager().getGroups();
                for (int i = 0; i < names.size(); i++) {
                    list.setItemChecked(i, members.contains(names.get(i)));
                }
            });
        }).start();
    }

    /**
     * Puts the app in the active group or takes it out, then the groups are loaded again, after a
     * load already running (it may have read the tables before the change). While no group is
     * active (no group has the active id), nothing is added.
     */
    public void setMember(String pkgName, boolean member) {
        final GroupManager manager = getManager();
        final long gid = manager.getActiveGroupId();
        new Thread(() -> {
            final SupportSQLiteDatabase db = MyAppsDb.get().getOpenHelper().getWritableDatabase();
            if (member) {
                db.execSQL("INSERT OR IGNORE INTO _pkg_group (pid, gid) SELECT p.pid, g.gid FROM _pkg p, _group g WHERE p.pkg_name = ? AND g.gid = ?",
                        new Object[]{pkgName, gid});
            } else {
                db.execSQL("DELETE FROM _pkg_group WHERE gid = ? AND pid IN (SELECT pid FROM _pkg WHERE pkg_name = ?)", new Object[]{gid, pkgName});
            }
            manager.refresh();
        }).start();
    }
}
