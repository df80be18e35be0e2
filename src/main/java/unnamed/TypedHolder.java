package unnamed;

// The ads SDK (ads_mobile_sdk) is not served: the ad roles below stay as comments.
//import ads_mobile_sdk.bw2;
//import ads_mobile_sdk.cf4;
//import ads_mobile_sdk.vx2;
//import ads_mobile_sdk.xb3;
//import ads_mobile_sdk.z24;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

//import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.frg.AppListFragment;
import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchForceStopAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchHideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchShowAppInfoWnd;
import com.lorsaza.gphone.app2sd.wnd.ClearAppsCacheWnd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParserException;
import kotlin.Unit;

/**
 * Multi-purpose holder. What ref and count mean depends on kind, and each constructor sets kind to
 * match. Kind 0 holds dialog params with the theme in count. Kinds 1 and 3 and the default case
 * back the action-mode callbacks. Kind 2 is a char buffer with its used length in count. Kind 7
 * holds a database holder and kind 8 a state set. Methods cast ref without checking kind, so
 * calling one on a holder of another kind throws ClassCastException.
 */
// AdLoader/AdController are the ad roles (commented below); ActionModeCallback is appcompat's ActionMode.Callback.
//public class TypedHolder implements AdLoader, AdController, ActionModeCallback
public class TypedHolder implements ActionMode.Callback
{
    public byte kind;
    public Object ref;
    public int count;

    public TypedHolder()
    {
        kind = 10;
        int[] seeds = { 1456748696, 880888404, 1260713457, 887687725, 23629883, -1775802860, 421825361, 1244453596,
                196095815 };
        int remainder = seeds[7] % seeds[8];
        ref = new ArrayList<>();
        count = 0;
    }

    public TypedHolder(byte kind)
    {
        this.kind = kind;
    }

    // Kind 5's Subject is nowhere in the tree, and nothing constructs this kind.
//    public TypedHolder(int count, Subject subject)
//    {
//        kind = 5;
//        this.count = count;
//        ref = subject;
//    }

    // Kind 0 is appcompat's AlertDialog.Builder (callers use androidx.appcompat.app.AlertDialog.Builder): its AppAlertDialog/DialogController are nowhere in the tree.
//    public TypedHolder(Context context)
//    {
//        this(context, AppAlertDialog.resolveDialogTheme(context, 0));
//    }

    /**
     * count keeps the theme argument as given. The context wrapper uses the resolved theme.
     * create() passes count on to AppAlertDialog.
     */
    // (kind 0, see the dialog constructor above)
//    public TypedHolder(Context context, int theme)
//    {
//        kind = 0;
//        ref = new AlertParams(new ContextThemeWrapper(context, AppAlertDialog.resolveDialogTheme(context, theme)));
//        count = theme;
//    }

    /**
     * Reads a StateSet element. count starts at -1 and takes the resource id of styleable index 0
     * when it is present. Event 2 is START_TAG, 3 is END_TAG and 1 is END_DOCUMENT, so parsing
     * stops at the closing StateSet tag or at the end of input.
     */
    // Kind 8 is a constraint-layout StateSet: StateSetNode, VariantNode, Styleable are nowhere in the tree.
//    public TypedHolder(Context context, XmlResourceParser parser)
//    {
//        kind = 8;
//        count = -1;
//        ref = new SparseArray<StateSetNode>();
//        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleable.STATE_SET);
//        int indexCount = array.getIndexCount();
//
//        for(int ii = 0 ; ii < indexCount ; ii++)
//        {
//            int index = array.getIndex(ii);
//
//            if(index == 0)
//            {
//                count = array.getResourceId(index, count);
//            }
//        }
//
//        // Styled attributes must be recycled. The parser itself stays usable afterwards.
//        array.recycle();
//
//        try
//        {
//            StateSetNode state = null;
//
//            for(int eventType = parser.getEventType() ; eventType != 1 ; eventType = parser.next())
//            {
//                if(eventType != 2)
//                {
//                    if(eventType == 3 && "StateSet".equals(parser.getName()))
//                    {
//                        return;
//                    }
//                }
//                else
//                {
//                    String name = parser.getName();
//
//                    switch(name)
//                    {
//                        case "State":
//                            state = new StateSetNode(context, parser);
//                            ((SparseArray<StateSetNode>)ref).put(state.id, state);
//                            break;
//
//                        case "Variant":
//                            VariantNode variant = new VariantNode(context, parser);
//
//                            // A Variant that appears before any State is parsed and discarded.
//                            if(state != null)
//                            {
//                                state.variants.add(variant);
//                            }
//                            break;
//
//                        default:
//                            break;
//                    }
//                }
//            }
//        }
//        catch(XmlPullParserException | IOException e)
//        {
//            // a malformed state set keeps whatever was parsed so far
//        }
//    }

    /**
     * Rejects a null result before storing it.
     */
    public TypedHolder(ConnectionResult result, int count)
    {
        kind = 14;
        Checks.checkNotNull(result);
        ref = result;
        this.count = count;
    }

    public TypedHolder(Fragment owner, byte kind)
    {
        this.kind = kind;
        ref = owner;
        count = 0;
    }

    // Kind 1 holds the group editor's list, but nothing constructs it: SelectableAppListFragment holds none of the
    // selection and action-mode members its branches call (setAllSelected, setActionMode, getMenuRes,
    // onActionModeCreated/Destroyed, onMenuItemSelected, onPrepareMenu, getHostActivity), so those stay comments; the
    // list's ticks there are group membership, not a selection.
    public TypedHolder(SelectableAppListFragment listFragment)
    {
        kind = 1;
        ref = listFragment;
    }

    /**
     * Flattens the menu one level deep. Each top-level item is followed by the items of its direct
     * submenu, and deeper submenus are not visited. count always equals the array length. A null
     * menu gives an empty array with count 0.
     */
    public TypedHolder(Menu menu)
    {
        kind = 13;

        if(menu == null)
        {
            count = 0;
            ref = new MenuItem[0];
        }
        else
        {
            ArrayList<MenuItem> items = new ArrayList<>();
            int size = menu.size();
            int total = 0;

            for(int ii = 0 ; ii < size ; ii++)
            {
                MenuItem item = menu.getItem(ii);
                items.add(item);
                total++;
                Menu subMenu = item.getSubMenu();

                if(subMenu != null)
                {
                    int subSize = subMenu.size();

                    for(int jj = 0 ; jj < subSize ; jj++)
                    {
                        items.add(subMenu.getItem(jj));
                        total++;
                    }
                }
            }

            count = total;
            ref = items.toArray(new MenuItem[0]);
        }
    }

    // Kind 7 is Room's open-helper callback: DatabaseHolder, SupportDatabase, ItemRequest, RoomOpenDelegate are nowhere in the tree.
//    public TypedHolder(DatabaseHolder r, int count)
//    {
//        kind = 7;
//
//        ref = r;
//        kind = 7;
//        this.count = count;
//    }

    public TypedHolder(Object o, int count, byte kind)
    {
        this.kind = kind;
        ref = o;
        this.count = count;
    }

    /**
     * Deletes the database file plus SQLite's side files. ":memory:" in any case has no file and
     * is skipped, and so is a path that is empty after trimming. A null path throws
     * NullPointerException.
     */
    public static void deleteDatabaseFile(String path)
    {
        if(!path.equalsIgnoreCase(":memory:"))
        {
            // trim surrounding blanks before checking the path is non-empty
            int end = path.length() - 1;
            int start = 0;
            boolean startFound = false;

            while(start <= end)
            {
                // Characters at or below the space (32) count as blank, as in String.trim. For "
                // a.db " the loop ends with start 2 and end 5, giving "a.db". An all-blank path
                // ends with start past end and an empty result.
                boolean blank = Character.compare(path.charAt(!startFound ? start : end), (char)32) <= 0;

                if(!startFound)
                {
                    if(!blank)
                    {
                        startFound = true;
                        continue;
                    }

                    start++;
                    continue;
                }

                if(!blank)
                {
                    break;
                }

                end--;
            }

            if(path.subSequence(start, end + 1).toString().length() != 0)
            {
                try
                {
                    // The untrimmed path is passed on; trimming only decides whether to delete.
                    SQLiteDatabase.deleteDatabase(new File(path));
                }
                catch(Exception e)
                {
                    // deletion is best effort
                }
            }
        }
    }

