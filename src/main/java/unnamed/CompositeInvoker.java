package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

// only kinds 3, 5 and 6 (kept as comments) use these imports
//import androidx.work.impl.WorkDatabase;

//import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheConfWnd;
//import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsConfWnd;
import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupConfWnd;

import java.util.ArrayList;
import java.util.Collection;
//import java.util.Iterator;
import java.util.List;
//import java.util.Map;
//import java.util.TreeMap;
//import java.util.UUID;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Behaviour depends on kind, and target is cast to a different type for each kind, so kind and
 * target must match.
 */
public final class CompositeInvoker implements Function1
{
	public final Object target;
	public final int kind;

	public CompositeInvoker(int kind, Object arg)
	{
		this.kind = kind;
		this.target = arg;
	}

	@Override
	public final Object invoke(Object continuation)
	{
		switch (kind)
		{
			case 0:
				return ((kotlin.jvm.functions.Function0) target).invoke();
			case 1:
			{
				final Throwable error = (Throwable) continuation;
				// kind 1: nothing constructs it; its body needs the obfuscated class app, held nowhere
//				final app handle = (app) target;
//				handle.setCurrent(null);
				return Unit.INSTANCE;
			}
			case 2:
			{
				final androidx.compose.runtime.snapshots.Snapshot invoke = (androidx.compose.runtime.snapshots.Snapshot) ((ContinuationDispatcher) target).invoke((androidx.compose.runtime.snapshots.SnapshotIdSet) continuation);
				final Object lock = androidx.compose.runtime.snapshots.SnapshotKt.getLock();
				// openIds is read and replaced under azw.lock so concurrent callers cannot drop
				// each other's id.
				// kind 2: nothing constructs it; its body needs compose's private openSnapshots (azw.openIds), held nowhere
//				synchronized (lock)
//				{
//					azw.openIds = azw.openIds.plus(invoke.getId());
//				}
				return invoke;
			}
			// builds a raw query over the work specs matching the work query
			case 3:
			{
				// kind 3: nothing constructs it; its body needs WorkManager's WorkQuery/raw work-info dao and Room's private query pool, held nowhere
//				WorkQuery workQuery = (WorkQuery) target;
//				WorkDatabase db = (WorkDatabase) continuation;
//				ProtoSerializationAdapter adapter = fht.workInfoMapper;
//				WorkInfoQueryDao dao = db.rawWorkInfoDao();
//				List list = workQuery.states;
//				List list2 = workQuery.tags;
//				List list3 = workQuery.uniqueWorkNames;
//				List list4 = workQuery.ids;
//				ArrayList arrayList = new ArrayList();
//				StringBuilder sb = new StringBuilder("SELECT * FROM workspec");
				// str is the connector for the next clause: WHERE until a clause exists, then AND.
				// States plus tags give "WHERE state IN (?,?) AND id IN (SELECT ...)".
//				String str = " WHERE";
//				if (!((Collection) list).isEmpty())
//				{
//					str = " AND";
//					Iterable iterable = (Iterable) list;
//					ArrayList arrayList2 = new ArrayList(ListUtils.sizeHint(iterable, 10));
//					for (WorkState state : (Iterable<WorkState>) iterable)
//					{
//						arrayList2.add(Integer.valueOf(WorkStateConverter.toInt(state)));
//					}
//					sb.append(" WHERE state IN (");
//					AppWidgetUtils.appendPlaceholders(arrayList2.size(), sb);
//					sb.append(")");
					// Arguments are collected in clause order, matching the placeholders.
//					arrayList.addAll(arrayList2);
//				}
//				if (!((Collection) list4).isEmpty())
//				{
//					Iterable iterable2 = (Iterable) list4;
//					ArrayList arrayList3 = new ArrayList(ListUtils.sizeHint(iterable2, 10));
//					for (UUID uuid : (Iterable<UUID>) iterable2)
//					{
//						arrayList3.add(uuid.toString());
//					}
//					sb.append(str + " id IN (");
//					AppWidgetUtils.appendPlaceholders(((Collection) list4).size(), sb);
//					sb.append(")");
//					arrayList.addAll(arrayList3);
//					str = " AND";
//				}
//				if (!((Collection) list2).isEmpty())
//				{
//					String connector = " AND";
//					sb.append(str + " id IN (SELECT work_spec_id FROM worktag WHERE tag IN (");
//					AppWidgetUtils.appendPlaceholders(list2.size(), sb);
//					sb.append("))");
//					arrayList.addAll(list2);
//					str = connector;
//				}
//				if (!((Collection) list3).isEmpty())
//				{
//					sb.append(str + " id IN (SELECT work_spec_id FROM workname WHERE name IN (");
//					AppWidgetUtils.appendPlaceholders(((Collection) list3).size(), sb);
//					sb.append("))");
//					arrayList.addAll(list3);
//				}
//				sb.append(";");
//				String sb2 = sb.toString();
//				Object[] array = arrayList.toArray(new Object[]{});

//				PooledQuery pooled;

				// reuse a pooled query with enough argument slots, else create one
//				if ((array != null ? array.length : 0) == 0)
//				{
//					Map.Entry potentialMatchingFiles = null;
//					TreeMap treemap = PooledQuery.queryPool;
//					synchronized (treemap)
//					{
						// ceilingEntry picks the smallest pooled query with at least this many
						// slots. Removing it keeps other callers from sharing it.
//						potentialMatchingFiles = treemap.ceilingEntry(0);
//						pooled = null;
//						if (potentialMatchingFiles != null)
//						{
//							PooledQuery reused = (PooledQuery) treemap.remove(potentialMatchingFiles.getKey());
//							pooled = reused;
//							reused.sql = sb2;
//							pooled.argCount = 0;
//						}
//					}
//				}
//				else
//				{
//					int length = array.length;
//					Map.Entry ceilingItemEntry = null;
//					TreeMap treemap = PooledQuery.queryPool;
//					synchronized (treemap)
//					{
						// For 3 arguments, an entry keyed 4 is taken if none keyed 3 exists.
						// argCount records the 3 in use.
//						ceilingItemEntry = treemap.ceilingEntry(length);
//						pooled = null;
//						if (ceilingItemEntry != null)
//						{
//							PooledQuery reused = (PooledQuery) treemap.remove(ceilingItemEntry.getKey());
//							pooled = reused;
//							reused.sql = sb2;
//							pooled.argCount = length;
//						}
//					}
//				}
				// Nothing in the pool fit, so a new query is sized exactly to the arguments.
//				if (pooled == null)
//				{
//					pooled = new PooledQuery((array != null ? array.length : 0));
//					pooled.sql = sb2;
//					pooled.argCount = (array != null ? array.length : 0);
//				}
//				ProgramBinder binder = new ProgramBinder(pooled, 1);
//				CrashlyticsHelper.bindArgs(binder, array);
//				Object o = HostWrapper.localeCodes;
//				String sql = pooled.sql;
//				if (sql == null)
//				{
//					ProtoSerializationAdapter.throwIllegalState("Required value was null.");
//				}
//				BindingLambda argBinder = new BindingLambda(29, pooled);
//				HostWrapper rawQuery = new HostWrapper(sql, argBinder);
//				return (List) adapter.convertWorkInfos((List) DbUtils.performBlocking(dao.database, true, false, new RawQueryBlock(sql, rawQuery, dao, 1)));
				return Unit.INSTANCE;
			}
			case 4:
				((ValueConsumer) target).accept(continuation);
				return Unit.INSTANCE;
			/** WidgetClearCacheConfWnd */
			case 5:
			{
				// Refills the spinner, then restores the selection: by stored id when it is
				// nonzero, else from the current position.
				// kind 5: nothing constructs it; its body reads window fields (viewModelLazy, pendingLazy, selectedAppId) held nowhere (the Kotlin window holds this observer inline)
//				List set = EmptyLists.EMPTY;
//				WidgetClearCacheConfWnd wnd = (WidgetClearCacheConfWnd) target;
//				ViewModelHolder vm = wnd.viewModelLazy;
//				List list5 = (List) continuation;
//				ArrayAdapter spinnerAdapter = (ArrayAdapter) wnd.pendingLazy.getValue();
//				spinnerAdapter.clear();
//				Iterable iterable3 = (Iterable) list5;
//				ArrayList arrayList4 = new ArrayList(ListUtils.sizeHint(iterable3, 10));
//				for (SelectableItem item : (Iterable<SelectableItem>) iterable3)
//				{
//					arrayList4.add(item.label);
//				}
//				spinnerAdapter.addAll((Collection) arrayList4);
//				spinnerAdapter.notifyDataSetChanged();
//				long prevId = wnd.selectedAppId;
//				int listSize = 0;
//				if (prevId != 0L)
//				{
//					List vmSafeList = (List) ((WidgetClearCacheConfWnd.ConfigViewModel) vm.getValue()).appsLiveData.getValue();
//					if (vmSafeList == null)
//					{
//						vmSafeList = set;
//					}
//					Iterator iterator = ((Iterable) vmSafeList).iterator();
//					int index = 0;
//					while (iterator.hasNext())
//					{
//						int nextIndex = index + 1;
						// Index of the first item with the stored id. If none matches, the
						// selection stays 0.
//						if (((SelectableItem) iterator.next()).id == prevId)
//						{
//							listSize = index;
//							break;
//						}
//						index = nextIndex;
//					}
//				}
//				else
//				{
//					listSize = wnd.getSpinner().getSelectedItemPosition();
//				}

//				List vmSafeList2 = (List) ((WidgetClearCacheConfWnd.ConfigViewModel) vm.getValue()).appsLiveData.getValue();
//				int count = vmSafeList2 != null ? vmSafeList2.size() : set.size();
//				Integer countOrNull = count;
				// An empty list leaves the selection untouched. An out-of-range index falls back
				// to 0.
//				if (count <= 0)
//				{
//					countOrNull = null;
//				}
//				if (countOrNull != null)
//				{
//					int size = countOrNull.intValue();
//					if (listSize >= 0 && listSize < size)
//					{
//						wnd.getSpinner().setSelection(listSize);
//					}
//					else
//					{
//						wnd.getSpinner().setSelection(0);
//					}
//				}
				return Unit.INSTANCE;
			}
			/** WidgetFreezeAppsConfWnd */
			case 6:
			{
				// Same refill and restore as kind 5, for the freeze-apps window.
				// kind 6: nothing constructs it; its body reads window fields (viewModel, optionsLazy, selectedItemId) held nowhere (the Kotlin window holds this observer inline)
//				List set2 = EmptyLists.EMPTY;
//				WidgetFreezeAppsConfWnd wnd2 = (WidgetFreezeAppsConfWnd) target;
//				ViewModelHolder vm2 = wnd2.viewModel;
//				List list6 = (List) continuation;
//				ArrayAdapter spinnerAdapter2 = (ArrayAdapter) wnd2.optionsLazy.getValue();
//				spinnerAdapter2.clear();
//				Iterable iterable4 = (Iterable) list6;
//				ArrayList arrayList5 = new ArrayList(ListUtils.sizeHint(iterable4, 10));
//				for (SelectableItem item : (Iterable<SelectableItem>) iterable4)
//				{
//					arrayList5.add(item.label);
//				}
//				spinnerAdapter2.addAll((Collection) arrayList5);
//				spinnerAdapter2.notifyDataSetChanged();
//				long prevId2 = wnd2.selectedItemId;
//				int listSize2 = 0;
//				if (prevId2 != 0L)
//				{
//					List set4 = (List) ((WidgetFreezeAppsConfWnd.AppListViewModel) vm2.getValue()).appList.getValue();
//					if (set4 == null)
//					{
//						set4 = set2;
//					}
//					Iterator iterator = ((Iterable) set4).iterator();
//					int index = 0;
//					while (iterator.hasNext())
//					{
//						int nextIndex = index + 1;
//						if (((SelectableItem) iterator.next()).id == prevId2)
//						{
//							listSize2 = index;
//							break;
//						}
//						index = nextIndex;
//					}
//				}
//				else
//				{
//					listSize2 = wnd2.getSpinner().getSelectedItemPosition();
//				}

//				List listSafe2 = (List) ((WidgetFreezeAppsConfWnd.AppListViewModel) vm2.getValue()).appList.getValue();
//				int count = listSafe2 != null ? listSafe2.size() : set2.size();
//				Integer countOrNull = count;
//				if (count <= 0)
//				{
//					countOrNull = null;
//				}

//				if (countOrNull != null)
//				{
//					int size = countOrNull.intValue();
//					if (listSize2 >= 0 && listSize2 < size)
//					{
//						wnd2.getSpinner().setSelection(listSize2);
//					}
//					else
//					{
//						wnd2.getSpinner().setSelection(0);
//					}
//				}
				return Unit.INSTANCE;
			}
			/** WidgetGroupConfWnd */
			case 7:
			{
				WidgetGroupConfWnd wnd3 = (WidgetGroupConfWnd) target;
				kotlin.Lazy spinnerHolder = wnd3.widgetSpinner;
				List list7 = (List) continuation;
				final int defaultId = WidgetGroupConfWnd.DEFAULT_FLAG;
				LazyDelegate adapter = wnd3.adapterLazy;
				((ArrayAdapter) adapter.getValue()).clear();
				ArrayAdapter groupAdapter = (ArrayAdapter) adapter.getValue();
				Iterable iterable5 = (Iterable) list7;
				ArrayList arrayList6 = new ArrayList(ListUtils.sizeHint(iterable5, 10));
				for (SelectableItem item : (Iterable<SelectableItem>) iterable5)
				{
					arrayList6.add(item.label);
				}
				groupAdapter.addAll((Collection) arrayList6);
				((ArrayAdapter) adapter.getValue()).notifyDataSetChanged();
				// Read after refilling. Reset to 0 only when out of range and the list is
				// non-empty.
				int position = ((Spinner) spinnerHolder.getValue()).getSelectedItemPosition();
				List items = (List) ((GroupsViewModel) wnd3.viewModel.getValue()).groups.getValue();

				if (items == null)
				{
					items = EmptyLists.EMPTY;
				}

				int count = items.size();
				Integer countOrNull = count;
				if (count <= 0)
				{
					countOrNull = null;
				}

				if (countOrNull != null)
				{
					count = countOrNull.intValue();
					if (position < 0 || position >= count)
					{
						((Spinner) spinnerHolder.getValue()).setSelection(0);
					}
				}
				return Unit.INSTANCE;
			}
			case 8:
			{
				// kind 8: nothing constructs it; its body needs PreferenceStoreConfig, held nowhere
//				final PreferenceStoreConfig store = (PreferenceStoreConfig) target;
				final androidx.datastore.core.CorruptionException error = (androidx.datastore.core.CorruptionException) continuation;
				// The corrupted file is logged, and a new MutablePreferences is returned in its
				// place.
//				final String message = "DataStore<Preferences> file corrupted, ".concat(store.name);
//				ProtoUtils.logError((BaseApplication) store.appLazy.getValue(), message, error, false);
				return new androidx.datastore.preferences.core.MutablePreferences(new java.util.LinkedHashMap(), true);
			}
			// Any kind above 8 lands here; continuation must be a Boolean.
			// kind 9: the consent form's outcome goes to the ads retry of ConsentRequester's scheduler
			default:
				((MultiTypeHandler) target).scheduleRetry((Boolean) continuation);
				return Unit.INSTANCE;
		}
	}
}
