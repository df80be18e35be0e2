package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.app2sd.R;

/**
 * A click handler of a window, by kind (4: the add button of the group-management window; 1: the
 * OK button of the group name dialog).
 */
public final class ClickAction implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Object target;
    public final byte kind;

    public ClickAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 4, the group-management window's add button: the group name dialog with no
        // original name, whose OK adds the group. The other kinds' bodies are nowhere in the tree.
        if (kind == 4) {
            FragmentActivity activity = (FragmentActivity) target;
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm.findFragmentByTag(GroupNameDialogFragment.TAG) == null) {
                DialogHelper.showDialog(activity, new GroupNameDialogFragment(), fm, GroupNameDialogFragment.TAG);
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 1, the group name dialog's OK: the dialog has already validated the trimmed name
        // (its OK is enabled only then). Its arguments hold the group's id "gid" and, for a
        // rename, its original name "on". The other kinds' bodies are nowhere in the tree.
        if (kind != 1) {
            return;
        }
        DialogFragmentBase fragment = (DialogFragmentBase) target;
        EditText nameEdit = ((Dialog) dialog).findViewById(R.id.group_name_edit);
        String name = StringUtils.trim(nameEdit.getText().toString());
        Bundle arguments = fragment.arguments;
        long gid = arguments != null ? arguments.getLong("gid") : 0L;
        String originalName = arguments != null ? arguments.getString("on") : null;
        new androidx.lifecycle.ViewModelProvider(fragment.requireActivity()).get(GroupsViewModel.class)
                .saveGroup(gid, originalName, name);
    }
}
