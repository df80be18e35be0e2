package unnamed;

import androidx.appcompat.view.ActionMode;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

// createDialog (a comment below) needs AlertController's private RecycleListView
// import androidx.appcompat.app.AlertController;
import androidx.fragment.app.FragmentActivity;

// these list fragments and windows are used only by the action-mode kinds, which are comments below
// import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;
// import com.lorsaza.gphone.app2sd.frg.SelectAppsFrg;
// import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
// import com.lorsaza.gphone.app2sd.wnd.BatchArchiveAppsWnd;
// import com.lorsaza.gphone.app2sd.wnd.BatchForceStopAppsWnd;
// import com.lorsaza.gphone.app2sd.wnd.BatchHideAppsWnd;
// import com.lorsaza.gphone.app2sd.wnd.BatchShowAppInfoWnd;
// import com.lorsaza.gphone.app2sd.wnd.ClearAppsCacheWnd;
// import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One class serves many unrelated roles; the constructor used decides what payload holds and what
 * count means (theme, used length, entry count, cursor, request code or saved status bar state).
 * Each method casts payload to the type its role needs, so calling it on a holder built for
 * another role throws ClassCastException.
 */
// the roles' interfaces are dropped with their kinds (comments below); ResultCallback here is another interface
// public class DialogBuilderHolder implements AsyncTaskCall, ResultCallback, PkgStatsListener, ActionModeCallback, ViewCommand {
public class DialogBuilderHolder {
	public int kind;
	public int count;
	public Object payload;

