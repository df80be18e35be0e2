/*
 * Dialog for naming a new group or renaming an existing one, checking the name as it is typed.
 * onCreateDialog reads the "gid" and "on" arguments, picks the add or rename title from whether
 * "on" is present, and builds the dialog. onDialogReady then sets up the input (32-character
 * limit, text watcher, initial text), shows the keyboard and runs validateName once. validateName
 * rejects empty names, names with certain punctuation, and names that match an existing group
 * ignoring case, and it toggles the OK button to match. Views are reached through ViewDelegate
 * fields paired with propertyDelegates: index 0 for the layout, index 1 for the edit text.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.R;
import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import androidx.lifecycle.ViewModelLazy;

public final class GroupNameDialogFragment extends DialogFragmentBase
{
    public static final AppDbUpdateHelper lruCache = new AppDbUpdateHelper(12);
    public static final String TAG = GroupNameDialogFragment.class.getName();
    public long gid;
    /**
     * Null means add mode; otherwise it holds the current name of the group being renamed.
     */
    public String originalName;
    /**
     * Lazily resolves the GroupsViewModel whose groups list supplies the names used in the
     * duplicate check.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(ViewModelProvider.kClassOf(GroupsViewModel.class),
            new FragmentSupplier(this, 0),
            new FragmentSupplier(this, 2),
            new FragmentSupplier(this, 1));
    public final ViewDelegate textInputLayout = UtilityHelpers.createTypedModifier(this,
            2131296690);
    public final ViewDelegate nameEditText = UtilityHelpers.createTypedModifier(this,
            2131296689);
    /**
     * The order matters: code below uses index 0 for the text input layout and index 1 for the
     * name field.
     */
    public static final MarkerInterface[] propertyDelegates = new MarkerInterface[]{
            new ReflectedProperty(GroupNameDialogFragment.class, "m_vTextInputLayout", "getM_vTextInputLayout()Lcom/google/android/material/textfield/TextInputLayout;"),
            new ReflectedProperty(GroupNameDialogFragment.class, "m_edName", "getM_edName()Landroid/widget/EditText;")};

    public GroupNameDialogFragment()
    {
    }

    public final void validateName()
    {
        MarkerInterface[] delegates = GroupNameDialogFragment.propertyDelegates;
        MarkerInterface delegate = delegates[1];
        // The name is trimmed before any check, so input made only of spaces counts as empty.
        String name = StringUtils.trim((

                (EditText)(nameEditText.getValue(this, delegate))).getText().toString()).toString();
        String errorText;

        if (name.length() == 0)
        {
            errorText = getString(2131886764);
        }
        else if (Pattern.compile("[\\\\/\"',;]").matcher(name).find())
        {
            errorText = getString(2131886464, ", ; ' \" / \\");
        }
        else
        {
            String sName = originalName;
            List tags = EmptyLists.EMPTY;
            boolean duplicated = false;

            // In add mode, any case-insensitive match against an item's packageName is a
            // duplicate.
            if (sName == null)
            {
                List current = (List)((GroupsViewModel)viewModel.getValue()).groups.getValue();
                Iterator iterate = (current != null ? current : tags).iterator();
                while (iterate.hasNext())
                {
                    if (name.equalsIgnoreCase(((SelectableItem)iterate.next()).packageName))
                    {
                        duplicated = true;
                        break;
                    }
                }
            }
            else
            {
                // In rename mode the loop stops at the first match, so only that match is compared
                // with originalName.
                List current = (List)((GroupsViewModel)viewModel.getValue()).groups.getValue();
                Iterator iterate = (current != null ? current : tags).iterator();
                while (iterate.hasNext())
                {
                    if (name.equalsIgnoreCase(((SelectableItem)iterate.next()).packageName))
                    {
                        // 与原名相同(忽略大小写)时不算重名
                        duplicated = !MiscUtils.equalsIgnoreCaseLocale(originalName, name, true);
                        break;
                    }
                }
            }
            errorText = duplicated ? getString(2131886749) : null;
        }

        // The positive button can be null before the dialog is shown; once it exists, it is
        // enabled only when there is no error.
        View button = positiveButton;
        if (button != null)
        {
            button.setEnabled(errorText == null);
        }
        MarkerInterface delegate_0 = delegates[0];
        ((TextInputLayout)(textInputLayout.getValue(this, delegate_0)))
                .setError(errorText);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Context context = requireContext();

        // Without arguments, gid stays 0 and originalName stays null, so the dialog opens in add
        // mode.
        BaseBundle arguments = this.arguments;
        if (arguments != null)
        {
            gid = arguments.getLong("gid");
            originalName = arguments.getString("on");
        }

        View inflated = LayoutInflater.from(context)
                .inflate(R.layout.group_name_dialog_layout, null, false);
        Dialog dialog = DialogBuilders.create(context)
                .setTitle(originalName == null ? R.string.bl_group_add : R.string.dialog_title_rename_group)
                .setView(inflated)
                .setPositiveButton(android.R.string.ok, new ClickAction(this, (byte) 1))
                .setNegativeButton(android.R.string.cancel, null).build();

        Window window = dialog.getWindow();
        if (window != null)
        {
            // Asks for the soft keyboard to be shown whenever the dialog window has focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        return dialog;
    }


    @Override
    public final void onDialogReady()
    {
        MarkerInterface[] delegates = GroupNameDialogFragment.propertyDelegates;
        MarkerInterface delegate = delegates[0];
        TextInputLayout textInputLayout = ((TextInputLayout)(this.textInputLayout
                .getValue(this, delegate)));
        textInputLayout.setHint(getString(2131886239));
        // The counter limit of 32 matches the LengthFilter below, so the counter can never show
        // more than its maximum.
        textInputLayout.setCounterMaxLength(32);
        delegate = delegates[1];
        EditText editText = ((EditText)(this.nameEditText.getValue(this, delegate)));
        InputFilter[] filterArray = new InputFilter.LengthFilter[1];
        InputFilter.LengthFilter checkFilter = new InputFilter.LengthFilter(32);
        filterArray[0] = checkFilter;
        editText.setFilters(filterArray);
        editText.addTextChangedListener(new FieldTextWatcher(2, this));
        // In add mode this sets null, which TextView treats as empty text, so the validation below
        // disables OK at the start.
        editText.setText(originalName);
        FragmentActivity activity = requireActivity();
        // Focus and the keyboard need the field attached to a window; if it isn't attached yet,
        // AttachListener handles it once it is.
        if (editText.isAttachedToWindow())
        {
            if (editText.requestFocus())
            {
                // 按系统版本选择兼容实现来弹出软键盘
                Window window = activity.getWindow();
                SoftKeyboardController controller = new SoftKeyboardController(editText);
                // The keyboard controller is picked by API level: 35, 30, 26, or the fallback
                // below those.
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(window, controller)
                        : sdk >= 30 ? new InsetsControllerApi30(window, controller)
                        : sdk >= 26 ? new InsetsControllerApi26(window, controller)
                        : new InsetsControllerApi20(window, controller))
                        .showKeyboard();
            }
        }
        else
        {
            editText.addOnAttachStateChangeListener(new AttachListener(editText, editText, activity, 0));
        }
        // Runs once at the start so the OK button and error text match the initial name before any
        // typing.
        this.validateName();
    }
}
