package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.group.MyAppsDb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The groups window's add button opens the group name dialog: an empty name and a name in use (in
 * any case) are refused, and OK with a new name stores the group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupNameDialogFragmentTest {
    @Before
    public void freshDatabase() {
        // the database is a process-wide singleton: each test opens its own
        MyAppsDb.instance = null;
    }

    @Test
    public void addButtonAddsANewNameOnly() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        AlertDialog dialog = openAddDialog(activity);
        EditText name = dialog.findViewById(R.id.group_name_edit);
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(ok.isEnabled());
        name.setText("Work");
        assertTrue(ok.isEnabled());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Work"), waitForGroups(1));

        // the window's model now holds "Work": the same name in another case is refused
        dialog = openAddDialog(activity);
        ((EditText) dialog.findViewById(R.id.group_name_edit)).setText("WORK");
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
    }

    private static AlertDialog openAddDialog(FragmentActivity activity) {
        new ClickAction(activity, (byte) 4).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        GroupNameDialogFragment fragment = (GroupNameDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(GroupNameDialogFragment.TAG);
        return (AlertDialog) fragment.getDialog();
    }

    /** The stored group names once there are count of them (the model writes on its IO dispatcher). */
    private static List<String> waitForGroups(int count) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 100 && names.size() < count; i++) {
            Thread.sleep(50);
            names = Executors.newSingleThreadExecutor().submit(() -> {
                List<String> found = new ArrayList<>();
                for (Object group : MyAppsDb.get().groupDao().getAll()) {
                    found.add(((SelectableItem) group).label);
                }
                return found;
            }).get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return names;
    }
}