    /**
     * Maps index into a position within [0, count). Anything outside throws IndexOutOfRange, and
     * any Throwable is rethrown unchecked.
     */
    // The ads SDK queue (cf4 items) and its IndexOutOfRange/mix are nowhere in the tree.
//    public final int toIndex(long index)
//    {
//        try
//        {
//            int[] seeds = { 284327308, 69387404, 1742179104, -265271604, -161701040, 2146454466, 74253381,
//                    2085308422, 531900034 };
//            int s0 = seeds[0];
//            int s1 = seeds[1];
//            int s2 = seeds[2];
//            int s3 = seeds[3];
//            int s4 = seeds[4];
//            int s5 = seeds[5];
//            int s6 = seeds[6];
//            int s7 = seeds[7];
//            int s8 = seeds[8];
//            int n_index = MiscUtilsKt.mix(~s0 & s1 | s2, s0 & s3 | s4, s5, s6) ^ s7 % s8;
//            long[] longSeeds = { 1460674641L, 2060714627L, 539052386L, -621542783L, -1591135126L, 683661338L,
//                    7329370L, 543906158L, 339335164L };
//            long l0 = longSeeds[0];
//            long n_index2 = (~l0 & longSeeds[1] | longSeeds[2]) + (l0 & longSeeds[3] | longSeeds[4]) - longSeeds[5]
//                    + longSeeds[6] ^ longSeeds[7] % longSeeds[8];
//            long n_index3;
//
//            if(index >= 0L)
//            {
//                n_index3 = count + n_index - index;
//            }
//            else
//            {
//                n_index3 = n_index2 + -index;
//            }
//
//            if(n_index3 < 0L || n_index3 >= count)
//            {
//                throw new IndexOutOfRange();
//            }
//
//            return (int)n_index3;
//        }
//        catch(Throwable thrown)
//        {
//            throw rethrowUnchecked(thrown);
//        }
//    }

    // (see above)
//    public final cf4 poll()
//    {
//        try
//        {
//            int[] data = { 1974571475, 1487029475, 561248348, -629135701, -1509727396, 1269354665, 10882437,
//                    1967632854, 1245466382 };
//            int d0 = data[0];
//            int d1 = data[1];
//            int d2 = data[2];
//            int d3 = data[3];
//            int d4 = data[4];
//            int d5 = data[5];
//            int d6 = data[6];
//            int d7 = data[7];
//            int d8 = data[8];
//            int n_size = MiscUtilsKt.mix(~d0 & d1 | d2, d0 & d3 | d4, d5, d6) ^ d7 % d8;
//            int size = count;
//
//            // An empty holder throws before the list is touched.
//            if(size <= 0)
//            {
//                throw new IndexOutOfRange();
//            }
//
//            ArrayList<cf4> values = (ArrayList<cf4>)ref;
//            cf4 result = values.get(size + n_size);
//            values.set(count + n_size, null);
//            count += n_size;
//
//            return result;
//        }
//        catch(Throwable thrown)
//        {
//            throw rethrowUnchecked(thrown);
//        }
//    }

    /**
     * ref holds the activity weakly so a finishing activity can still be collected. When it is
     * already gone, the result is only logged.
     */
    // The ad roles' ads SDK internals (ManagerOwner's controller is AdController2) and AdResponse/ManagerState are nowhere in the tree.
//    @Override
//    public final void onSuccess(Object adResponse)
//    {
//        AdResponse re = (AdResponse)adResponse;
//        androidx.fragment.app.adf act = (androidx.fragment.app.adf)((WeakReference<?>)ref).get();
//
//        if(act != null)
//        {
//            int fallback = 0;
//            int curr_act = (re != null) ? re.status : 0;
//            int req_code = count;
//            AppInitializer init = AppInitializer.from(act);
//            int mode = init.enabled ? 1 : 0;
//
//            if(mode == 2)
//            {
//                AdResponse last = init.lastResponse;
//
//                if((last != null ? last.state : fallback) == 3)
//                {
//                    init.resume(act, req_code);
//                    return;
//                }
//            }
//            else if(mode == 1 && curr_act == 11)
//            {
//                TaggedHolder.prompt(act);
//            }
//
//            return;
//        }
//
//        CoreApplication application = CoreApplication.instance;
//        AppHelper.log(ActivityChecker.getApplication(), "onResume(): abort due to act is null");
//    }