	/**
	 * Reads a StateSet. count keeps -1 unless the default state attribute is present.
	 */
	public DialogBuilderHolder(Context context, XmlResourceParser parser) {
		kind = 15;
		count = -1;
		payload = new SparseArray<>();
		// Attributes come from the tag the parser currently sits on, so they must be read before
		// the loop advances it.
		// kind 15 (a constraint StateSet): nothing constructs it; its State form of LayoutState, LayoutVariant and Styleables are held nowhere
		// TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.STATE_SET);
		// int indexCount = array.getIndexCount();
		// for (int i = 0; i < indexCount; i++) {
			// int index = array.getIndex(i);
			// if (index == 0) {
				// default state id
				// count = array.getResourceId(index, count);
			// }
		// }
		// array.recycle();
		try {
			// LayoutState state = null;
			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
				if (eventType == XmlPullParser.START_TAG) {
					switch (parser.getName()) {
						case "State":
							// state = new LayoutState(context, parser);
							// ((SparseArray) payload).put(state.id, state);
							break;
						case "Variant":
							// LayoutVariant variant = new LayoutVariant(context, parser);
							// A Variant belongs to the most recent State; one seen before any
							// State is dropped.
							// if (state != null) {
								// state.variants.add(variant);
							// }
							break;
						default:
							break;
					}
				} else if (eventType == XmlPullParser.END_TAG && "StateSet".equals(parser.getName())) {
					// Parsing stops at the StateSet end tag. A parse or IO error also ends it,
					// keeping the states already read.
					return;
				}
			}
		} catch (XmlPullParserException | IOException e) {}
	}

	public DialogBuilderHolder notCancelable() {
		AlertParams ps = (AlertParams) payload;
		ps.cancelable = false;
		return this;
	}

	// the async-call kind: payload is the source, count the argument it loads with
	// @Override
	public ListenableFuture call() {
		return ((AsyncSource) payload).load(count);
	}

	/**
	 * Returns the buffer to the shared pool only while the pool total stays strictly under
	 * MAX_CHARS; otherwise the buffer is simply not kept. The lock guards totalChars and the deque
	 * together.
	 */
	public void release() {
		// kind 9's shared buffer pool (CharArrayPool, PoolLimits) is held nowhere; nothing constructs kind 9
		// CharArrayPool pool = CharArrayPool.INSTANCE;
		char[] buf = (char[]) payload;

		// synchronized(pool) {
			// if (buf.length + pool.totalChars < PoolLimits.MAX_CHARS) {
				// pool.totalChars += buf.length;
				// pool.arrays.addLast(buf);
			// }
		// }
	}

	/**
	 * Grows once for the whole batch so the putLite calls below do not each reallocate.
	 */
	// the map-builder kind: nothing constructs it; CompactMap and its entry classes are held nowhere
	// public void putAll(CompactMap map) {
		// CompactEntrySet entrySet = map.entrySet();
		// if (entrySet != null) {
			// int addSize = count + entrySet.size();
			// Map.Entry[] entries = (Map.Entry[]) payload;
			// if (addSize > entries.length) {
				// payload = Arrays.copyOf(entries, CapacityMath.expandedCapacity(entries.length, addSize));
			// }
		// }

		// for (Map.Entry e : (Iterable<Map.Entry>) entrySet) {
			// putLite(e.getKey(), e.getValue());
		// }
	// }

	/**
	 * count is the cursor into the list payload.
	 */
	public boolean hasRemaining() {
		return this.count < ((ArrayList) payload).size();
	}

	@Override
	public String toString() {
		switch (kind) {
			case 9:
				// Only the first count chars are content; the rest of the buffer is spare
				// capacity.
				return new String((char[]) payload, 0, count);
			default:
				return super.toString();
		}
	}

	/**
	 * Returns false only when the activity, action mode or adapter is missing. An empty selection
	 * shows a toast, returns true and keeps the action mode open.
	 */
	// the action-mode kinds (ManageAllAppsFrg, SelectAppsFrg, SelectableListFrg of another version; TypedHolder kind 4 is this version's): nothing constructs them; SelectAppsFrg, SelectableListFrg, ManageAppsAdapter, PkgListAdapter and the fragments' members are held nowhere; only what compiles stays
	public boolean performSelectedAction() {
		// ManageAllAppsFrg frg = (ManageAllAppsFrg) payload;
		// FragmentActivity act = frg.getActivity();
		// ActionMode actMode = frg.actionMode;
		// if (act == null || actMode == null) {
			// return false;
		// }
		// if (frg.adapter == null) {
			// return false;
		// }
		// frg.selectedPkgs = ((ManageAppsAdapter) frg.adapter).getSelectedPkgs();
		// if (frg.selectedPkgs.size() == 0) {
			// Toasts.show(act, 2131886759, 0);
			// return true;
		// }
		// The action mode is finished before a batch starts, so selection UI is torn down first.
		// actMode.finish();
		// ManageAllAppsFrg.prepareBatch(frg);

		// int mode = frg.mode;
		// if (mode == 4) {
			// if (PrefWnd.useRootToForceStop(act)) {
				// RootFuncWnd.forceStop(frg, frg.selectedPkgs);
			// } else {
				// String tag = BatchForceStopAppsWnd.TAG;
				// ArrayList list = frg.selectedPkgs;
				// if (!list.isEmpty()) {
					// ForceStopStarter.start(frg, list, 10002);
				// }
			// }
		// } else if (mode == 2 || mode == 3) {
			// String tag = BatchHideAppsWnd.TAG;
			// HideStarter.start(frg, frg.selectedPkgs, mode == 2, -1);
		// } else if (mode == 6 || mode == 7) {
			// AtomicBoolean checked = ArchiveFeature.checked;
			// When archiving is not available nothing starts, but the selection below is still
			// cleared.
			// if (ArchiveSupport.isAvailable()) {
				// String tag = BatchArchiveAppsWnd.TAG;
				// ArchiveStarter.start(frg, frg.selectedPkgs, frg.mode == 6, -1);
			// }
		// } else {
			// String tag = BatchShowAppInfoWnd.TAG;
			// ArrayList list = frg.selectedPkgs;
			// if (list != null && !list.isEmpty()) {
				// AppInfoStarter.start(frg, list);
			// }
		// }
		// This is the same list instance passed to the starters above, so a starter that keeps the
		// reference sees it empty.
		// frg.selectedPkgs.clear();
		// frg.selectedPkgs = null;
		return true;
	}

	// @Override
	public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
		switch (kind) {
			case 2: {
				// SelectableListFrg listFrg = (SelectableListFrg) payload;
				// return listFrg.prepareActionMenu(menu);
			}

			default:
				return false;
		}
	}

	// @Override
	public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
		switch (kind) {
			case 2: {
				// SelectableListFrg listFrg = (SelectableListFrg) payload;
				// count = StatusBarState.save(listFrg.requireActivity());
				// listFrg.setActionMode(actionMode);
				MenuInflater inflater = actionMode.getMenuInflater();
				// int inflaterRes = listFrg.getActionMenuRes();
				// if (inflaterRes != 0) {
					// The fragment's own menu, if any, is inflated before the shared one.
					// inflater.inflate(inflaterRes, menu);
				// }
				inflater.inflate(2131623938, menu);
				// listFrg.onActionModeStarted();
				break;
			}

			case 10: {
				// SelectAppsFrg mgr = (SelectAppsFrg) payload;
				// FragmentActivity act = mgr.requireActivity();
				// count = StatusBarState.save(act);
				actionMode.setTitle(Integer.toString(0));
				// The title and size start at zero because nothing is selected yet when the mode
				// opens.
				// actionMode.setSubtitle(AppEnv.formatSize(2, 0L, false));

				MenuInflater inflater = actionMode.getMenuInflater();
				final Menu menu2 = menu;
				// if (mgr.mode == 0 || mgr.mode == 1) {
					// inflater.inflate(2131623943, menu2);
				// } else {
					// inflater.inflate(2131623942, menu2);
				// }
				// if (act instanceof FabHost) {
					// FloatingActionButton fab = ((FabHost) act).getFab();
					// boolean hasSelectedActions = mgr.hasFabAction();
					// fab.setVisibility(hasSelectedActions ? View.VISIBLE : View.GONE);
					// if (hasSelectedActions) {
						// fab.setImageDrawable(ThemeUtils.getAttrDrawable(act, 2130969323));
						// fab.setOnClickListener(new ClickDispatcher(5,this));
					// }
				// }

				break;
			}

			default: {
				// ManageAllAppsFrg frg = (ManageAllAppsFrg) payload;
				// FragmentActivity act = frg.requireActivity();
				// count = StatusBarState.save(act);
				actionMode.setTitle(Integer.toString(0));
				// actionMode.setSubtitle(AppEnv.formatSize(2, 0L, false));

				MenuInflater inflater = actionMode.getMenuInflater();
				final Menu menu2 = menu;
				int menuId = 2131623942;
				// if (frg.mode == 3 || frg.mode == 2) {
					// menuId = 2131623941;
				// } else if (frg.mode == 4) {
					// menuId = 2131623940;
				// } else if (frg.mode == 7 || frg.mode == 6) {
					// menuId = 2131623937;
				// }
				inflater.inflate(menuId, menu2);
				// if (act instanceof FabHost) {
					// FloatingActionButton fab = ((FabHost) act).getFab();
					// boolean hasSelectedActions = frg.hasFabAction();
					// fab.setVisibility(hasSelectedActions ? View.VISIBLE : View.GONE);
					// if (hasSelectedActions) {
						// int iconMode = frg.mode;
						// fab.setImageDrawable(ThemeUtils.getAttrDrawable(act,
							// iconMode == 2 || iconMode == 3 ? 2130969322
							// : iconMode == 4 ? 2130969321
							// : iconMode == 6 ? 2130969319
							// : iconMode == 7 ? 2130969324 : 2130969325));
						// fab.setOnClickListener(new ClickDispatcher(7,this));
					// }
				// }
				break;
			}
		}
		return true;
	}

	// @Override
	public void onDestroyActionMode(ActionMode actionMode) {
		switch (kind) {
			case 2: {
				// SelectableListFrg listFrg = (SelectableListFrg) payload;
				// SelectableListFrg.selectAll(listFrg, false);
				// listFrg.actionMode = null;
				// StatusBarTint.restore(listFrg.getActivity(), count);
				// listFrg.onActionModeFinished();
				break;
			}

			case 10: {
				// SelectAppsFrg mgr = (SelectAppsFrg) payload;
				// FragmentActivity act = mgr.requireActivity();
				// PkgListAdapter adapter = mgr.adapter;
				// if (adapter != null) {
					// reset the adapter's selection
					// SelectAppsAdapter selAdapter = (SelectAppsAdapter) adapter;
					// SelectAppsFrg owner = selAdapter.owner;
					// owner.globalSelection = null;
					// selAdapter.checkedPkgs.clear();
					// Boolean debug = SelectAppsFrg.sDebug;
					// owner.listView.invalidateViews();
				// }
				// mgr.actionMode = null;
				// mgr.globalSelection = null;
				// StatusBarTint.restore(act, count);
				// if (act instanceof FabHost) {
					// FloatingActionButton fab = ((FabHost) act).getFab();
					// The listener is removed as well as the button hidden, so a later tap cannot
					// reach this finished action mode.
					// fab.setOnClickListener(null);
					// fab.setVisibility(View.GONE);
				// }
				break;
			}

			default: {
				// final ManageAllAppsFrg frg = (ManageAllAppsFrg) payload;
				// FragmentActivity act = frg.requireActivity();
				// PkgListAdapter adapter = frg.adapter;
				// if (adapter != null) {
					// reset the adapter's selection
					// ManageAppsAdapter appsAdapter = (ManageAppsAdapter) adapter;
					// ManageAllAppsFrg owner = appsAdapter.owner;
					// owner.globalSelection = null;
					// appsAdapter.checkedPkgs.clear();
					// String tag = ManageAllAppsFrg.TAG;
					// owner.listView.invalidateViews();
				// }

				// frg.actionMode = null;
				// frg.globalSelection = null;
				// StatusBarTint.restore(act, count);
				// if (act instanceof FabHost) {
					// FloatingActionButton fab = ((FabHost) act).getFab();
					// fab.setOnClickListener(null);
					// fab.setVisibility(View.GONE);
				// }
				break;
			}
		}
	}

	// @Override
	public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
		switch (kind) {
			case 2: {
				// SelectableListFrg listFrg = (SelectableListFrg) payload;
				final int id = menuItem.getItemId();
				if (id == 2131297491) {
					// SelectableListFrg.selectAll(listFrg, true);
				} else if (id == 2131297508) {
					// SelectableListFrg.selectAll(listFrg, false);
				} else {
					// listFrg.onActionItem(menuItem);
				}
				break;
			}

			case 10: {
				// SelectAppsFrg mgr = (SelectAppsFrg) payload;
				// final FragmentActivity act = mgr.getActivity();
				final int id = menuItem.getItemId();
				if (id == 2131297507) {
					// PkgListAdapter adapter = mgr.adapter;
					// if (adapter != null) {
						// mgr.selectedPkgs = ((SelectAppsAdapter) adapter).getSelectedPkgs();
						// if (mgr.selectedPkgs.size() == 0) {
							// Toasts.show(act, 2131886759, 0);
						// } else {
							// actionMode.finish();
							// SelectAppsFrg.prepareBatch(mgr);
							// if (PrefWnd.useRootToMove(act)) {
								// RootFuncWnd.moveApps(mgr, mgr.selectedPkgs);
								// mgr.selectedPkgs.clear();
								// mgr.selectedPkgs = null;
							// } else {
								// Unlike the root path, the list is kept here, because
								// processNextPkg works through it one package at a time, starting
								// from pendingCount.
								// mgr.pendingCount = mgr.selectedPkgs.size();
								// mgr.processNextPkg();
							// }
						// }
					// }
				} else if (id == 2131297437) {
					// final PkgListAdapter adapter = mgr.adapter;
					// if (adapter != null) {
						// mgr.selectedPkgs = ((SelectAppsAdapter) adapter).getSelectedPkgs();
						// if (mgr.selectedPkgs.size() == 0) {
							// Toasts.show(act, 2131886759, 0);
						// } else {
							// actionMode.finish();
							// SelectAppsFrg.prepareBatch(mgr);
							// String tag = BatchShowAppInfoWnd.TAG;
							// ArrayList list = mgr.selectedPkgs;
							// if (list != null && !list.isEmpty()) {
								// AppInfoStarter.start(mgr, list);
							// }
							// mgr.selectedPkgs.clear();
							// mgr.selectedPkgs = null;
						// }
					// }
				} else if (id == 2131297510) {
					// final PkgListAdapter adapter = mgr.adapter;
					// if (adapter != null) {
						// mgr.selectedPkgs = ((SelectAppsAdapter) adapter).getSelectedPkgs();
						// if (mgr.selectedPkgs.size() == 0) {
							// Toasts.show(act, 2131886759, 0);
						// } else {
							// actionMode.finish();
							// SelectAppsFrg.prepareBatch(mgr);
							// mgr.pendingCount = mgr.selectedPkgs.size();
							// mgr.uninstallNextPkg();
						// }
					// }
				} else if (id == 2131297494) {
					// final PkgListAdapter adapter = mgr.adapter;
					// if (adapter != null) {
						// ArrayList<String> selectedPkgs = ((SelectAppsAdapter) adapter).getSelectedPkgs();
						// if (selectedPkgs.size() == 0) {
							// Toasts.show(act, 2131886759, 0);
						// } else {
							// Sharing does not finish the action mode. Packages missing from
							// pkgCache are skipped, so the text can be shorter than the selection.
							// StringBuilder sb = new StringBuilder(256);
							// for (String sel : selectedPkgs) {
								// PkgInfo pkg = mgr.pkgCache.get(sel);
								// if (pkg == null) {
									// continue;
								// }
								// StrUtils.append(sb, pkg.label, " (https://play.google.com/store/apps/details?id=", sel, ")\n");
							// }
							// try {
								// Intent i = new Intent(Intent.ACTION_SEND);
								// final String title = mgr.getString(2131886909);
								// Random random = RandomHolder.RANDOM;
								// i.putExtra(Intent.EXTRA_TEXT, mgr.getString(2131886908,
									// sb.toString(), AppEnv.get().getDisplayName(), "https://share.example/app"));
								// i.putExtra(Intent.EXTRA_SUBJECT, title);
								// i.setType("text/plain");
								// mgr.startActivity(Intent.createChooser(i, mgr.getString(2131886256)));
							// } catch (ActivityNotFoundException e) {
								// UiUtils.newDialogBuilder(mgr.requireActivity())
									// .setTitle(2131886858)
									// .setMessage(2131886763)
									// .setPositiveButton(2131886361, null)
								// .show2();
							// }
						// }
					// }
				} else if (id == 2131297442) {
					// PkgListAdapter adapter = mgr.adapter;
					// if (adapter != null) {
						// ArrayList<String> selectedPkgs = ((SelectAppsAdapter) adapter).getSelectedPkgs();
						// if (selectedPkgs.size() == 0) {
							// Toasts.show(act, 2131886759, 0);
						// } else {
							// actionMode.finish();
							// Clear cache uses a local list and skips prepareBatch, so
							// selectedPkgs is left untouched.
							// if (PrefWnd.useRootToClearCache(act)) {
								// String tag = RootFuncWnd.TAG;
								// RootFuncWnd.clearCache(mgr.getActivity(), mgr, selectedPkgs);
							// } else {
								// ClearAppsCacheWnd.startWithCacheSizes(act, null, mgr.pkgCache, selectedPkgs, false, null, -1);
							// }
						// }
					// }
				} else if (id == 2131297491) {
					// PkgListAdapter adapter = mgr.adapter;
					// if (adapter != null) {
						// ((SelectAppsAdapter) adapter).setAllChecked(true);
						// mgr.refreshList();
					// }
				} else if (id == 2131297508) {
					// PkgListAdapter adapter = mgr.adapter;
					// if (adapter != null) {
						// ((SelectAppsAdapter) adapter).setAllChecked(false);
						// mgr.refreshList();
					// }
				}
				break;
			}

			default: {
				// final ManageAllAppsFrg frg = (ManageAllAppsFrg) payload;
				// final FragmentActivity act = frg.getActivity();
				final int id = menuItem.getItemId();
				if (id == 2131297507) {
					// PkgListAdapter adapter = frg.adapter;
					// if (adapter != null) {
						// frg.selectedPkgs = ((ManageAppsAdapter) adapter).getSelectedPkgs();
						// if (frg.selectedPkgs.size() == 0) {
							// Toasts.show(act, 2131886759, 0);
						// } else {
							// actionMode.finish();
							// ManageAllAppsFrg.prepareBatch(frg);
							// if (PrefWnd.useRootToMove(act)) {
								// RootFuncWnd.moveApps(frg, frg.selectedPkgs);
								// frg.selectedPkgs.clear();
								// frg.selectedPkgs = null;
							// } else {
								// frg.pendingCount = frg.selectedPkgs.size();
								// frg.processNextPkg();
							// }
						// }
					// }
				} else if (id == 2131297437) {
					// This item's action depends on the fragment mode; performSelectedAction
					// dispatches on it.
					performSelectedAction();
				} else if (id == 2131297510) {
					// final PkgListAdapter adapter = frg.adapter;
					// if (adapter != null) {
						// frg.selectedPkgs = ((ManageAppsAdapter) adapter).getSelectedPkgs();
						// if (frg.selectedPkgs.size() == 0) {
							// Toasts.show(act, 2131886759, 0);
						// } else {
							// actionMode.finish();
							// ManageAllAppsFrg.prepareBatch(frg);
							// frg.pendingCount = frg.selectedPkgs.size();
							// frg.uninstallNextPkg();
						// }
					// }
				} else if (id == 2131297494) {
					// final PkgListAdapter adapter = frg.adapter;
					// if (adapter != null) {
						// ArrayList<String> selectedPkgs = ((ManageAppsAdapter) adapter).getSelectedPkgs();
						// if (selectedPkgs.size() == 0) {
							// Toasts.show(act, 2131886759, 0);
						// } else {
							// StringBuilder sb = new StringBuilder(256);
							// for (String sel : selectedPkgs) {
								// PkgInfo pkg = frg.pkgCache.get(sel);
								// if (pkg == null) {
									// continue;
								// }
								// StrUtils.append(sb, pkg.label, " (https://play.google.com/store/apps/details?id=", sel, ")\n");
							// }
							// try {
								// Intent i = new Intent(Intent.ACTION_SEND);
								// final String title = frg.getString(2131886909);
								// Random random = RandomHolder.RANDOM;
								// i.putExtra(Intent.EXTRA_TEXT, frg.getString(2131886908,
									// sb.toString(), AppEnv.get().getDisplayName(), "https://share.example/app"));
								// i.putExtra(Intent.EXTRA_SUBJECT, title);
								// i.setType("text/plain");
								// frg.startActivity(Intent.createChooser(i, frg.getString(2131886256)));
							// } catch (ActivityNotFoundException e) {
								// UiUtils.newDialogBuilder(frg.requireActivity())
									// .setTitle(2131886858)
									// .setMessage(2131886763)
									// .setPositiveButton(2131886361, null)
								// .show2();
							// }
						// }
					// }
				} else if (id == 2131297442) {
					// PkgListAdapter adapter = frg.adapter;
					// if (adapter != null) {
						// ArrayList<String> selectedPkgs = ((ManageAppsAdapter) adapter).getSelectedPkgs();
						// if (selectedPkgs.size() == 0) {
							// Toasts.show(act, 2131886759, 0);
						// } else {
							// actionMode.finish();
							// if (PrefWnd.useRootToClearCache(act)) {
								// String tag = RootFuncWnd.TAG;
								// RootFuncWnd.clearCache(frg.getActivity(), frg, selectedPkgs);
							// } else {
								// ClearAppsCacheWnd.startWithCacheSizes(act, null, frg.pkgCache, selectedPkgs, false, null, -1);
							// }
						// }
					// }
				} else if (id == 2131297491) {
					// PkgListAdapter adapter = frg.adapter;
					// if (adapter != null) {
						// ((ManageAppsAdapter) adapter).setAllChecked(true);
						// frg.refreshList();
					// }
				} else if (id == 2131297508) {
					// PkgListAdapter adapter = frg.adapter;
					// if (adapter != null) {
						// ((ManageAppsAdapter) adapter).setAllChecked(false);
						// frg.refreshList();
					// }
				}
			}
		}
		return true;
	}

	/**
	 * Grows when length + res reaches or passes the capacity, to the larger of twice length and
	 * length + res. Example: length 10, res 3, capacity 12 needs 13, so the buffer becomes 20;
	 * length 10, res 30 gives 40.
	 */
	public void ensureCapacity(int length, int res) {
		final int newsize = length + res;
		char[] tmp = (char[]) payload;
		if (tmp.length <= newsize) {
			final int aq = length * 2;
			payload = Arrays.copyOf(tmp, newsize < aq ? aq : newsize);
		}
	}

	/**
	 * Empty strings return early, so nothing is copied. count moves only after the chars are in
	 * place, and it stays the used length.
	 */
	public void append(String value) {
		int grow = value.length();
		if (grow == 0) return;
		ensureCapacity(count, grow);
		char[] tmp = (char[]) payload;
		value.getChars(0, value.length(), tmp, count);
		count += grow;
	}

	public void show2() {
		createDialog().show();
	}

	/**
	 * count is the theme given to the builder, handed to the dialog as is.
	 */
	// the builder's dialog: its AppDialog and DialogController (AlertController's internals) are held nowhere, and AlertController's RecycleListView is private
	// public AppDialog createDialog() {
		// AlertParams P = (AlertParams) payload;
		// AlertParams P2 = (AlertParams) payload;
		// AppDialog dialog = new AppDialog(P.context, count);
		// DialogController mAlert = dialog.alert;
		// A custom title view replaces both the title text and the icon.
		// if (P.customTitleView != null) {
			// mAlert.customTitleView = P.customTitleView;
		// } else {
			// if (P.title != null) {
				// mAlert.title = P.title;
				// if (mAlert.titleView != null) {
					// mAlert.titleView.setText(P.title);
				// }
			// }
			// if (P.icon != null) {
				// mAlert.icon = P.icon;
				// mAlert.iconId = 0;
				// if (mAlert.iconView != null) {
					// mAlert.iconView.setVisibility(View.VISIBLE);
					// mAlert.iconView.setImageDrawable(P.icon);
				// }
			// }
			// Checked after the drawable, so when both are set the resource id wins and the
			// drawable is dropped.
			// if (P.iconId != 0) {
				// mAlert.icon = null;
				// mAlert.iconId = P.iconId;
				// if (mAlert.iconView != null) {
					// if (P.iconId != 0) {
						// mAlert.iconView.setVisibility(View.VISIBLE);
						// mAlert.iconView.setImageResource(mAlert.iconId);
					// } else {
						// mAlert.iconView.setVisibility(View.GONE);
					// }
				// }
			// }
		// }
		// if (P.message != null) {
			// mAlert.message = P.message;
			// if (mAlert.messageView != null) {
				// mAlert.messageView.setText(P.message);
			// }
		// }
		// if (P.positiveButtonText != null) {
			// mAlert.setButton(DialogInterface.BUTTON_POSITIVE, P.positiveButtonText, P.positiveButtonListener);
		// }
		// if (P.negativeButtonText != null) {
			// mAlert.setButton(DialogInterface.BUTTON_NEGATIVE, P.negativeButtonText, P.negativeButtonListener);
		// }
		// if (P.neutralButtonText != null) {
			// mAlert.setButton(DialogInterface.BUTTON_NEUTRAL, P.neutralButtonText, P.neutralButtonListener);
		// }
		// if (P.items != null || P.adapter != null) {
			// final CharSequence[] items = P.items;
			// AlertController.RecycleListView listView = (AlertController.RecycleListView) P.inflater.inflate(mAlert.listLayout, null);
			// ListAdapter adapter;
			// if (P.isMultiChoice) {
				// adapter = new MultiChoiceListAdapter(
						// P,
						// P2.context,
						// mAlert.multiChoiceItemLayout,
						// items,
						// listView
				// );
			// } else {
				// int layout = P.isSingleChoice ? mAlert.singleChoiceItemLayout : mAlert.listItemLayout;
				// An explicit adapter takes precedence over the item array for single-choice and
				// plain lists.
				// adapter = (P.adapter != null) ? P.adapter : new ChoiceItemAdapter(P2.context, layout, android.R.id.text1, items, 0);
			// }
			// mAlert.adapter = adapter;
			// mAlert.checkedItem = P.checkedItem;
			// A single-choice click listener takes precedence; the multi-choice handler is used
			// only when no click listener was set.
			// if (P.itemsListener != null) {
				// listView.setOnItemClickListener(new SingleChoiceClickHandler(P, mAlert));
			// } else if (P.checkedItemsListener != null) {
				// listView.setOnItemClickListener(new MultiChoiceClickHandler(P, listView, mAlert, 0));
			// }
			// if (P.isSingleChoice) {
				// listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			// } else if (P.isMultiChoice) {
				// listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			// }
			// mAlert.listView = listView;
		// }
		// if (P.customView != null) {
			// mAlert.view = P.customView;
			// mAlert.viewSpacingSpecified = false;
		// }
		// dialog.setCancelable(P.cancelable);
		// Touching outside cancels only a cancelable dialog.
		// if (P.cancelable) {
			// dialog.setCanceledOnTouchOutside(true);
		// }
		// Any cancel listener is always cleared; only dismiss and key listeners carry over from
		// the params.
		// dialog.setOnCancelListener(null);
		// dialog.setOnDismissListener(P.dismissListener);
		// DialogKeyHandler onKeyListener = P.onKeyListener;
		// if (onKeyListener != null) {
			// dialog.setOnKeyListener(onKeyListener);
		// }
		// return dialog;
	// }

	/**
	 * The dialog these params describe, made by appcompat's AlertDialog builder (the library's copy
	 * of the commented body above) with the theme given to this builder.
	 */
	public androidx.appcompat.app.AlertDialog createDialog() {
		AlertParams P = (AlertParams) payload;
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(P.context, count)
				.setTitle(P.title).setMessage(P.message).setCancelable(P.cancelable).setOnDismissListener(P.dismissListener);
		if (P.icon != null) {
			builder.setIcon(P.icon);
		}
		if (P.iconId != 0) {
			builder.setIcon(P.iconId);
		}
		if (P.positiveButtonText != null) {
			builder.setPositiveButton(P.positiveButtonText, P.positiveButtonListener);
		}
		if (P.negativeButtonText != null) {
			builder.setNegativeButton(P.negativeButtonText, P.negativeButtonListener);
		}
		if (P.neutralButtonText != null) {
			builder.setNeutralButton(P.neutralButtonText, P.neutralButtonListener);
		}
		if (P.isMultiChoice) {
			builder.setMultiChoiceItems(P.items, P.checkedItems, P.checkedItemsListener);
		} else if (P.isSingleChoice) {
			if (P.adapter != null) {
				builder.setSingleChoiceItems(P.adapter, P.checkedItem, P.itemsListener);
			} else {
				builder.setSingleChoiceItems(P.items, P.checkedItem, P.itemsListener);
			}
		} else if (P.adapter != null) {
			builder.setAdapter(P.adapter, P.itemsListener);
		} else if (P.items != null) {
			builder.setItems(P.items, P.itemsListener);
		}
		if (P.customView != null) {
			builder.setView(P.customView);
		}
		androidx.appcompat.app.AlertDialog dialog = builder.create();
		// Touching outside cancels only a cancelable dialog.
		if (P.cancelable) {
			dialog.setCanceledOnTouchOutside(true);
		}
		return dialog;
	}

	/**
	 * Doubles when full. Example: the kind 8 stack starts at 10, then grows to 20, then 40.
	 */
	public void push(int value) {
		int[] tmp = (int[]) payload;
		if (count >= tmp.length) {
			payload = tmp = Arrays.copyOf(tmp, tmp.length * 2);
		}
		tmp[count++] = value;
	}

	/**
	 * There is no empty check: count must be above 0, or the index becomes -1 and the array access
	 * throws.
	 */
	public int popInt() {
		return ((int[]) payload)[--count];
	}

	public int peekOrDefault(int valueIfEmpty) {
		int pos = count - 1;
		return pos >= 0 ? ((int[]) payload)[pos] : valueIfEmpty;
	}

	/**
	 * For kind 13, count holds the capacity and payload stays null until the caller assigns it.
	 */
	public DialogBuilderHolder(int capacity, int type) {
		kind = type;
		switch (kind) {
			case 13:
				count = capacity;
				break;

			default:
				payload = new Map.Entry[capacity];
				count = 0;
		}
	}

	/**
	 * count, not the array length, bounds the entries, so spare slots past count are ignored. Zero
	 * entries share one empty map, and a single entry must be non-null.
	 */
	// the map-builder kind: nothing constructs it; CompactMap and its entry classes are held nowhere
	// public CompactMap buildMap(boolean identityHashMap) {
		// switch (count) {
			// case 0:
				// return CompactRegularMap.EMPTY;

			// case 1: {
				// Map.Entry kv = ((Map.Entry[]) payload)[0];
				// Objects.requireNonNull(kv);
				// return new CompactSingletonMap(kv.getKey(), kv.getValue());
			// }
		// }
		// return CompactRegularMap.fromEntries(count, (Map.Entry[]) payload, identityHashMap);
	// }

	// public CompactMap build() {
		// return buildMap(true);
	// }

	/**
	 * Keys are not checked for duplicates here; every call stores a new entry.
	 */
	// public void putLite(Object k, Object v) {
		// final int required = count + 1;
		// Map.Entry[] kvs = (Map.Entry[]) payload;
		// if (required > kvs.length) {
			// payload = Arrays.copyOf(kvs, CapacityMath.expandedCapacity(kvs.length, required));
		// }
		// ((Map.Entry[]) payload)[count++] = new CompactEntry(k, v);
	// }

	public DialogBuilderHolder(Context ctx) {
		this(ctx, AlertDialogImpl.resolveTheme(ctx, 0));
	}

	/**
	 * The context is wrapped with the resolved theme, while count keeps the theme exactly as
	 * passed in.
	 */
	public DialogBuilderHolder(Context ctx, int theme) {
		kind = 1;
		payload = new AlertParams(new ContextThemeWrapper(ctx, AlertDialogImpl.resolveTheme(ctx, theme)));
		count = theme;
	}

	public DialogBuilderHolder setTitle(CharSequence title) {
		AlertParams P = (AlertParams) payload;
		P.title = title;
		return this;
	}

	public DialogBuilderHolder setMessage(CharSequence title) {
		AlertParams P = (AlertParams) payload;
		P.message = title;
		return this;
	}

	public DialogBuilderHolder setTitle(int title) {
		AlertParams P = (AlertParams) payload;
		P.title = P.context.getText(title);
		return this;
	}

	public DialogBuilderHolder setMessage(int title) {
		AlertParams P = (AlertParams) payload;
		P.message = P.context.getText(title);
		return this;
	}

	public DialogBuilderHolder setIconAlert() {
		AlertParams P = (AlertParams) payload;
		P.iconId = android.R.drawable.ic_dialog_alert;
		return this;
	}

	public DialogBuilderHolder setPositiveButton(CharSequence title, DialogInterface.OnClickListener listener) {
		AlertParams P = (AlertParams) payload;
		P.positiveButtonText = title;
		P.positiveButtonListener = listener;
		return this;
	}

	public DialogBuilderHolder setNegativeButton(CharSequence title, DialogInterface.OnClickListener listener) {
		AlertParams P = (AlertParams) payload;
		P.negativeButtonText = title;
		P.negativeButtonListener = listener;
		return this;
	}

	public DialogBuilderHolder setNeutralButton(DialogClickHandler listener) {
		AlertParams P = (AlertParams) payload;
		// The neutral button always uses one fixed label; only its listener can be chosen.
		P.neutralButtonText = P.context.getText(2131886250);
		P.neutralButtonListener = listener;
		return this;
	}

	public DialogBuilderHolder setView(View view) {
		AlertParams P = (AlertParams) payload;
		P.customView = view;
		return this;
	}

	public DialogBuilderHolder setPositiveButton(int title, DialogInterface.OnClickListener listener) {
		AlertParams P = (AlertParams) payload;
		P.positiveButtonText = P.context.getText(title);
		P.positiveButtonListener = listener;
		return this;
	}

	public DialogBuilderHolder setNegativeButton(int title, DialogInterface.OnClickListener listener) {
		AlertParams P = (AlertParams) payload;
		P.negativeButtonText = P.context.getText(title);
		P.negativeButtonListener = listener;
		return this;
	}

	public DialogBuilderHolder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
		AlertParams P = (AlertParams) payload;
		P.adapter = adapter;
		P.itemsListener = listener;
		P.checkedItem = checkedItem;
		P.isSingleChoice = true;
		return this;
	}

	public DialogBuilderHolder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
		AlertParams P = (AlertParams) payload;
		P.items = items;
		P.itemsListener = listener;
		P.checkedItem = checkedItem;
		P.isSingleChoice = true;
		return this;
	}

	public DialogBuilderHolder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
		AlertParams P = (AlertParams) payload;
		P.items = items;
		P.checkedItemsListener = listener;
		P.checkedItems = checkedItems;
		P.isMultiChoice = true;
		return this;
	}

	public DialogBuilderHolder setOnDismissListener(DialogInterface.OnDismissListener listener) {
		AlertParams P = (AlertParams) payload;
		P.dismissListener = listener;
		return this;
	}

	// the event-target kind: nothing constructs it; ViewEvent, EventWrapper and EventTarget are held nowhere
	// public void dispatchEvent(ViewEvent event, int sdkVersion, int xwalkViewId) {
		// ((EventTarget) payload).dispatch(new EventWrapper(event), sdkVersion, xwalkViewId);
	// }

	/**
	 * Try to delete the SQLite database at the given <var>path</var>
	 * @param canonicalPath a path to a SQLite database
	 */
	public static void deleteDatabase(String canonicalPath) {
		// In-memory databases have no file, so there is nothing to delete.
		if (canonicalPath.equalsIgnoreCase(":memory:")) return;
		String path = canonicalPath;
		int len = path.length();
		int beg = 0;
		int end = len - 1;
		int da = 0;
		// Scans from the front to the first non-blank character, then (da = 1) from the back. The
		// trimmed result is only used to reject a blank path.
		while (beg <= end) {
			boolean whitespace = kotlin.jvm.internal.Intrinsics.compare(path.charAt(da == 0 ? beg : end), ' ') <= 0;

			if (da == 0) {
				if (whitespace) {
					++beg;
				} else {
					da = 1;
				}
			} else {
				if (whitespace) {
					--end;
				} else {
					break;
				}
			}
		}
		path = path.subSequence(beg, end + 1).toString();
		if (path.length() == 0) return;
		// Errors are ignored, so a failed delete leaves no trace.
		try {
			SQLiteDatabase.deleteDatabase(new File(canonicalPath));
		} catch (Exception ex) {}
	}

	// kind 4's package-stats callbacks read a CacheStatsCollector (another version of LargeCacheTracker) with CachedSizes and IgnoredCacheSizes, held nowhere; nothing registers the holder as a stats listener
	// @Override
	// public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
		// CacheStatsCollector mCallback = (CacheStatsCollector) payload;
		// boolean supportStorageSdCard = mCallback.includeExternal;
		// ++count;
		// String pkgName = stats.packageName;
		// if (succeeded) {
			// long cacheSize = stats.cacheSize;
			// long extCacheSize = stats.externalCacheSize;
			// CachedSizes pkgInfo = IgnoredCacheSizes.find(pkgName);
			// long cacheSize2 = cacheSize > 0 ? cacheSize : 0;
			// if (cacheSize2 > 0) {
				// mCallback.internalCacheTotal += cacheSize2;
				// mCallback.cacheTotal += cacheSize2;
				// A cache is clearable only above 100 KiB (102400 bytes) and when it differs from
				// the size last recorded for this package. Example: a 50 KiB cache still adds to
				// internalCacheTotal and cacheTotal but is passed on as clearable 0.
				// if (cacheSize2 > 100 * 1024 && (pkgInfo == null || !IgnoredCacheSizes.matches(cacheSize2, (Long) pkgInfo.lastCacheSize))) {
					// mCallback.internalClearableTotal += cacheSize2;
					// mCallback.clearableTotal += cacheSize2;
				// } else {
					// cacheSize2 = 0;
				// }
			// }
			// long extCacheSize2 = extCacheSize > 0 ? extCacheSize : 0;
			// if (extCacheSize2 > 0) {
				// mCallback.externalCacheTotal += extCacheSize2;
				// External cache always adds to externalCacheTotal, but it joins the combined
				// totals only when includeExternal is set.
				// if (supportStorageSdCard) {
					// mCallback.cacheTotal += extCacheSize2;
				// }
				// if (extCacheSize2 > 100 * 1024 && (pkgInfo == null || !IgnoredCacheSizes.matches(extCacheSize2, (Long) pkgInfo.lastExternalCacheSize))) {
					// mCallback.externalClearableTotal += extCacheSize2;
					// if (supportStorageSdCard) {
						// mCallback.clearableTotal += extCacheSize2;
					// }
				// } else {
					// extCacheSize2 = 0;
				// }
			// }
			// Both raw and clearable sizes are passed; a clearable value of 0 means the size was
			// counted but should not be offered for clearing.
			// mCallback.onPackageCache(pkgName, stats, cacheSize, extCacheSize, cacheSize2, extCacheSize2);

		// } else {
			// AppLog.debug(mCallback.logTag, "* calc pkg size: failed to get pkg size for " + pkgName);
		// }
	// }

	// @Override
	// public void onCalcFinished(int nrPkg, int nrErr) {
		// if (nrErr > 0) {
			// AppLog.debug(((CacheStatsCollector) payload).logTag, "* calc pkg size: " + nrPkg + " pkgs, " + nrErr + " errors!");
		// }
		// CoreUtils.runOnMainThread(new DeferredTask(2,this));
	// }

	// @Override
	public void clear(int off) {
		count = 0;
	}

	// the activation-result kind: nothing constructs it; StatusResult's ActivationState, ActivationFixer and LogConfig are held nowhere
	// @Override
	// public void onSuccess(Object o) {
		// StatusResult result = (StatusResult) o;
		// FragmentActivity act = ((WeakReference<FragmentActivity>) payload).get();
		// if (act != null) {
			// int responseCode = result != null ? result.responseCode : 0;
			// int requestCode = count;
			// ActivationState adb = ActivationState.get(act);
			// if (adb.state == 2 &&
				// (adb.lastResult != null ? adb.lastResult.status : 0) == 3) {
				// adb.retry(act, requestCode);
			// } else if (adb.state == 1 && responseCode == 11) {
				// ActivationFixer.fix(act);
			// }
		// } else {
			// LogConfig mgr = LogConfig.INSTANCE;
			// DebugLog.w(LogTags.defaultTag(), "onResume(): abort due to act is null");
		// }
	// }

	/**
	 * count holds taskId, and the event target becomes the payload.
	 */
	// public DialogBuilderHolder(EventTarget xLocalStorageView, int taskId) {
		// this(taskId, 13);
		// payload = xLocalStorageView;
	// }

	/**
	 * count picks the method name sent to the service; any value other than 2 to 6 falls through
	 * to QUERY_PRODUCT_DETAILS_ASYNC. The returned string is the same fixed label whatever the
	 * outcome.
	 */
	// the billing-override kind: nothing constructs it; the billing library's override service and its proxies are held nowhere
	// public String getBillingOverride(OverrideCallback callback) {
		// BillingConnection connection = (BillingConnection) payload;
		// int requestType = count;
		// try {
			// if (connection.overrideService == null) {
				// Throwing null raises a NullPointerException, so a missing service takes the same
				// path as a failed transaction: log the error and report 0 to the callback.
				// throw null;
			// }
			// OverrideService service = connection.overrideService;
			// String packageName = connection.context.getPackageName();
			// String method;
			// if (requestType == 2) {
				// method = "LAUNCH_BILLING_FLOW";
			// } else if (requestType == 3) {
				// method = "ACKNOWLEDGE_PURCHASE";
			// } else if (requestType == 4) {
				// method = "CONSUME_ASYNC";
			// } else if (requestType == 5) {
				// method = "IS_FEATURE_SUPPORTED";
			// } else if (requestType == 6) {
				// method = "START_CONNECTION";
			// } else {
				// method = "QUERY_PRODUCT_DETAILS_ASYNC";
			// }
			// OverrideCallbackStub stub = new OverrideCallbackStub(callback);
			// BinderProxyBase proxy = (OverrideServiceProxy) service;
			// Parcel data = proxy.obtainData();
			// data.writeString(packageName);
			// data.writeString(method);
			// int marker = BinderSupport.MARKER;
			// data.writeStrongBinder(stub);
			// try {
				// one-way call
				// proxy.remote.transact(1, data, null, 1);
			// } finally {
				// Recycled in finally so the parcel goes back to the pool even when transact
				// throws.
				// data.recycle();
			// }
		// } catch (Exception e) {
			// Every failure, including a missing service, ends with callback.onResult(0), so the
			// caller always gets exactly one answer.
			// connection.logError(95, 28, BillingResults.ERROR_RESULT);
			// BillingLog.warn("BillingClientTesting");
			// callback.onResult(0);
		// }
		// return "billingOverrideService.getBillingOverride";
	// }

	public DialogBuilderHolder(int taskId, int state, Serializable tag) {
		kind = state;
		count = taskId;
		payload = tag;
	}

	/**
	 * The boolean is not used; count always starts at 0.
	 */
	public DialogBuilderHolder(int X, Object S, boolean O) {
		kind = X;
		count = 0;
		payload = S;
	}

	/**
	 * count keeps its default of 0.
	 */
	public DialogBuilderHolder(int type, Object value) {
		kind = type;
		payload = value;
	}

	public DialogBuilderHolder(Object value, int initialCount, int type) {
		kind = type;
		payload = value;
		count = initialCount;
	}

	/**
	 * Kind 8 is an int stack of 10 with count 0. Kind 9 leaves payload null, so a buffer must be
	 * assigned before append or toString. Every other kind holds one null element with count 1.
	 */
	public DialogBuilderHolder(int type, byte ignore) {
		kind = type;
		switch (type) {
			case 8:
				payload = new int[10];
				return;
			case 9:
				return;
			default:
				count = 1;
				payload = Collections.singletonList(null);
				return;
		}
	}

	/**
	 * Only one level of sub-menus is flattened; items nested deeper are left out. count always
	 * equals the array length, and a null menu gives an empty array.
	 */
	public DialogBuilderHolder(Menu menu) {
		kind = 18;
		if (menu == null) {
			count = 0;
			payload = new MenuItem[0];
		} else {
			// flatten the menu and its direct sub-menus
			ArrayList<MenuItem> list = new ArrayList<>();
			int size = menu.size();
			int total = 0;
			for (int i = 0; i < size; i++) {
				MenuItem item = menu.getItem(i);
				list.add(item);
				total++;
				Menu subMenu = item.getSubMenu();
				if (subMenu != null) {
					int subSize = subMenu.size();
					for (int j = 0; j < subSize; j++) {
						list.add(subMenu.getItem(j));
						total++;
					}
				}
			}
			count = total;
			payload = list.toArray(new MenuItem[0]);
		}
	}

	// the sheet-state kind: nothing constructs it; it calls an obfuscated BottomSheetBehavior member
	// @Override
	// public boolean onTouch(View v) {
		// ((BottomSheetBehavior) payload).襹(count);
		// return true;
	// }

	// picks the constraint set of the given state, or of the first state for -1
	// kind 15 (a constraint StateSet): nothing constructs it; LayoutVariant and LayoutState's State form are held nowhere
	// public int findConstraintState(int type) {
		// SparseArray state = (SparseArray) payload;
		// int r = 0;
		// if (-1 == type) {
			// LayoutState layoutState;
			// if (type == -1) {
				// layoutState = (LayoutState) state.valueAt(0);
			// } else {
				// layoutState = (LayoutState) state.get(-1);
			// }
			// if (layoutState != null) {
				// ArrayList list = layoutState.variants;
				// while (true) {
					// if (r >= list.size()) {
						// r = -1;
						// break;
					// }
					// LayoutVariant variant = (LayoutVariant) list.get(r);
					// float maxHeight = variant.maxHeight;
					// float maxWidth = variant.maxWidth;
					// float minHeight = variant.minHeight;
					// float minWidth = variant.minWidth;
					// if ((Float.isNaN(minWidth) || !(-1.0F < minWidth)) && (Float.isNaN(minHeight) || !(-1.0F < minHeight))
							// && (Float.isNaN(maxWidth) || !(-1.0F > maxWidth)) && (Float.isNaN(maxHeight) || !(-1.0F > maxHeight))) {
						// break;
					// }
					// r++;
				// }
				// For -1, no matching variant returns -1 rather than the state's constraintId.
				// if (-1 == r) {
					// return -1;
				// }
				// if (r == -1) {
					// return layoutState.constraintId;
				// }
				// return ((LayoutVariant) list.get(r)).constraintId;
			// }
		// } else {
			// LayoutState layoutState = (LayoutState) state.get(type);
			// if (layoutState != null) {
				// ArrayList list = layoutState.variants;
				// while (true) {
					// if (r >= list.size()) {
						// r = -1;
						// break;
					// }
					// LayoutVariant variant = (LayoutVariant) list.get(r);
					// float maxHeight = variant.maxHeight;
					// float maxWidth = variant.maxWidth;
					// float minHeight = variant.minHeight;
					// float minWidth = variant.minWidth;
					// if ((Float.isNaN(minWidth) || !(-1.0F < minWidth)) && (Float.isNaN(minHeight) || !(-1.0F < minHeight))
							// && (Float.isNaN(maxWidth) || !(-1.0F > maxWidth)) && (Float.isNaN(maxHeight) || !(-1.0F > maxHeight))) {
						// break;
					// }
					// r++;
				// }
				// if (r == -1) {
					// return layoutState.constraintId;
				// }
				// return ((LayoutVariant) list.get(r)).constraintId;
			// }
		// }
		// return -1;
	// }

	public DialogBuilderHolder(ConnectionResult result, int v1) {
		kind = 19;
		Objects.requireNonNull(result);
		payload = result;
		count = v1;
	}
}
