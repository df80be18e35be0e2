package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app-list fragments (the grid of all apps and its kin): keeps the list's adapter
 * state (selectionHolder), its sort settings, whether the fragment is shown (permissionState) and
 * whether the list must be rebuilt when it is shown again (refreshOnResume).
 */
public abstract class BaseAppsFrg extends Fragment {
    /**
     * The adapter state of the list; null until the list is first built.
     */
    public SelectionHolder selectionHolder;
    /**
     * granted is true while the fragment is started and resumed (set in onResume, cleared in
     * onStop), so work that needs a shown list runs only then.
     */
    public final PermissionState permissionState = new PermissionState();
    public int sortIndex;
    public boolean reverseSort;
    public boolean refreshOnResume;

    /**
     * The activity this fragment is attached to, or null when it is not attached.
     */
    public final FragmentActivity getAttachedContext() {
        return getActivity();
    }

    /**
     * The host activity; throws IllegalStateException when the fragment is not attached.
     */
    public final FragmentActivity getHostActivity() {
        return requireActivity();
    }

    /**
     * True while the list is not built yet (or is being rebuilt): menu actions then only show a
     * busy hint.
     */
    public boolean isPendingPermission() {
        SelectionHolder holder = selectionHolder;
        return holder == null || holder.building;
    }

    /**
     * Loads the list when it is marked to be loaded again; the list fragments load theirs.
     */
    public void loadAppsIfNeeded() {
    }

    /**
     * Loads the list again from the app cache (packages null) or for the given packages: the
     * list is marked to be loaded and is loaded when shown.
     */
    public void refreshAppsCache(String[] packages) {
        SelectionHolder holder = selectionHolder;
        if (holder != null) {
            holder.reset();
        }
        if (isResumed()) {
            loadAppsIfNeeded();
        } else {
            refreshOnResume = true;
        }
    }

    /**
     * Called once the fragment is attached to its activity.
     */
    public void onAttach() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();
        permissionState.granted = true;
    }

    @Override
    public void onStop() {
        permissionState.granted = false;
        super.onStop();
    }

    /**
     * The screen size in dp, width first, as the current configuration reports it. A one-column
     * list uses the width as its column width.
     */
    public static int[] getColumnSizes(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return new int[]{config.screenWidthDp, config.screenHeightDp};
    }

    /**
     * Whether a list in this activity may show ads: ads are on and the activity is usable.
     */
    public static boolean canShowAds(FragmentActivity activity) {
        return activity != null && AdManager.isEnabled() && ActivityChecks.isUsable(activity);
    }
}