    /**
     * For kind 2 only the first count chars are content. The rest of the buffer is spare capacity.
     */
    @Override
    public final String toString()
    {
        String result = null;
        switch(kind)
        {
            case 2:
                char[] cbuff = (char[])ref;
                return new String(cbuff, 0, count);
            default:

                result = super.toString();
        }

        return result;
    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setNegativeButtonRes(int textId, DialogInterface.OnClickListener listener)
//    {
//        AlertParams params = (AlertParams)ref;
//        params.negativeButtonText = params.context.getText(textId);
//        params.negativeButtonListener = listener;
//        return this;
//    }

    /**
     * Builds a new dialog from the collected params on every call. A custom title view suppresses
     * both title and icon. An icon resource set after a drawable wins, because it clears
     * controller.icon.
     */
    // (kind 0, see the dialog constructor above)
//    public AppAlertDialog create()
//    {
//        AlertParams params = (AlertParams)ref;
//        ContextThemeWrapper context = params.context;
//        AppAlertDialog dialog = new AppAlertDialog(context, count);
//        View customTitle = params.customTitleView;
//        DialogController controller = dialog.controller;
//
//        if(customTitle != null)
//        {
//            controller.customTitleView = customTitle;
//        }
//        else
//        {
//            CharSequence title = params.title;
//
//            if(title != null)
//            {
//                controller.title = title;
//                TextView titleView = controller.titleView;
//
//                if(titleView != null)
//                {
//                    titleView.setText(title);
//                }
//
//                controller.dialog.setTitle(title);
//            }
//
//            Drawable icon = params.icon;
//
//            if(icon != null)
//            {
//                controller.icon = icon;
//                controller.iconId = 0;
//                ImageView iconView = controller.iconView;
//
//                if(iconView != null)
//                {
//                    // 0 is View.VISIBLE and 8 is View.GONE.
//                    iconView.setVisibility(0);
//                    controller.iconView.setImageDrawable(icon);
//                }
//            }
//
//            int iconId = params.iconId;
//
//            if(iconId != 0)
//            {
//                controller.icon = null;
//                controller.iconId = iconId;
//                ImageView iconView = controller.iconView;
//
//                if(iconView != null)
//                {
//                    if(iconId != 0)
//                    {
//                        iconView.setVisibility(0);
//                        controller.iconView.setImageResource(controller.iconId);
//                    }
//                    else
//                    {
//                        iconView.setVisibility(8);
//                    }
//                }
//            }
//        }
//
//        CharSequence message = params.message;
//
//        if(message != null)
//        {
//            controller.message = message;
//            TextView messageView = controller.messageView;
//
//            if(messageView != null)
//            {
//                messageView.setText(message);
//            }
//        }
//
//        CharSequence positiveText = params.positiveButtonText;
//
//        if(positiveText != null)
//        {
//            // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
//            // BUTTON_NEUTRAL.
//            controller.setButton(-1, positiveText, params.positiveButtonListener);
//        }
//
//        CharSequence negativeText = params.negativeButtonText;
//
//        if(negativeText != null)
//        {
//            controller.setButton(-2, negativeText, params.negativeButtonListener);
//        }
//
//        CharSequence neutralText = params.neutralButtonText;
//
//        if(neutralText != null)
//        {
//            controller.setButton(-3, neutralText, params.neutralButtonListener);
//        }
//
//        if(params.items != null || params.adapter != null)
//        {
//            AlertController$RecycleListView listView =
//                    (AlertController$RecycleListView)params.inflater.inflate(controller.listLayout, null);
//            ListAdapter adapter;
//
//            // Multi-choice takes precedence and always uses params.items, ignoring any adapter.
//            // Otherwise a supplied adapter beats the items array.
//            if(params.isMultiChoice)
//            {
//                adapter = new MultiChoiceItemsAdapter(params, context, controller.multiChoiceItemLayout,
//                        params.items, listView);
//            }
//            else
//            {
//                int layout = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
//                adapter = params.adapter;
//
//                if(adapter == null)
//                {
//                    adapter = new ItemsAdapter(context, layout, android.R.id.text1, params.items);
//                }
//            }
//
//            controller.adapter = adapter;
//            controller.checkedItem = params.checkedItem;
//
//            // An item-click listener wins over the checkbox listener when both are set.
//            if(params.onClickListener != null)
//            {
//                listView.setOnItemClickListener(new ItemClickHandler(params, controller));
//            }
//            else if(params.onCheckboxClickListener != null)
//            {
//                listView.setOnItemClickListener(new CheckboxClickHandler(params, listView, controller, (byte)0));
//            }
//
//            if(params.isSingleChoice)
//            {
//                // 1 and 2 are ListView.CHOICE_MODE_SINGLE and CHOICE_MODE_MULTIPLE.
//                listView.setChoiceMode(1);
//            }
//            else if(params.isMultiChoice)
//            {
//                listView.setChoiceMode(2);
//            }
//
//            controller.listView = listView;
//        }
//
//        View view = params.view;
//
//        if(view != null)
//        {
//            controller.view = view;
//            controller.viewSpacingSpecified = false;
//        }
//
//        dialog.setCancelable(params.cancelable);
//
//        // A cancelable dialog is also cancelled by a touch outside it.
//        if(params.cancelable)
//        {
//            dialog.setCanceledOnTouchOutside(true);
//        }
//
//        // Cancel and dismiss listeners are always cleared. Only the key listener is taken from
//        // params.
//        dialog.setOnCancelListener(null);
//        dialog.setOnDismissListener(null);
//        DialogKeyListener keyListener = params.onKeyListener;
//
//        if(keyListener != null)
//        {
//            dialog.setOnKeyListener(keyListener);
//        }
//
//        return dialog;
//    }

    /**
     * Opens an existing database. When room_master_table exists, the stored identity hash must
     * match the current or the legacy hash. Otherwise the schema is validated in an exclusive
     * transaction, the identity is written, and any failure rolls back and rethrows.
     * holder.database is set only after onOpen and the observers have run.
     */
    // (kind 7, see above)
//    public final void validateSchema(SupportDatabase sup)
//    {
//        try
//        {
//            DatabaseHolder holder = (DatabaseHolder)ref;
//            ItemRequest dl = new ItemRequest(sup);
//            RoomOpenDelegate tmp = (RoomOpenDelegate)holder.delegate;
//            String str1 = (String)tmp.identityHash;
//            SqlCursor sc = dl.prepare("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'");
//            boolean flag;
//
//            try
//            {
//                // True only when the master-table row exists. A failing step still reaches
//                // closeFinally, which is given the error, before it is rethrown.
//                flag = sc.step() && sc.getLong(0) != 0L;
//            }
//            catch(Throwable ex)
//            {
//                FormatUtils.closeFinally(sc, ex);
//                throw ex;
//            }
//
//            FormatUtils.closeFinally(sc, null);
//
//            if(flag)
//            {
//                SqlCursor hashCursor = dl.prepare("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
//                String str4;
//
//                try
//                {
//                    str4 = hashCursor.step() ? hashCursor.getText(0) : null;
//                }
//                catch(Throwable ex)
//                {
//                    FormatUtils.closeFinally(hashCursor, ex);
//                    throw ex;
//                }
//
//                FormatUtils.closeFinally(hashCursor, null);
//
//                // A missing row gives str4 == null. Neither equals() matches null, so an opened
//                // database without an identity row always throws here.
//                if(!str1.equals(str4) && !((String)tmp.legacyIdentityHash).equals(str4))
//                {
//                    throw new IllegalStateException(("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number. Expected identity hash: " + str1 + ", found: " + str4).toString());
//                }
//            }
//            else
//            {
//                // Exclusive, so no other connection can write between validation and the identity
//                // write.
//                IntentExtras.execSQL(dl, "BEGIN EXCLUSIVE TRANSACTION");
//                Object result;
//
//                try
//                {
//                    FlagValue fv = tmp.validate(dl);
//
//                    if(!fv.isValid)
//                    {
//                        throw new IllegalStateException(("Pre-packaged database has an invalid schema: " + fv.message).toString());
//                    }
//
//                    tmp.onPostMigrate();
//                    holder.updateIdentity(dl);
//                    result = Unit.INSTANCE;
//                }
//                catch(Throwable ex)
//                {
//                    // The outcome is captured instead of thrown, so exactly one of END or ROLLBACK
//                    // runs below.
//                    result = new FailureResult(ex);
//                }
//
//                // Commit only on success. A FailureResult takes the rollback path and its cause is
//                // rethrown.
//                if(!(result instanceof FailureResult))
//                {
//                    IntentExtras.execSQL(dl, "END TRANSACTION");
//                }
//
//                Throwable ex = AbstractOptional.getFailure(result);
//
//                if(ex != null)
//                {
//                    IntentExtras.execSQL(dl, "ROLLBACK TRANSACTION");
//                    throw ex;
//                }
//            }
//
//            tmp.onOpen(dl);
//
//            for(MigrationObserver obs : (List<MigrationObserver>)holder.callbacks)
//            {
//                obs.getClass();
//                if(dl instanceof ItemRequest)
//                {
//                    obs.onOpen(dl.db);
//                }
//            }
//
//            holder.database = sup;
//        }
//        catch(Throwable thrown)
//        {
//            throw rethrowUnchecked(thrown);
//        }
//    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener)
//    {
//        AlertParams params = (AlertParams)ref;
//        params.negativeButtonText = text;
//        params.negativeButtonListener = listener;
//        return this;
//    }

    /**
     * Each call creates and shows a fresh dialog.
     */
    // (kind 0, see the dialog constructor above)
//    public final void show()
//    {
//        create().show();
//    }

    /**
     * Tries to show the cached ad for this owner. Returns true only when showing actually started.
     * A finishing or destroyed activity, a missing or unloaded state, or no ad all return false. A
     * throw during start rolls back showing and the callback, then returns false.
     */
    // (the ad role, see above)
//    @Override
//    public final boolean canHandle(androidx.fragment.app.adf adf)
//    {
//        ManagerOwner managerOwner = (ManagerOwner)ref;
//
//        if((!adf.isFinishing()) && !adf.isDestroyed())
//        {
//            Context context = adf.getApplicationContext();
//            ManagerState managerState = (ManagerState)ManagerOwner.managers.get(buildCacheKey(context));
//
//            if((managerState != null) && managerState.isLoaded())
//            {
//                String key = managerState.key;
//                String tag = managerState.adTag;
//                UnitRegistry registry = RegistryHolder.registry;
//                registry.getClass();
//                AdsRuntime.INSTANCE.getClass();
//                vx2 vx = (vx2)((ads_mobile_sdk.vh0)ads_mobile_sdk.d21.a()).z1.get();
//                vx.getClass();
//                ads_mobile_sdk.vq1 vq = (ads_mobile_sdk.vq1)BlockingCall.run(new z24(), new bw2(vx, key, null, (byte)2));
//                xb3 ad = vq != null ? new xb3(vq) : null;
//
//                if(ad != null)
//                {
//                    // The ad being shown is consumed. If the registry no longer has the key, a
//                    // later loadAd queues its listener for a reload instead of reporting failure.
//                    if(!registry.contains(key))
//                    {
//                        managerState.reloadPending = true;
//                    }
//
//                    ManagerOwner.onShowStarted(tag);
//                    managerState.available = false;
//                    ConsentFragment consentFragment = managerOwner.listener;
//
//                    if(consentFragment != null)
//                    {
//                        ArrayList activeListeners = managerState.listeners;
//                        // Remove-then-add keeps one entry per listener and moves it to the end.
//                        activeListeners.remove(consentFragment);
//                        activeListeners.add(consentFragment);
//                    }
//
//                    ConsentFragment fragment = managerOwner.listener;
//                    // One-element array used as a mutable flag that both the result callback and
//                    // the load task can see.
//                    boolean[] done = new boolean[]{ false };
//                    ads_mobile_sdk.at adState = ad.b;
//                    adState.n = true;
//                    adState.o = true;
//                    AdResultCallback callback = new AdResultCallback(this, managerState, key, done, fragment, tag);
//                    ad.c.setValue(callback);
//
//                    try
//                    {
//                        managerState.showing = true;
//                        AdLoadTask task = new AdLoadTask(tag, done, managerState, fragment);
//                        ads_mobile_sdk.vq1 b = ad.b;
//                        ads_mobile_sdk.io0 io = b.j();
//
//                        synchronized(io)
//                        {
//                            io.o = task;
//                        }
//
//                        b.a(adf);
//                        return true;
//                    }
//                    catch(Throwable ignore)
//                    {
//                        managerState.showing = false;
//                        ad.c.setValue(null);
//                    }
//                }
//            }
//        }
//
//        return false;
//    }

    /**
     * Registers listener with the ManagerState shared by every holder whose owner has the same
     * class and ad tag. A loaded ad is reported at once. A finished load with no reload pending
     * reports failure. Otherwise the listener waits in pendingListeners and at most one load is
     * started.
     */
    // (the ad role, see above)
//    @Override
//    public final void loadAd(Context context, String key, AdLoadListener listener)
//    {
//        ManagerOwner managerOwner = (ManagerOwner)ref;
//        String tag = managerOwner.getAdTag();
//        String cacheKey = buildCacheKey(context);
//        HashMap managers = ManagerOwner.managers;
//        ManagerState managerState = (ManagerState)managers.get(cacheKey);
//
//        if(managerState == null)
//        {
//            // count becomes part of the new state. An existing state keeps its original value and
//            // only gets a fresh callback.
//            managerState = new ManagerState(cacheKey, tag, count, new AdCallbackWrapper(managerOwner));
//            managers.put(cacheKey, managerState);
//        }
//        else
//        {
//            managerState.callback = new AdCallbackWrapper(managerOwner);
//        }
//
//        ArrayList listeners = managerState.pendingListeners;
//        String key2 = managerState.key;
//        ArrayList activeListeners = managerState.listeners;
//        activeListeners.remove(listener);
//        activeListeners.add(listener);
//
//        // While an ad is showing, the listener is only recorded and gets no immediate answer.
//        if(!managerState.showing)
//        {
//            if(managerState.isLoaded())
//            {
//                listener.onLoadFinished();
//                listener.onLoaded();
//                return;
//            }
//
//            if(managerState.loadCompleted)
//            {
//                listener.onLoadFinished();
//
//                if(!managerState.reloadPending)
//                {
//                    listener.onLoadFailed();
//                    return;
//                }
//
//                if(!listeners.contains(listener))
//                {
//                    listeners.add(listener);
//                    return;
//                }
//            }
//            else
//            {
//                if(!listeners.contains(listener))
//                {
//                    listeners.add(listener);
//                }
//
//                // The loading flag keeps concurrent calls from starting a second load for the same
//                // key.
//                if(!managerState.loading)
//                {
//                    managerState.loading = true;
//                    Context applicationContext = context.getApplicationContext();
//                    AdManagerBase.execute(new AdLoadTask(this, managerState, applicationContext, key2));
//                    return;
//                }
//            }
//        }
//    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setAlertIcon()
//    {
//        ((AlertParams)ref).iconId = android.R.drawable.ic_dialog_alert;
//        return this;
//    }

    /**
     * Set semantics: a value already present is ignored. Growth is to max(size + 1, 2 * length),
     * so length 4 with count 4 grows to 8, and length 0 grows to 1.
     */
    public final void addLong(long val)
    {
        if(!containsLong(val))
        {
            int size = count;
            long[] longs = (long[])ref;

            if(size >= longs.length)
            {
                int nsize = Math.max(size + 1, longs.length << 1);
                longs = Arrays.copyOf(longs, nsize);
                ref = longs;
            }

            longs[size] = val;

            if(size >= count)
            {
                count = size + 1;
            }
        }
    }

    /**
     * Linear scan over the first count entries. Slots past count are ignored.
     */
    public final boolean containsLong(long val)
    {
        for(int ii = 0, size = count; ii < size ; ii++)
        {
            long nval = ((long[])ref)[ii];

            if(nval == val)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * True when no state exists yet or no ad is currently showing.
     */
    // (the ad role, see above)
//    @Override
//    public final boolean isReady()
//    {
//        CoreApplication application = CoreApplication.instance;
//        CoreApplication current = ActivityChecker.getApplication();
//        ManagerState managerState = (ManagerState)ManagerOwner.managers.get(buildCacheKey(current));
//        return((managerState == null) || !managerState.showing);
//    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setSingleChoiceItems(CharSequence[] items, int checkedItem,
//                                            DialogInterface.OnClickListener listener)
//    {
//        AlertParams params = (AlertParams)ref;
//        params.items = items;
//        params.onClickListener = listener;
//        params.checkedItem = checkedItem;
//        params.isSingleChoice = true;
//        return this;
//    }

    /**
     * Grows the buffer when length <= _curr + _add, so an exact fit still grows, to max(2 * _curr,
     * _curr + _add). For length 16, _curr 10 and _add 6 the new length is max(20, 16) = 20.
     */
    public final void ensureCapacity(int _curr, int _add)
    {
        int curr = _curr + _add;
        char[] cbuff = (char[])ref;
        int temp = cbuff.length;

        if(temp <= curr)
        {
            int c_size = _curr << 1;

            if(curr >= c_size)
            {
                c_size = curr;
            }

            ref = Arrays.copyOf(cbuff, c_size);
        }
    }

    /**
     * Upgrades or downgrades between versions. A found path runs every step in order, then
     * validates. With no path, it either throws or falls back to a destructive reset that drops
     * everything and recreates all tables.
     */
    // (kind 7, see above)
//    public final void migrate(SupportDatabase sup, int from, int to)
//    {
//        DatabaseHolder holder = (DatabaseHolder)ref;
//        ItemRequest dl = new ItemRequest(sup);
//        RoomOpenDelegate tmp = (RoomOpenDelegate)holder.delegate;
//        DatabaseConfig config = (DatabaseConfig)holder.config;
//        List migrations = MigrationUtils.findMigrationPath(config.migrationContainer, from, to);
//
//        if(migrations != null)
//        {
//            tmp.onPreMigrate(dl);
//
//            for(MigrationStep step : (List<MigrationStep>)migrations)
//            {
//                step.migrate(dl);
//            }
//
//            FlagValue fv = tmp.validate(dl);
//
//            if(fv.isValid)
//            {
//                tmp.onPostMigrate();
//                holder.updateIdentity(dl);
//            }
//            else
//            {
//                FailureResultReporter.fail(fv.message, "Migration didn't properly handle: ");
//            }
//        }
//        else
//        {
//            boolean migrationRequired;
//
//            // A downgrade with allowDowngradeReset never requires a migration. Otherwise one is
//            // required when requireMigration is set and from is not listed in
//            // migrationNotRequiredFrom.
//            if(from <= to || !config.allowDowngradeReset)
//            {
//                Set notRequired = config.migrationNotRequiredFrom;
//                migrationRequired = config.requireMigration && !notRequired.contains(from);
//            }
//            else
//            {
//                migrationRequired = false;
//            }
//
//            if(migrationRequired)
//            {
//                throw new IllegalStateException(("A migration from " + from + " to " + to
//                        + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* functions.")
//                        .toString());
//            }
//
//            if(config.dropAllTablesOnReset)
//            {
//                // Names are collected into a list and the cursor is closed before any DROP runs,
//                // so sqlite_master is not changed while it is being read.
//                SqlCursor sc = dl.prepare("SELECT name, type FROM sqlite_master WHERE type = 'table' OR type = 'view'");
//                NameListBuilder tables;
//
//                try
//                {
//                    NameListBuilder builder = ListBuilderUtils.create();
//
//                    while(sc.step())
//                    {
//                        String name = sc.getText(0);
//
//                        // SQLite internal tables and android_metadata are kept. Every other table
//                        // and view is dropped.
//                        if(!StringUtils.startsWith(name, "sqlite_", false) && !name.equals("android_metadata"))
//                        {
//                            Boolean isView = CoreUtils.isEqual(sc.getText(1), "view");
//                            builder.add(new NamePair(name, isView));
//                        }
//                    }
//
//                    tables = ListBuilderUtils.build(builder);
//                }
//                catch(Throwable ex)
//                {
//                    FormatUtils.closeFinally(sc, ex);
//                    throw ex;
//                }
//
//                FormatUtils.closeFinally(sc, null);
//                ListIterator iterator = tables.listIterator(0);
//
//                while(iterator.hasNext())
//                {
//                    NamePair entry = (NamePair)iterator.next();
//                    String name = (String)entry.first;
//
//                    if((Boolean)entry.second)
//                    {
//                        // Backquotes keep names that contain spaces or keywords valid in the DROP
//                        // statement.
//                        IntentExtras.execSQL(dl, "DROP VIEW IF EXISTS `" + name + "`");
//                        continue;
//                    }
//
//                    IntentExtras.execSQL(dl, "DROP TABLE IF EXISTS `" + name + "`");
//                }
//            }
//            else
//            {
//                tmp.dropAllTables(dl);
//            }
//
//            for(MigrationObserver mo : (List<MigrationObserver>)holder.callbacks)
//            {
//                mo.getClass();
//            }
//
//            tmp.createAllTables(dl);
//        }
//    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setPositiveButtonRes(int textId, DialogInterface.OnClickListener listener)
//    {
//        AlertParams params = (AlertParams)ref;
//        params.positiveButtonText = params.context.getText(textId);
//        params.positiveButtonListener = listener;
//        return this;
//    }

    /**
     * Detaches this owner's listener, or all listeners when it has none. Active listeners are kept
     * while an ad is on screen unless the activity is finishing.
     */
    // (the ad role, see above)
//    @Override
//    public final void showAd(androidx.fragment.app.adf adf)
//    {
//        ManagerOwner managerOwner = (ManagerOwner)ref;
//        CoreApplication application = CoreApplication.instance;
//        String cacheKey = buildCacheKey(ActivityChecker.getApplication());
//        HashMap managers = ManagerOwner.managers;
//        ManagerState managerState = (ManagerState)managers.get(cacheKey);
//
//        if(managerState != null)
//        {
//            ArrayList listeners = managerState.pendingListeners;
//            ArrayList activeListeners = managerState.listeners;
//
//            boolean isFinishing = adf.isFinishing();
//
//            ConsentFragment consentFragment = managerOwner.listener;
//
//            if(consentFragment != null)
//            {
//                listeners.remove(consentFragment);
//
//                if((isFinishing) || !managerState.showing)
//                {
//                    activeListeners.remove(consentFragment);
//                }
//            }
//            else
//            {
//                listeners.clear();
//
//                if((isFinishing) || !managerState.showing)
//                {
//                    activeListeners.clear();
//                }
//            }
//
//            // The shared state is destroyed only when nothing needs it: activity finishing, no ad
//            // showing, no listeners of either kind, and the owner neither preloads nor is sticky.
//            if(adf.isFinishing() && !managerState.showing && activeListeners.isEmpty() && listeners.isEmpty() && !managerOwner.preload && !managerOwner.sticky)
//            {
//                managers.remove(cacheKey);
//                managerState.destroy();
//            }
//        }
//    }

    /**
     * Undoes onCreateActionMode. It clears the selection, restores the status bar colour saved in count,
     * and hides the FAB and drops its listener so no stale click reaches the fragment.
     */
    @Override
    public final void onDestroyActionMode(ActionMode actionModeHandle)
    {
        switch(kind)
        {
            // Kind 1: nothing constructs it; SelectableAppListFragment (the group editor's list) holds none of its selection and action-mode members.
//            case 1:
//            {
//                SelectableAppListFragment listFragment = (SelectableAppListFragment)ref;
//                listFragment.setAllSelected(false);
//                listFragment.actionMode = null;
//                ActivityResultUtil.setStatusBarColor(listFragment.getHostActivity(), count);
//                listFragment.onActionModeDestroyed();
//                return;
//            }

            case 3:
            {
                AppListFragment b = (AppListFragment)ref;
                FragmentActivity activity = b.requireActivity();
                SelectionHolder adapter = b.selectionHolder;

                if(adapter != null)
                {
                    SelectionAdapter adapterImpl = (SelectionAdapter)adapter;
                    AppListFragment owner = (AppListFragment) adapterImpl.fragment;
                    owner.restoredSelection = null;
                    adapterImpl.selected.clear();
                    Boolean enabled = AppListFragment.prefFlag;
                    owner.appGrid.invalidateViews();
                }

                b.actionMode = null;
                b.restoredSelection = null;
                ActivityResultUtil.setStatusBarColor(activity, count);

                if(activity instanceof FabHost)
                {
                    FloatingActionButton button = ((FabHost)activity).getFab();
                    button.setOnClickListener(null);
                    button.setVisibility(View.GONE);
                }
                return;
            }

            default:
            {
                ManageAllAppsFrg b1 = (ManageAllAppsFrg)ref;
                FragmentActivity activity = b1.requireActivity();
                SelectionHolder adapter = b1.selectionHolder;

                if(adapter != null)
                {
                    SelectionAdapter adapter1 = (SelectionAdapter)adapter;
                    ManageAllAppsFrg owner = (ManageAllAppsFrg) adapter1.fragment;
                    owner.restoredSelection = null;
                    adapter1.selected.clear();
                    String tag = ManageAllAppsFrg.TAG;
                    owner.gridView.invalidateViews();
                }

                b1.actionMode = null;
                b1.restoredSelection = null;
                ActivityResultUtil.setStatusBarColor(activity, count);

                if(activity instanceof FabHost)
                {
                    FloatingActionButton button = ((FabHost)activity).getFab();
                    button.setOnClickListener(null);
                    button.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    /**
     * Saves the status bar colour in count so onDestroyActionMode
     * can restore it. Title "0" and a zero size reflect an empty starting selection.
     */
    @Override
    public final boolean onCreateActionMode(ActionMode actionModeHandle, Menu menuList)
    {
        int hidden = 8;
        int nidx = 2131623941;

        switch(kind)
        {
            // Kind 1: nothing constructs it; SelectableAppListFragment (the group editor's list) holds none of its selection and action-mode members.
//            case 1:
//            {
//                SelectableAppListFragment listFragment = (SelectableAppListFragment)ref;
//                count = DefaultStatusBarColor.getStatusBarColor(listFragment.requireActivity());
//                listFragment.setActionMode(actionModeHandle);
//                MenuInflater menuInflater = actionModeHandle.getMenuInflater();
//                int extraMenu = listFragment.getMenuRes();
//
//                if(extraMenu != 0)
//                {
//                    // The fragment's own menu is inflated before the shared one, so its items come
//                    // first.
//                    menuInflater.inflate(extraMenu, menuList);
//                }
//
//                menuInflater.inflate(2131623937, menuList);
//                listFragment.onActionModeCreated();
//                return true;
//            }

            case 3:
            {
                AppListFragment b = (AppListFragment)ref;
                FragmentActivity activity = b.requireActivity();
                count = DefaultStatusBarColor.getStatusBarColor(activity);
                actionModeHandle.setTitle("0");
                actionModeHandle.setSubtitle(FormatUtils.formatSize(2, 0L, false));
                MenuInflater menuInflater = actionModeHandle.getMenuInflater();
                byte listMode = b.listMode;
                menuInflater.inflate(listMode == 0 || listMode == 1 ? 2131623942 : nidx, menuList);

                if(activity instanceof FabHost)
                {
                    FloatingActionButton button = ((FabHost)activity).getFab();
                    boolean hasAction = b.hasFabAction();
                    button.setVisibility(hasAction ? 0 : hidden);

                    if(hasAction)
                    {
                        button.setImageDrawable(ThemeAttrUtils.getThemeDrawable(activity, 2130969323));
                        // The FAB listener is attached only when the fragment has a FAB action.
                        // Otherwise the button stays hidden.
                        button.setOnClickListener(new FabClickListener(this, (byte)5));
                    }
                }

                return true;
            }

            default:
            {
                ManageAllAppsFrg b1 = (ManageAllAppsFrg)ref;
                FragmentActivity activity = b1.requireActivity();
                count = DefaultStatusBarColor.getStatusBarColor(activity);
                actionModeHandle.setTitle("0");
                actionModeHandle.setSubtitle(FormatUtils.formatSize(2, 0L, false));
                MenuInflater menuInflater = actionModeHandle.getMenuInflater();
                byte listMode = b1.listMode;

                if(listMode != 3 && listMode != 2)
                {
                    if(listMode == 4)
                    {
                        nidx = 2131623939;
                    }
                    else if(listMode == 7 || listMode == 6)
                    {
                        nidx = 2131623936;
                    }
                }
                else
                {
                    nidx = 2131623940;
                }

                menuInflater.inflate(nidx, menuList);

                if(activity instanceof FabHost)
                {
                    FloatingActionButton button = ((FabHost)activity).getFab();
                    boolean hasAction = b1.hasFabAction();
                    button.setVisibility(hasAction ? 0 : hidden);

                    if(hasAction)
                    {
                        byte mode = b1.listMode;
                        int iconAttr;

                        if(mode == 2 || mode == 3)
                        {
                            iconAttr = 2130969322;
                        }
                        else if(mode == 4)
                        {
                            iconAttr = 2130969321;
                        }
                        else if(mode == 6)
                        {
                            iconAttr = 2130969319;
                        }
                        else if(mode == 7)
                        {
                            iconAttr = 2130969324;
                        }
                        else
                        {
                            iconAttr = 2130969325;
                        }

                        button.setImageDrawable(ThemeAttrUtils.getThemeDrawable(activity, iconAttr));
                        button.setOnClickListener(new FabClickListener(this, (byte)6));
                    }
                }

                return true;
            }
        }
    }

    /**
     * Removes only the first match by shifting the later entries left. The last slot keeps a stale
     * copy outside count. An absent value changes nothing.
     */
    public final void removeLong(long val)
    {
        for(int ii = 0, size = count; ii < size ; ii++)
        {
            long tval = ((long[])ref)[ii];

            if(val == tval)
            {
                int newCount = count - 1;

                while(ii < newCount)
                {
                    long[] longs = (long[])ref;
                    longs[ii] = longs[ii + 1];
                    ii++;
                }

                count = newCount;
                return;
            }
        }
    }

    /**
     * An empty string returns before any growth. Capacity is ensured before getChars, which needs
     * room for every char at offset count.
     */
    public final void append2(String string)
    {
        int sLength = string.length();

        if(sLength == 0)
        {
            return;
        }

        ensureCapacity(count, sLength);
        char[] cbuff = (char[])ref;
        string.getChars(0, string.length(), cbuff, count);
        count += sLength;
    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setSingleChoiceAdapter(ListAdapter adapter, int checkedItem,
//                                              DialogInterface.OnClickListener listener)
//    {
//        AlertParams params = (AlertParams)ref;
//        params.adapter = adapter;
//        params.onClickListener = listener;
//        params.checkedItem = checkedItem;
//        params.isSingleChoice = true;
//        return this;
//    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setNeutralButton(NeutralClickListener listener)
//    {
//        AlertParams params = (AlertParams)ref;
//        // Neutral button text comes from a fixed string resource. Only the listener is supplied by
//        // the caller.
//        params.neutralButtonText = params.context.getText(2131886252);
//        params.neutralButtonListener = listener;
//        return this;
//    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setNotCancelable()
//    {
//        ((AlertParams)ref).cancelable = false;
//        return this;
//    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener)
//    {
//        AlertParams params = (AlertParams)ref;
//        params.positiveButtonText = text;
//        params.positiveButtonListener = listener;
//        return this;
//    }

    /**
     * The context is not used. The key is the owner's class name, "_" and its ad tag, e.g.
     * "Owner_main", so owners with equal class and tag share one entry in ManagerOwner.managers.
     */
    // (the ad role, see above)
//    public final String buildCacheKey(Context context)
//    {
//        ManagerOwner managerOwner = (ManagerOwner)ref;
//
//        return new StringBuilder(managerOwner.getClass().getName()).
//                append("_").append(managerOwner.getAdTag()).toString();
//    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
//                                           DialogInterface.OnMultiChoiceClickListener listener)
//    {
//        AlertParams params = (AlertParams)ref;
//        params.items = items;
//        params.onCheckboxClickListener = listener;
//        params.checkedItems = checkedItems;
//        params.isMultiChoice = true;
//        return this;
//    }

    // (kind 8, see above)
//    public final int resolveStateId(int c_id)
//    {
//        SparseArray array = (SparseArray)ref;
//        int i_rt = 0;
//
//        if(-1 == c_id)
//        {
//            StateSetNode set;
//
//            if(c_id == -1)
//            {
//                set = (StateSetNode)array.valueAt(0);
//            }
//            else
//            {
//                set = (StateSetNode)array.get(-1);
//            }
//
//            if(set != null)
//            {
//                ArrayList variants = set.variants;
//
//                while(true)
//                {
//                    if(i_rt >= variants.size())
//                    {
//                        i_rt = -1;
//                        break;
//                    }
//
//                    VariantNode node = (VariantNode)variants.get(i_rt);
//
//                    float max_h = node.maxHeight;
//                    float max_w = node.maxWidth;
//                    float min_h = node.minHeight;
//                    float min_w = node.minWidth;
//
//                    if((Float.isNaN(min_w) || !(-1.0f < min_w)) && (Float.isNaN(min_h) || !(-1.0f < min_h))
//                            && (Float.isNaN(max_w) || !(-1.0f > max_w)) && (Float.isNaN(max_h) || !(-1.0f > max_h)))
//                    {
//                        break;
//                    }
//
//                    i_rt++;
//                }
//
//                if(-1 != i_rt)
//                {
//                    if(i_rt == -1)
//                    {
//                        return set.constraintId;
//                    }
//
//                    return ((VariantNode)variants.get(i_rt)).constraintId;
//                }
//
//                return -1;
//            }
//        }
//        else
//        {
//            // Returns the constraint id of the first matching variant, the state's own id when
//            // none matches, and -1 when no state has this id.
//            StateSetNode set = (StateSetNode)array.get(c_id);
//
//            if(set != null)
//            {
//                ArrayList variants = set.variants;
//
//                while(true)
//                {
//                    if(i_rt >= variants.size())
//                    {
//                        i_rt = -1;
//                        break;
//                    }
//
//                    VariantNode node = (VariantNode)variants.get(i_rt);
//
//                    float max_h = node.maxHeight;
//                    float max_w = node.maxWidth;
//                    float min_h = node.minHeight;
//                    float min_w = node.minWidth;
//
//                    if((Float.isNaN(min_w) || !(-1.0f < min_w)) && (Float.isNaN(min_h) || !(-1.0f < min_h))
//                            && (Float.isNaN(max_w) || !(-1.0f > max_w)) && (Float.isNaN(max_h) || !(-1.0f > max_h)))
//                    {
//                        break;
//                    }
//
//                    i_rt++;
//                }
//
//                if(i_rt == -1)
//                {
//                    return set.constraintId;
//                }
//
//                return ((VariantNode)variants.get(i_rt)).constraintId;
//            }
//        }
//
//        return -1;
//    }

    /**
     * True when a loaded ad is cached under this owner's key, whether or not it is on screen.
     */
    // (the ad role, see above)
//    @Override
//    public final boolean isShowing()
//    {
//        CoreApplication application = CoreApplication.instance;
//        CoreApplication current = ActivityChecker.getApplication();
//        ManagerState managerState = (ManagerState)ManagerOwner.managers.get(buildCacheKey(current));
//        return((managerState != null) && managerState.isLoaded());
//    }

    /**
     * Every branch returns true, so the action mode always treats the item as handled. Selected
     * packages are read before actionModeHandle.finish(), because onDestroyActionMode clears the
     * adapter's selection.
     */
    @Override
    public final boolean onActionItemClicked(ActionMode actionModeHandle,
                                             android.view.MenuItem menuItem)
    {
        int id;

        switch(kind)
        {
            // Kind 1: nothing constructs it; SelectableAppListFragment (the group editor's list) holds none of its selection and action-mode members.
//            case 1:
//            {
//                SelectableAppListFragment listFragment = (SelectableAppListFragment)ref;
//                id = menuItem.getItemId();
//
//                if(id == R.id.action_select_recent)
//                {
//                    listFragment.setAllSelected(true);
//                }
//                else if(id == R.id.action_select_system)
//                {
//                    listFragment.setAllSelected(false);
//                }
//                else
//                {
//                    listFragment.onMenuItemSelected(menuItem);
//                }
//
//                return true;
//            }

            case 3:
            {
                AppListFragment b2 = (AppListFragment)ref;
                FragmentActivity activity = b2.getHostActivity();
                id = menuItem.getItemId();
                SelectionHolder adapter;

                if(id == R.id.action_uninstall)
                {
                    adapter = b2.selectionHolder;

                    if(adapter != null)
                    {
                        // An empty selection only shows a toast and leaves the action mode open.
                        b2.pendingList = ((SelectionAdapter)adapter).getSelectedPackages();

                        if(b2.pendingList.size() == 0)
                        {
                            ToastUtil.makeText(activity, 2131886788, Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            actionModeHandle.finish();
                            b2.moveOwnPackageToEnd();
                            String tag = PrefsWnd.TAG;
                            boolean useRoot = AppPrefs.isRootUninstallerEnabled();
                            ArrayList pkgs = b2.pendingList;

                            // The root path hands the list over and drops it at once. The non-root
                            // path keeps the pending list and its count for the per-app uninstall
                            // that follows.
                            if(useRoot)
                            {
                                RootFuncWnd.startUninstall(b2, pkgs);
                                b2.pendingList.clear();
                                b2.pendingList = null;
                            }
                            else
                            {
                                b2.totalPending = pkgs.size();
                                b2.showNextPendingDialog();
                            }
                        }
                    }
                }
                else if(id == R.id.action_show_app_info)
                {
                    adapter = b2.selectionHolder;

                    if(adapter != null)
                    {
                        b2.pendingList = ((SelectionAdapter)adapter).getSelectedPackages();

                        if(b2.pendingList.size() == 0)
                        {
                            ToastUtil.makeText(activity, 2131886788, Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            actionModeHandle.finish();
                            b2.moveOwnPackageToEnd();
                            String tag = BatchShowAppInfoWnd.TAG;
                            ArrayList pkgs = b2.pendingList;

                            if(pkgs != null && !pkgs.isEmpty())
                            {
                                AppUtils.showBatchAppInfo(b2, pkgs);
                            }

                            b2.pendingList.clear();
                            b2.pendingList = null;
                        }
                    }
                }
                else if(id == R.id.action_backup)
                {
                    adapter = b2.selectionHolder;

                    if(adapter != null)
                    {
                        b2.pendingList = ((SelectionAdapter)adapter).getSelectedPackages();

                        if(b2.pendingList.size() == 0)
                        {
                            ToastUtil.makeText(activity, 2131886788, Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            actionModeHandle.finish();
                            b2.moveOwnPackageToEnd();
                            b2.totalPending = b2.pendingList.size();
                            b2.showNextPendingToast();
                        }
                    }
                }
                else if(id == R.id.action_share)
                {
                    adapter = b2.selectionHolder;

                    if(adapter != null)
                    {
                        ArrayList pkgs = ((SelectionAdapter)adapter).getSelectedPackages();

                        if(pkgs.size() == 0)
                        {
                            ToastUtil.makeText(activity, 2131886788, Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            StringBuilder sb = new StringBuilder(256);
                            int size = pkgs.size();

                            for(int ii = 0 ; ii < size ; ii++)
                            {
                                String pkg = (String)pkgs.get(ii);
                                AppItem appItem = b2.findAppInfo(pkg);

                                // Packages no longer present in appList are left out of the shared
                                // text.
                                if(appItem != null)
                                {
                                    sb.append(appItem.label).append(
                                            " (https://play.google.com/store/apps/details?id=").append(pkg).append(")\n");
                                }
                            }

                            try
                            {
                                Intent intent = new Intent(
                                        "android.intent.action.SEND");
                                String path = b2.getString(2131886938);
                                Object[] data = new Object[3];
                                data[0] = sb.toString();
                                Random random = RandomHolder.RANDOM;
                                data[1] = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
                                data[2] = "https://link.example/share";
                                intent.putExtra("android.intent.extra.TEXT",
                                        b2.getString(2131886937, data));
                                intent.putExtra(
                                        "android.intent.extra.SUBJECT", path);
                                intent.setType("text/plain");
                                b2.startActivity(Intent.createChooser(
                                        intent, b2.getString(2131886258)));
                            }
                            catch(ActivityNotFoundException e)
                            {
                                new AlertDialog.Builder(b2.requireActivity()).setTitle(2131886887)
                                        .setMessage(2131886792).setPositiveButton(2131886365, null).show();
                            }
                        }
                    }
                }
                else if(id == R.id.action_clear_cache)
                {
                    adapter = b2.selectionHolder;

                    if(adapter != null)
                    {
                        ArrayList pkgs =
                                ((SelectionAdapter)adapter).getSelectedPackages();

                        if(pkgs.size() == 0)
                        {
                            ToastUtil.makeText(activity, 2131886788, Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            // Clearing the cache finishes the action mode but skips prepareBatch,
                            // unlike uninstall and backup.
                            actionModeHandle.finish();
                            String tag = PrefsWnd.TAG;

                            if(AppPrefs.isRootCacheCleaner())
                            {
                                String rootTag = RootFuncWnd.TAG;
                                RootFuncWnd.startCacheClean(b2.getHostActivity(), b2, pkgs);
                            }
                            else
                            {
                                ClearAppsCacheWnd.startWithCacheSizes(activity, null,
                                        b2.sizeCache, pkgs,
                                        false, null, -1);
                            }
                        }
                    }
                }
                else if(id == R.id.action_select_recent)
                {
                    adapter = b2.selectionHolder;

                    if(adapter != null)
                    {
                        ((SelectionAdapter)adapter).selectAll(true);
                        b2.updateActionModeTitle();
                    }
                }
                else if(id == R.id.action_select_system)
                {
                    adapter = b2.selectionHolder;

                    if(adapter != null)
                    {
                        ((SelectionAdapter)adapter).selectAll(false);
                        b2.updateActionModeTitle();
                    }
                }

                return true;
            }

            default:
            {
                ManageAllAppsFrg listFragment1 = (ManageAllAppsFrg)ref;
                FragmentActivity activity = listFragment1.getHostActivity();
                id = menuItem.getItemId();
                SelectionHolder adapter2;

                if(id == R.id.action_uninstall)
                {
                    adapter2 = listFragment1.selectionHolder;

                    if(adapter2 != null)
                    {
                        listFragment1.pendingPackages = ((SelectionAdapter)adapter2).getSelectedPackages();

                        if(listFragment1.pendingPackages.size() == 0)
                        {
                            ToastUtil.makeText(activity, 2131886788, Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            actionModeHandle.finish();
                            listFragment1.moveOwnPackageToEnd();
                            String tag = PrefsWnd.TAG;
                            boolean useRoot = AppPrefs.isRootUninstallerEnabled();
                            ArrayList pkgs = listFragment1.pendingPackages;

                            if(useRoot)
                            {
                                RootFuncWnd.startUninstall(listFragment1, pkgs);
                                listFragment1.pendingPackages.clear();
                                listFragment1.pendingPackages = null;
                            }
                            else
                            {
                                listFragment1.totalAppCount = pkgs.size();
                                listFragment1.processNextPendingMove();
                            }
                        }
                    }
                }
                else if(id == R.id.action_show_app_info)
                {
                    runBatchAction();
                }
                else if(id == R.id.action_backup)
                {
                    adapter2 = listFragment1.selectionHolder;

                    if(adapter2 != null)
                    {
                        listFragment1.pendingPackages = ((SelectionAdapter)adapter2).getSelectedPackages();

                        if(listFragment1.pendingPackages.size() == 0)
                        {
                            ToastUtil.makeText(activity, 2131886788, Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            actionModeHandle.finish();
                            listFragment1.moveOwnPackageToEnd();
                            listFragment1.totalAppCount = listFragment1.pendingPackages.size();
                            listFragment1.processNextPendingCache();
                        }
                    }
                }
                else if(id == R.id.action_share)
                {
                    adapter2 = listFragment1.selectionHolder;

                    if(adapter2 != null)
                    {
                        ArrayList pkgs = ((SelectionAdapter)adapter2).getSelectedPackages();

                        if(pkgs.size() == 0)
                        {
                            ToastUtil.makeText(activity, 2131886788, Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            StringBuilder sb = new StringBuilder(256);
                            int size = pkgs.size();

                            for(int ii = 0 ; ii < size ; ii++)
                            {
                                String pkg = (String)pkgs.get(ii);
                                AppItem appItem = listFragment1.findAppInfo(pkg);

                                if(appItem != null)
                                {
                                    sb.append(appItem.label).append(
                                            " (https://play.google.com/store/apps/details?id=").append(pkg).append(")\n");
                                }
                            }

                            try
                            {
                                Intent intent = new Intent("android.intent.action.SEND");
                                String path = listFragment1.getString(2131886938);
                                Object[] data = new Object[3];
                                data[0] = sb.toString();
                                Random random = RandomHolder.RANDOM;
                                data[1] = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
                                data[2] = "https://link.example/share";
                                intent.putExtra("android.intent.extra.TEXT",
                                        listFragment1.getString(2131886937, data));
                                intent.putExtra("android.intent.extra.SUBJECT", path);
                                intent.setType("text/plain");
                                listFragment1.startActivity(Intent.createChooser(
                                        intent, listFragment1.getString(2131886258)));
                            }
                            catch(ActivityNotFoundException e)
                            {
                                new AlertDialog.Builder(listFragment1.requireActivity()).setTitle(2131886887)
                                        .setMessage(2131886792).setPositiveButton(2131886365, null).show();
                            }
                        }
                    }
                }
                else if(id == R.id.action_clear_cache)
                {
                    adapter2 = listFragment1.selectionHolder;

                    if(adapter2 != null)
                    {
                        ArrayList pkgs =
                                ((SelectionAdapter)adapter2).getSelectedPackages();

                        if(pkgs.size() == 0)
                        {
                            ToastUtil.makeText(activity, 2131886788, Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            actionModeHandle.finish();
                            String tag = PrefsWnd.TAG;

                            if(AppPrefs.isRootCacheCleaner())
                            {
                                String rootTag = RootFuncWnd.TAG;
                                RootFuncWnd.startCacheClean(listFragment1.getHostActivity(),
                                        listFragment1, pkgs);
                            }
                            else
                            {
                                ClearAppsCacheWnd.startWithCacheSizes(activity, null,
                                        listFragment1.appLoader, pkgs,
                                        false, null, -1);
                            }
                        }
                    }
                }
                else if(id == R.id.action_select_recent)
                {
                    adapter2 = listFragment1.selectionHolder;

                    if(adapter2 != null)
                    {
                        ((SelectionAdapter)adapter2).selectAll(true);
                        listFragment1.updateActionModeTitle();
                    }
                }
                else if(id == R.id.action_select_system)
                {
                    adapter2 = listFragment1.selectionHolder;

                    if(adapter2 != null)
                    {
                        ((SelectionAdapter)adapter2).selectAll(false);
                        listFragment1.updateActionModeTitle();
                    }
                }

                return true;
            }
        }
    }

    /**
     * Returns the buffer to the shared pool only if the pool's total char count stays below
     * BufferLimits.maxChars. Otherwise the buffer is left for garbage collection. The holder must
     * not write to it afterwards, since it may be handed out again.
     */
    // The shared char-buffer pool (CharBufferPool, BufferLimits) is nowhere in the tree.
//    public final void recycle()
//    {
//        CharBufferPool pool = CharBufferPool.shared;
//        char[] buffer = (char[])ref;
//
//        // The pool is shared, so the size check and the add must happen under one lock.
//        synchronized(pool)
//        {
//            int size = pool.charCount;
//
//            if(buffer.length + size < BufferLimits.maxChars)
//            {
//                pool.charCount = size + buffer.length;
//                pool.buffers.addLast(buffer);
//            }
//        }
//    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setTitle(CharSequence title)
//    {
//        ((AlertParams)ref).title = title;
//        return this;
//    }

    /**
     * Runs the batch action that fits listMode on the selected packages. Mode 4 force-stops, 2 and
     * 3 hide, 6 and 7 archive, and any other mode opens app info. It needs both a host activity
     * and a live action mode. pendingPackages is cleared after dispatch in every branch.
     */
    public final void runBatchAction()
    {
        ManageAllAppsFrg frg = (ManageAllAppsFrg)ref;
        FragmentActivity activity = frg.getHostActivity();
        ActionMode actionMode = frg.actionMode;

        if(activity != null && actionMode != null)
        {
            SelectionHolder adapter = frg.selectionHolder;

            if(adapter != null)
            {
                frg.pendingPackages = ((SelectionAdapter)adapter).getSelectedPackages();
                int size = frg.pendingPackages.size();

                if(size == 0)
                {
                    ToastUtil.makeText(activity, 2131886788, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Finish first, then act. Finishing clears the adapter selection, but the package
                // list was already copied out above.
                actionMode.finish();
                frg.moveOwnPackageToEnd();
                byte listMode = frg.listMode;

                if(listMode == 4)
                {
                    String tag = PrefsWnd.TAG;

                    if(AppPrefs.isRootFreezeEnabled())
                    {
                        RootFuncWnd.startFreeze(frg, frg.pendingPackages);
                    }
                    else
                    {
                        String stopTag = BatchForceStopAppsWnd.TAG;
                        ArrayList pkgs = frg.pendingPackages;

                        if(!pkgs.isEmpty())
                        {
                            SdkUtils.forceStopOtherApps(frg, pkgs, 10002);
                        }
                    }
                }
                else if(listMode != 2 && listMode != 3)
                {
                    if(listMode != 6 && listMode != 7)
                    {
                        String tag = BatchShowAppInfoWnd.TAG;
                        ArrayList pkgs = frg.pendingPackages;

                        if(pkgs != null && !pkgs.isEmpty())
                        {
                            AppUtils.showBatchAppInfo(frg, pkgs);
                        }
                    }
                    else
                    {
                        AtomicBoolean pending = AtomicFlags.pending;

                        // On platforms without archiving support, modes 6 and 7 do nothing, and
                        // the list is still cleared below.
                        if(ArchivalSupport.isArchiveSupported())
                        {
                            String tag = BatchArchiveAppsWnd.TAG;
                            ArchiveAppsLauncher.start(frg, frg.pendingPackages, frg.listMode == 6, -1);
                        }
                    }
                }
                else
                {
                    String tag = BatchHideAppsWnd.TAG;
                    // listMode == 2 picks one direction of the hide action; mode 3 passes false.
                    HideAppsLauncher.start(frg, frg.pendingPackages, listMode == 2, -1);
                }

                frg.pendingPackages.clear();
                frg.pendingPackages = null;
            }
        }
    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setView(View view)
//    {
//        ((AlertParams)ref).view = view;
//        return this;
//    }

    /**
     * Only kind 1 lets the fragment adjust the menu. Other kinds return false, so the menu is left
     * as it is.
     */
    @Override
    public final boolean onPrepareActionMode(ActionMode actionModeHandle, Menu menuList)
    {
        boolean result = false;

        switch(kind)
        {
            // Kind 1: nothing constructs it; SelectableAppListFragment (the group editor's list) holds none of its selection and action-mode members.
//            case 1:
//
//                result = ((SelectableAppListFragment)ref).onPrepareMenu(menuList);
//                break;

        }

        return result;
    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setTitleRes(int titleId)
//    {
//        AlertParams params = (AlertParams)ref;
//        params.title = params.context.getText(titleId);
//        return this;
//    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setMessageRes(int messageId)
//    {
//        AlertParams params = (AlertParams)ref;
//        params.message = params.context.getText(messageId);
//        return this;
//    }

    /**
     * Creates the schema on a new database. The database counts as empty only when
     * android_metadata is its sole entry. A non-empty (pre-packaged) database must pass validation
     * first. On failure the identity write and onCreate are skipped.
     */
    // (kind 7, see above)
//    public final void prepareDatabase(SupportDatabase sup)
//    {
//        DatabaseHolder holder = (DatabaseHolder)ref;
//        ItemRequest dl = new ItemRequest(sup);
//        RoomOpenDelegate tmp = (RoomOpenDelegate)holder.delegate;
//        SqlCursor sc = dl.prepare("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'");
//        boolean flag;
//
//        try
//        {
//            flag = sc.step() && sc.getLong(0) == 0L;
//        }
//        catch(Throwable ex)
//        {
//            FormatUtils.closeFinally(sc, ex);
//            throw ex;
//        }
//
//        FormatUtils.closeFinally(sc, null);
//        // Tables are created before validation, so a pre-packaged file missing some tables gains
//        // them before it is checked.
//        tmp.createAllTables(dl);
//
//        if(!flag)
//        {
//            FlagValue fv = tmp.validate(dl);
//
//            if(!fv.isValid)
//            {
//                FailureResultReporter.fail(fv.message, "Pre-packaged database has an invalid schema: ");
//                return;
//            }
//        }
//
//        holder.updateIdentity(dl);
//        tmp.onCreate();
//
//        for(MigrationObserver mo : (List<MigrationObserver>)holder.callbacks)
//        {
//            mo.getClass();
//        }
//    }

    // (kind 0, see the dialog constructor above)
//    public TypedHolder setMessage(CharSequence message)
//    {
//        ((AlertParams)ref).message = message;
//        return this;
//    }

    /**
     * Sneaky rethrow: erasure turns the cast to T into a no-op, so a checked Throwable leaves
     * without a throws clause on the caller. It never returns normally. Callers write "throw
     * rethrowUnchecked(x)" so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thr) throws T {
        throw (T) thr;
    }
}
