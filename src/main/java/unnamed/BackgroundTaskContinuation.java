package unnamed;

//import ads_mobile_sdk.qr0;

import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.result.ActivityResult;
import androidx.glance.session.SessionWorker;

// BgBatchTaskerSrvc.kt and WidgetFindAppsProvider.kt are out of the build; the kinds that use them (6, 15) are kept as comments below
//import com.lorsaza.gphone.app2sd.acs.BgBatchTaskerSrvc;
import com.lorsaza.gphone.app2sd.acs.BgBatchTaskerWnd;
//import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsProvider;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.lifecycle.LifecycleRegistry;
import kotlinx.coroutines.CoroutineScope;

/**
 * One class carries thirty unrelated suspend bodies; stateIndex picks the body, and firstValue and
 * secondValue hold what that body captured. The index must match across create, invoke and
 * invokeSuspend. Any index not listed runs the default body, which create rebuilds with index 29.
 */
public final class BackgroundTaskContinuation extends SuspendLambdaBase
		implements SuspendFunction {
	// selects which of the lambda bodies this instance runs
	public final int stateIndex;

	/**
	 * Not final because create stores the incoming argument here for indexes 11, 13, 15, 16, 17,
	 * 18, 19, 22 and 23. For those, the second value is the only captured value.
	 */
	public Object firstValue;
	public final Object secondValue;

	/**
	 * This constructor always yields index 8; the other indexes come from the generic constructors
	 * below.
	 */
	public BackgroundTaskContinuation(FontUtils arena, TypedHolder2 handles, Continuation continuation) {
		super(2, continuation);
		this.stateIndex = 8;
		CoroutineDispatcher2 _unused = CoroutineDispatcher2.INSTANCE;
		this.firstValue = arena;
		this.secondValue = handles;
	}

	/**
	 * Builds a fresh instance with the same index and captured values, so each call starts its
	 * body from the top. The casts must match the types that invokeSuspend reads for that index,
	 * or a ClassCastException appears only when the body runs.
	 */
	@Override
	public final Continuation create(Object p, Continuation continuation) {
		int state;
		state = this.stateIndex;
		Object second = this.secondValue;
		switch (state) {
			// kinds 0, 3-6, 10-12, 14, 17, 19, 21, 24 and 28: nothing constructs them; their captured types are held nowhere
//			case 0:
//				return new BackgroundTaskContinuation((androidx.fragment.app.hld) this.firstValue, (PendingAction) second, continuation, 0);
			case 1:
				return new BackgroundTaskContinuation((Drawable) this.firstValue, (Canvas) second, continuation, 1);
			case 2:
				return new BackgroundTaskContinuation((Context) this.firstValue, (AppEntry) second, continuation, 2);
//			case 3:
//				return new BackgroundTaskContinuation((StatsCache) this.firstValue, continuation, (FunctionReference) second);
//			case 4:
//				return new BackgroundTaskContinuation((PackageGroupSync) this.firstValue, (ArrayList) second, continuation, 4);
//			case 5:
//				return new BackgroundTaskContinuation((PackageGroupSync) this.firstValue, (List) second, continuation, 5);
//			case 6:
//				return new BackgroundTaskContinuation((String) this.firstValue, (BgBatchTaskerSrvc) second, continuation, 6);
			case 7:
				return new BackgroundTaskContinuation((TypedHolder2) this.firstValue, (ResponseResult) second, continuation, 7);
			case 8: {
				FontUtils arena = (FontUtils) this.firstValue;
				CoroutineDispatcher2 _unused = CoroutineDispatcher2.INSTANCE;
				TypedHolder2 handles = (TypedHolder2) second;
				return new BackgroundTaskContinuation(arena, handles, continuation);
			}
			case 9:
				return new BackgroundTaskContinuation((ActivityResult) this.firstValue, (MultiModeHolder) second, continuation, 9);
//			case 10:
//				return new BackgroundTaskContinuation((Context) this.firstValue, (ExportCallback) second, continuation, 10);
//			case 11:
//				BackgroundTaskContinuation invokeSuspend = new BackgroundTaskContinuation((StateValue) second, continuation, 11);
//				invokeSuspend.firstValue = p;
//				return invokeSuspend;
//			case 12:
//				return new BackgroundTaskContinuation((List) this.firstValue, (DiagnosticLogger) second, continuation, 12);
			case 13:
				BackgroundTaskContinuation prefKey = new BackgroundTaskContinuation((String) second, continuation, 13);
				prefKey.firstValue = p;
				return prefKey;
//			case 14:
//				return new BackgroundTaskContinuation((PackageStatsRequest) this.firstValue, (String) second, continuation, 14);
			case 15:
				BackgroundTaskContinuation hooks = new BackgroundTaskContinuation((ArrayList) second, continuation, 15);
				hooks.firstValue = p;
				return hooks;
			case 16:
				BackgroundTaskContinuation hooks2 = new BackgroundTaskContinuation((LazyInitializer) second, continuation, 16);
				hooks2.firstValue = p;
				return hooks2;
//			case 17:
//				BackgroundTaskContinuation eventsTask = new BackgroundTaskContinuation((EventCounts) second, continuation, 17);
//				eventsTask.firstValue = p;
//				return eventsTask;
			case 18:
				BackgroundTaskContinuation result = new BackgroundTaskContinuation((LifecycleScope) second, continuation, 18);
				result.firstValue = p;
				return result;
//			case 19:
//				BackgroundTaskContinuation sourceTask = new BackgroundTaskContinuation((PendingSource) second, continuation, 19);
//				sourceTask.firstValue = p;
//				return sourceTask;
			case 20:
				return new BackgroundTaskContinuation((String) this.firstValue, (Context) second, continuation, 20);
//			case 21:
//				return new BackgroundTaskContinuation((GroupMenuController) this.firstValue, (Menu) second, continuation, 21);
			case 22:
				BackgroundTaskContinuation flowPtr = new BackgroundTaskContinuation((SuspendFunction) second, continuation, 22);
				flowPtr.firstValue = p;
				return flowPtr;
			case 23:
				BackgroundTaskContinuation scheduler = new BackgroundTaskContinuation((SessionWorker) second, continuation, 23);
				scheduler.firstValue = p;
				return scheduler;
//			case 24:
//				return new BackgroundTaskContinuation((BannerAdContainer) this.firstValue, (BannerAd) second, continuation, 24);
			case 25:
				return new BackgroundTaskContinuation((DelegateHolder2) this.firstValue, (AdError) second, continuation, 25);
			case 26:
				return new BackgroundTaskContinuation((DelegateHolder2) this.firstValue, (ads_mobile_sdk.kf) second, continuation, 26);
			case 27:
				return new BackgroundTaskContinuation((BaseApplication) this.firstValue, (BaseApplication) second, continuation, 27);
//			case 28:
//				return new BackgroundTaskContinuation((ReferrerHolder) this.firstValue, (Context) second, continuation, 28);
			default:
				return new BackgroundTaskContinuation((MultiCaseFunction) this.firstValue, (int[]) second, continuation, 29);
		}
	}

	/**
	 * Runs a fresh copy made by create. Some indexes return what invokeSuspend returned; the rest
	 * return Unit whatever the body produced.
	 */
	@Override
	public final Object invoke(Object p, Object continuation) {
		int state = this.stateIndex;
		Unit unit = Unit.INSTANCE;
		switch (state) {
			case 0:
				BackgroundTaskContinuation paneStateFactory = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				paneStateFactory.invokeSuspend(unit);
				return unit;
			case 1:
				BackgroundTaskContinuation scope = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				scope.invokeSuspend(unit);
				return unit;
			case 2:
				return ((BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(unit);
			case 3:
				return ((BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(unit);
			case 4:
				BackgroundTaskContinuation vars = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				vars.invokeSuspend(unit);
				return unit;
			case 5:
				return ((BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(unit);
			case 6:
				BackgroundTaskContinuation monitors = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				monitors.invokeSuspend(unit);
				return unit;
			case 7:
				BackgroundTaskContinuation slots = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				slots.invokeSuspend(unit);
				return unit;
			case 8:
				BackgroundTaskContinuation releasables = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				releasables.invokeSuspend(unit);
				return unit;
			case 9:
				BackgroundTaskContinuation releasable = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				releasable.invokeSuspend(unit);
				return unit;
			case 10:
				return ((BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(unit);
			// kinds 11, 13, 15, 23 and 24: nothing constructs them; their receiver types are held nowhere
//			case 11:
//				return ((BackgroundTaskContinuation) create((StateValue) p, (Continuation) continuation)).invokeSuspend(unit);
			case 12:
				return ((BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(unit);
//			case 13:
//				BackgroundTaskContinuation preferences = (BackgroundTaskContinuation) create((Preferences) p, (Continuation) continuation);
//				preferences.invokeSuspend(unit);
//				return unit;
			case 14:
				BackgroundTaskContinuation statsHolder = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				statsHolder.invokeSuspend(unit);
				return unit;
//			case 15:
//				return ((BackgroundTaskContinuation) create((Preferences) p, (Continuation) continuation)).invokeSuspend(unit);
			case 16:
				BackgroundTaskContinuation initTask = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				initTask.invokeSuspend(unit);
				return unit;
			case 17:
				return ((BackgroundTaskContinuation) create((ProtoMessage) p, (Continuation) continuation)).invokeSuspend(unit);
			case 18:
				BackgroundTaskContinuation results = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				results.invokeSuspend(unit);
				return unit;
			case 19:
				BackgroundTaskContinuation pendingTask = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				pendingTask.invokeSuspend(unit);
				throw null;
			case 20:
				return ((BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(unit);
			case 21:
				BackgroundTaskContinuation fromScope = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				fromScope.invokeSuspend(unit);
				return unit;
			case 22:
				return ((BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(unit);
//			case 23:
//				return ((BackgroundTaskContinuation) create((BoundSessionScheduler) p, (Continuation) continuation)).invokeSuspend(unit);
//			case 24:
//				CoroutineScope scopeArg = (CoroutineScope) p;
//				Continuation completion = (Continuation) continuation;
//				// Builds the instance directly rather than through create, with the same captured
//				// values and index 24.
//				new BackgroundTaskContinuation((BannerAdContainer) this.firstValue, (BannerAd) this.secondValue, completion, 24).invokeSuspend(unit);
//				return unit;
			case 25:
				BackgroundTaskContinuation eventsHolder2 = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				eventsHolder2.invokeSuspend(unit);
				return unit;
			case 26:
				BackgroundTaskContinuation holder = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				holder.invokeSuspend(unit);
				return unit;
			case 27:
				BackgroundTaskContinuation sessionTask = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				sessionTask.invokeSuspend(unit);
				return unit;
			case 28:
				BackgroundTaskContinuation application = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				application.invokeSuspend(unit);
				return unit;
			default:
				BackgroundTaskContinuation results2 = (BackgroundTaskContinuation) create((CoroutineScope) p, (Continuation) continuation);
				results2.invokeSuspend(unit);
				return unit;
		}
	}

	/**
	 * Dispatches on stateIndex. Any Throwable, checked or not, leaves through rethrow unwrapped.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		try {
			int index = 0;
			long foregroundTime = 0;
			Activity activity = null;
			boolean accepted = true;
			switch (this.stateIndex) {
				// kind 0: nothing constructs it; PendingAction has no task to run anywhere in the tree
//				case 0:
//					// Every body checks the incoming result first, so nothing runs on a failed
//					// resumption.
//					SdkUtils.throwIfError(result);
//					((PendingAction) this.secondValue).task.run();
//					return Unit.INSTANCE;
				case 1:
					SdkUtils.throwIfError(result);
					Drawable drawable = (Drawable) this.firstValue;
					Canvas canvas = (Canvas) this.secondValue;
					drawable.draw(canvas);
					// Detaches the bitmap once drawing is done, so the canvas no longer points at
					// it.
					canvas.setBitmap(null);
					return Unit.INSTANCE;
				case 2:
					SdkUtils.throwIfError(result);
					Context context = (Context) this.firstValue;
					String targetPackage = ((AppEntry) this.secondValue).packageName;
					// The result stays 0 when this check fails or when the package has no entry in
					// the queried window.
					if (DeviceVersionChecks.isAtLeastOreo(context)) {
						long currentTimeMillis = System.currentTimeMillis();
						long startTime = ActivityLauncher.getStartTime(currentTimeMillis);
						Iterator<UsageStats> statsIterator = context.getSystemService(UsageStatsManager.class).queryUsageStats(4, startTime, currentTimeMillis).iterator();
						while (true) {
							if (!statsIterator.hasNext()) {
								break;
							}
							UsageStats stats = statsIterator.next();
							if (targetPackage.equals(stats.getPackageName())) {
								foregroundTime = stats.getTotalTimeInForeground();
								break;
							}
						}
					}
					// Only the first stats entry whose package name matches is used; later entries
					// for the same package are ignored.
					return new Long(foregroundTime);
				// kind 3: nothing constructs it; StatsCache, FunctionReference and ComparatorWrapper are held nowhere
//				case 3:
//					FunctionReference predicate = (FunctionReference) this.secondValue;
//					SdkUtils.throwIfError(result);
//					ArrayList<AppEntry2> appEntryList = ((StatsCache) this.firstValue).items;
//					ArrayList<Object> filtered = new ArrayList<>();
//					int listIndex = 0;
//					int sz = appEntryList.size();
//					while (listIndex < sz) {
//						Object element = appEntryList.get(listIndex);
//						listIndex++;
//						Number count = (Number) ((Function1) predicate).invoke(((AppEntry2) element).packageName);
//						// Only entries with a count above zero are kept; zero and negative counts
//						// are dropped before the second removal pass.
//						if (count.longValue() > 0L) {
//							filtered.add(element);
//						}
//					}
//					KeyedComparatorOrFlagSetter comparatorOrFlagSetter = new KeyedComparatorOrFlagSetter(0, predicate);
//					CollectionsKt.removeAll(filtered, new ComparatorWrapper(0, comparatorOrFlagSetter));
//					return filtered;
				// kind 4: nothing constructs it; PackageGroupSync, ListUpdater and Widget are held nowhere
//				case 4:
//					SdkUtils.throwIfError(result);
//					ListUpdater poolContext = ((PackageGroupSync) this.firstValue).lock;
//					List<Widget> widgets = (ArrayList) this.secondValue;
//					// Clears before refilling, so widgets missing from the new list do not
//					// survive.
//					poolContext.clear();
//					int listSize = widgets.size();
//					while (index < listSize) {
//						Object element = widgets.get(index);
//						index++;
//						Widget widget = (Widget) element;
//						poolContext.put(widget, widget.key);
//					}
//					return Unit.INSTANCE;
				// kind 5: nothing constructs it; PackageGroupSync and Widget are held nowhere
//				case 5:
//					SdkUtils.throwIfError(result);
//					ArrayList<Widget> pending = ((PackageGroupSync) this.firstValue).pendingChanges;
//					List<? extends Widget> list = (List) this.secondValue;
//					// Replaces the contents in place. The returned list is the same instance held
//					// by the sync object, not a copy.
//					pending.clear();
//					pending.addAll(list);
//					return pending;
				// kind 6: nothing constructs it; BgBatchTaskerSrvc is out of the build; TaskEventBus/TaskNameEvent are held nowhere
//				case 6:
//					SdkUtils.throwIfError(result);
//					int requestCode = BgBatchTaskerWnd.defaultRequestCode;
//					String name = (String) this.firstValue;
//					TaskEventBus.INSTANCE.post(new TaskNameEvent(name));
//					return Unit.INSTANCE;
				case 7:
					SdkUtils.throwIfError(result);
					// TypedHolder2's billing-setup role is kept as comments there (the billing connection's listener is SetupListener)
//					((TypedHolder2) this.firstValue).setResult((ResponseResult) this.secondValue);
					return Unit.INSTANCE;
				// kind 8: nothing constructs it; FontUtils has no submit role anywhere in the tree
//				case 8:
//					SdkUtils.throwIfError(result);
//					FontUtils group2 = (FontUtils) this.firstValue;
//					CoroutineDispatcher2 _unused = CoroutineDispatcher2.INSTANCE;
//					TypedHolder2 responseHolder2 = (TypedHolder2) this.secondValue;
//					group2.submit(new ComponentHolder(responseHolder2));
//					return Unit.INSTANCE;
				case 9:
					Function1 block = (Function1) ((MultiModeHolder) this.secondValue).tertiary;
					SdkUtils.throwIfError(result);
					int resultCode = ((ActivityResult) this.firstValue).getResultCode();
					// -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. Any other code invokes
					// the block with neither value.
					if (resultCode == -1) {
						block.invoke(Boolean.TRUE);
					} else if (resultCode == 0) {
						block.invoke(Boolean.FALSE);
					}
					return Unit.INSTANCE;
				case 10:
					SdkUtils.throwIfError(result);
					Context exportContext = (Context) this.firstValue;
					AppUtils.clearLog();
					// Null means no backup folder was made; then nothing is written and null is
					// returned.
					ExportDir backupDir = AppUtils.createBackup(exportContext, "_ClearCacheIgnored_", false);
					DocumentFile createBackup = backupDir == null ? null : new DocumentFile(backupDir.document);
					if (createBackup != null) {
						Collection packages = ClearCacheIgnoreList.getIgnoredApps();
						// A null ignore list is written as empty, so the file still gets its three
						// header rows.
						if (packages == null) {
							packages = EmptyLists.INSTANCE;
						}
						try {
							AppUtils.clearLog();
							DocumentFile createChild = createBackup.createChild("clear_cache_ignored.csv");
							if (createChild == null) {
								throw new IOException("failed to create clear_cache_ignored.csv under " + createBackup.getDisplayName());
							} else {
								CsvWriter csvWriter = new CsvWriter(new OutputStreamWriter(createChild.openOutputStream2(exportContext)));
								try {
								Object[] objArr = new Object[2];
								String createdAt = DateUtils.formatDateTime(exportContext, System.currentTimeMillis(), 23);
								// One array is reused for every row, so each writeRow call must
								// use the value before the next assignment.
								String[] strArr = new String[1];
								Random random = RandomHolder.RANDOM;
								objArr[0] = MiscUtils.getAppContext().getAppName();
								objArr[1] = createdAt;
								strArr[0] = String.format("Created by %s on %s", Arrays.copyOf(objArr, 2));
								csvWriter.writeRow(strArr);
								// Locale.US keeps the version row as plain ASCII digits on every
								// device locale, giving "version=1".
								strArr[0] = String.format(Locale.US, "%s%d", Arrays.copyOf(new Object[]{"version=", 1}, 2));
								csvWriter.writeRow(strArr);
								strArr[0] = "pkg_name";
								csvWriter.writeRow(strArr);
								Iterator packageIterator = packages.iterator();
								while (packageIterator.hasNext()) {
									strArr[0] = (String) packageIterator.next();
									csvWriter.writeRow(strArr);
								}
								} finally {
									WidgetUtils.closeQuietly(csvWriter);
								}
							}
						} catch (IOException e) {
							// Write failures are only logged; the folder is still returned to the
							// caller.
							AppUtils.appendLog("ClearCacheIgnoredExport: exception=" + e);
						}
					}
					return createBackup;
				// kind 11: nothing constructs it; StateValue and VersionedState are held nowhere
//				case 11:
//					SdkUtils.throwIfError(result);
//					StateValue current = (StateValue) this.firstValue;
//					// Accepted only when the current state is a VersionedState whose version is
//					// not above the other one's. For example, 3 against 5 is accepted, and 6
//					// against 5 is rejected.
//					boolean rejected = !(current instanceof VersionedState) || ((VersionedState) current).version > ((VersionedState) ((StateValue) this.secondValue)).version;
//					if (rejected) {
//						accepted = false;
//					}
//					return Boolean.valueOf(accepted);
				// kind 12: nothing constructs it; DiagnosticLogger and PackageFilter are held nowhere
//				case 12:
//					SdkUtils.throwIfError(result);
//					// Filters a copy, so the caller's list is never changed.
//					ArrayList sorted = new ArrayList((Collection) (List) this.firstValue);
//					DiagnosticLogger diagnosticLogger = (DiagnosticLogger) this.secondValue;
//					Random sharedRandom = RandomHolder.RANDOM;
//					PackageManager appPackageManager = MiscUtils.getAppContext().getPackageManager();
//					// Levels 0 to 8 each select a filter; any other level returns the unfiltered
//					// copy.
//					switch (diagnosticLogger.level) {
//						case 0:
//							CollectionUtils.removeWhereFast(sorted, new PackageFilter(diagnosticLogger, appPackageManager, 0), false);
//							break;
//						case 1:
//							CollectionUtils.removeWhereFast(sorted, new PackageFilter(diagnosticLogger, appPackageManager, 1), false);
//							break;
//						case 2:
//							CollectionUtils.removeWhereFast(sorted, new PackageFilter(diagnosticLogger, appPackageManager, 2), false);
//							break;
//						case 3:
//							CollectionUtils.removeWhereFast(sorted, new PackageFilter(diagnosticLogger, appPackageManager, 3), false);
//							break;
//						case 4:
//							CollectionUtils.removeWhereFast(sorted, new PackageFilter(diagnosticLogger, appPackageManager, 4), false);
//							break;
//						case 5:
//							CollectionUtils.removeWhereFast(sorted, new PackageFilter(diagnosticLogger, appPackageManager, 5), false);
//							break;
//						case 6:
//							CollectionUtils.removeWhereFast(sorted, new PackageFilter(diagnosticLogger, appPackageManager, 6), false);
//							break;
//						case 7:
//							CollectionUtils.removeWhereFast(sorted, new PackageFilter(diagnosticLogger, appPackageManager, 7), false);
//							break;
//						case 8:
//							CollectionUtils.removeWhereFast(sorted, new PackageFilter(diagnosticLogger, appPackageManager, 8), false);
//							break;
//					}
//					return sorted;
				// kind 13: nothing constructs it; the datastore Preferences/StateKey roles are held nowhere
//				case 13:
//					Preferences preferences = (Preferences) this.firstValue;
//					SdkUtils.throwIfError(result);
//					preferences.set(StateKey.SAVED_VALUE, (String) this.secondValue);
//					return Unit.INSTANCE;
				// kind 14: nothing constructs it; PackageStatsRequest is held nowhere
//				case 14:
//					SdkUtils.throwIfError(result);
//					((PackageStatsRequest) this.firstValue).listener.onGetStatsCompleted(new PackageStats((String) this.secondValue), false);
//					return Unit.INSTANCE;
				// kind 15: nothing constructs it; the datastore Preferences, PrefKey/PrefKeys/PrefKeyFactory and CollectionCapacity are held nowhere
//				case 15:
//					SdkUtils.throwIfError(result);
//					Preferences write = ((Preferences) this.firstValue).copy();
//					ArrayList<WidgetFindAppsProvider> receivers = (ArrayList) this.secondValue;
//					PrefKey key = PrefKeys.RECEIVERS;
//					int count = CollectionCapacity.computeCapacity(receivers, 10);
//					ArrayList receiverNames = new ArrayList(count);
//					int listIndex2 = 0;
//					int sz2 = receivers.size();
//					while (listIndex2 < sz2) {
//						Object element2 = receivers.get(listIndex2);
//						listIndex2++;
//						// The stored list uses getName, while the per-receiver keys below use
//						// getCanonicalName. For nested classes these differ ('$' against '.').
//						receiverNames.add(((WidgetFindAppsProvider) element2).getClass().getName());
//					}
//					write.set(key, AppListUtils.joinNames(receiverNames));
//					int listIndex3 = 0;
//					int sz3 = receivers.size();
//					while (listIndex3 < sz3) {
//						Object element3 = receivers.get(listIndex3);
//						listIndex3++;
//						WidgetFindAppsProvider receiver = (WidgetFindAppsProvider) element3;
//						PrefKeyFactory factory = PrefKeys.PROVIDER_KEYS;
//						String receiverName = receiver.getClass().getCanonicalName();
//						// getCanonicalName is null for anonymous and local classes. Then the whole
//						// update is abandoned and null returned, and nothing is frozen.
//						if (receiverName == null) {
//							Preconditions.fail("no receiver name");
//							return null;
//						}
//						PrefKey key2 = PrefKeyFactory.prefKeyFor(factory, receiverName);
//						String canonicalName = receiver.updater.getClass().getCanonicalName();
//						if (canonicalName == null) {
//							Preconditions.fail("no provider name");
//							return null;
//						}
//						write.set(key2, canonicalName);
//					}
//					return write.frozenCopy();
				case 16:
					CoroutineScope scope = (CoroutineScope) this.firstValue;
					SdkUtils.throwIfError(result);
					CoroutineContext coroutineContext = scope.getCoroutineContext();
					LazyInitializer initializer = (LazyInitializer) this.secondValue;
					try {
						// lets the catch below compile
						if (false) {
							throw (InterruptedException) null;
						}
						InterruptibleWaiter waiter = new InterruptibleWaiter();
						// Hooks the waiter to the job's completion so that cancelling the job can
						// interrupt the blocking initializer.
						waiter.disposableHandle = ComposerFactory.invokeOnCompletion(ComposerFactory.getJob(coroutineContext), true, waiter);
						AtomicIntegerFieldUpdater updater = InterruptibleWaiter.STATE_UPDATER;
						while (true) {
							int state = updater.get(waiter);
							if (state != 0) {
								// Only states 0, 2 and 3 go on to run the initializer; any other
								// state throws.
								if (state != 2 && state != 3) {
									InterruptibleWaiter.throwIllegalState(state);
									throw null;
								}
							} else if (!updater.compareAndSet(waiter, state, 0)) {
								continue;
							}
							// The waiter is completed and disposed even when the initializer
							// throws, so the completion handle is not left registered.
							try {
								initializer.invoke();
								return Unit.INSTANCE;
							} finally {
								waiter.completeAndDispose();
							}
						}
					} catch (InterruptedException interrupted) {
						// An interruption caused by parent cancellation is reported as a
						// CancellationException, keeping the interrupt as the cause.
						CancellationException cancellation = new CancellationException("Blocking call was interrupted due to parent cancellation");
						cancellation.initCause(interrupted);
						throw cancellation;
					}
				// kind 17: nothing constructs it; EventCounts, EventKey, EntryFactory and the proto builder's members are held nowhere
//				case 17:
//					SdkUtils.throwIfError(result);
//					ProtoMessage message = (ProtoMessage) this.firstValue;
//					// The builder starts from the message's type; merging is skipped when the
//					// message equals the default instance.
//					ProtoBuilder builder = (ProtoBuilder) message.copyBuilder(5);
//					if (!builder.defaultInstance.equals(message)) {
//						builder.ensureMutable();
//						ProtoBuilder.merge(builder.value, message);
//					}
//					EventCounts counts = (EventCounts) this.secondValue;
//					ProtoBuilder builder2 = (MessageBuilderImpl) builder;
//					// The count is read and written back unchanged, while the entries are rebuilt
//					// from scratch.
//					int value = ((ProtoMessage) builder2.value).getCount();
//					builder2.ensureMutable();
//					ProtoMessage.setCount((ProtoMessage) builder2.value, value);
//					builder2.ensureMutable();
//					ProtoMessage.clearEntries((ProtoMessage) builder2.value);
//					for (Map.Entry entry : (Set<Map.Entry>) counts.entries.entrySet()) {
//						EventKey key3 = (EventKey) entry.getKey();
//						int intValue = ((Number) entry.getValue()).intValue();
//						// Only pairs whose value is in counts.ids are re-added. For example,
//						// entries {a=1, b=2} with ids {2} leave only b=2.
//						if (counts.ids.contains(new Integer(intValue))) {
//							ProtoBuilder builder3 = EntryFactory.create();
//							builder3.ensureMutable();
//							EntryFactory.setKey((EntryFactory) builder3.value, key3);
//							builder3.ensureMutable();
//							EntryFactory.setValue((EntryFactory) builder3.value, intValue);
//							// Each mutation is preceded by ensureMutable on the builder it
//							// touches.
//							builder2.ensureMutable();
//							ProtoMessage.addEntry((ProtoMessage) builder2.value, (EntryFactory) builder3.build());
//						}
//					}
//					return builder2.build();
				// kind 18: nothing constructs it; the lifecycle scope's lifecycle field and ComposerFactory are held nowhere
//				case 18:
//					SdkUtils.throwIfError(result);
//					CoroutineScope scope2 = (CoroutineScope) this.firstValue;
//					LifecycleScope lifecycleScope = (LifecycleScope) this.secondValue;
//					Lifecycle lifecycle = lifecycleScope.lifecycle;
//					LifecycleRegistry registry = (LifecycleRegistry) lifecycle;
//					// The observer is added only at INITIALIZED or later. Otherwise the scope's
//					// context is cancelled instead.
//					if (registry.lifecycleState.compareTo(LifecycleState.INITIALIZED) >= 0) {
//						lifecycle.addObserver(lifecycleScope);
//					} else {
//						ComposerFactory.cancel(scope2.getCoroutineContext(), null);
//					}
//					return Unit.INSTANCE;
				case 19:
					SdkUtils.throwIfError(result);
					CoroutineScope scope3 = (CoroutineScope) this.firstValue;
					throw null;
				case 20:
					SdkUtils.throwIfError(result);
					String packageName = (String) this.firstValue;
					Context iconContext = (Context) this.secondValue;
					IconDispatcher iconCache = AppIconCache.sharedMemoryCache;
					// Lookup and load run under the cache lock, so two callers for one package
					// cannot both load and store an icon.
					synchronized (iconCache) {
						Drawable drawable2 = iconCache.get(packageName);
						if (drawable2 == null) {
							IconDispatcher cacheBase = AppIconCache.sharedMemoryCache;
							PackageManager packageManager = iconContext.getApplicationContext().getPackageManager();
							Drawable icon = null;
							try {
								icon = packageManager.getApplicationIcon(packageName);
							} catch (PackageManager.NameNotFoundException notFound) {
								// On Android 10 and later, a missing package gets a second lookup
								// with extra flags before giving up.
								if (AppWidgetUtils.isAndroid10OrLater()) {
									ApplicationInfo info = PackageUtils.getApplicationInfoCompat(packageManager, packageName, PackageUtils.extraFlagsMask);
									if (info != null) {
										icon = packageManager.getApplicationIcon(info);
									}
								}
							} catch (Throwable ignored) {
							}
							// A null icon is never cached, so the next call for that package tries
							// again.
							if (icon != null) {
								Drawable previous = AppIconCache.sharedMemoryCache.put(packageName, icon);
							}
							drawable2 = icon;
						}
						return drawable2;
					}
				// kind 21: nothing constructs it; GroupMenuController, AppGroupHolder and SuspendLambda2.launch are held nowhere
//				case 21:
//					SdkUtils.throwIfError(result);
//					AppGroupHolder holder = ((GroupMenuController) this.firstValue).owner;
//					Menu menu = (Menu) this.secondValue;
//					int defaultMode = AppGroupHolder.DEFAULT_MODE;
//					MenuItem findItem = menu.findItem(2131297472);
//					if (findItem != null) {
//						SubMenu subMenu = findItem.getSubMenu();
//						// Launches only when the menu item exists and has a submenu; otherwise
//						// nothing happens.
//						if (subMenu != null) {
//							SuspendLambda2.launch(holder, new BatchCoroutine(subMenu, holder, null, 20));
//						}
//					}
//					return Unit.INSTANCE;
				case 22:
					// kind 22 (CommonUtils3.runBlocking): its blocking wait is kotlinx's internals, held nowhere (ContextHolderImpl, StartOption, CoroutineLambdaWrapper)
//					SdkUtils.throwIfError(result);
//					CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) ((CoroutineScope) this.firstValue).getCoroutineContext().get(DrawableBitmapLoader.DISPATCHER_KEY);
//					ContextHolder completion = new ContextHolderImpl();
//					StartOption startOption = StartOption.DEFAULT;
//					SuspendFunction producer = (SuspendFunction) this.secondValue;
//					// Starts the producer on the dispatcher taken from the scope's context, then
//					// blocks below until it completes.
//					AdSizeFactory.launch(4, coroutineDispatcher, startOption, new BatchCoroutine(completion, producer, null, 25));
//					// An interrupt is swallowed and the wait is retried for as long as the
//					// completion is not done.
//					while (!completion.isCompleted()) {
//						try {
//							// lets the catch below compile
//							if (false) {
//								throw (InterruptedException) null;
//							}
//							return AdSizeFactory.runBlocking(coroutineDispatcher, new CoroutineLambdaWrapper(completion, null, 20));
//						} catch (InterruptedException ignoredInterrupt) {
//						}
//					}
//					return completion.getCompleted();
					throw new UnsupportedOperationException("runBlocking's wait is not in the tree");
				// kind 23: nothing constructs it; BoundSessionScheduler and SessionState are held nowhere (glance's session worker key is library-private)
//				case 23:
//					SdkUtils.throwIfError(result);
//					// Null when the scheduler holds no pending entry for the worker's key.
//					return (SessionState) ((BoundSessionScheduler) this.firstValue).pending.get(((SessionWorker) this.secondValue).糲);
				// kind 24: nothing constructs it; BannerAdContainer, BannerAd and the ads SDK log (qr0) are held nowhere
//				case 24:
//					SdkUtils.throwIfError(result);
//					BannerAdContainer bannerView = (BannerAdContainer) this.firstValue;
//					BannerAd adInstance = (BannerAd) this.secondValue;
//					int bannerStyle = BannerAdContainer.DEFAULT_STYLE;
//					Context bannerContext = bannerView.getContext();
//					// An Activity context is used for getView when there is one; otherwise the
//					// context-free overload is used.
//					if (bannerContext instanceof Activity) {
//						activity = (Activity) bannerContext;
//					}
//					bannerView.removeAllViews();
//					bannerView.bannerAd = adInstance;
//					bannerView.adSize = adInstance.getAdSize();
//					bannerView.applyAdSize();
//					View adView = activity == null ? adInstance.getView() : adInstance.getView(activity);
//					ViewParent parent = adView.getParent();
//					// A View can have only one parent; addView on a view that is still attached
//					// elsewhere throws IllegalStateException, so it is detached first.
//					if (parent instanceof ViewGroup) {
//						String adSourceName = adInstance.getResponseInfo().sourceName;
//						SdkLog sdkLog = qr0.a;
//						qr0.c("Banner view provided from " + adSourceName + " already has a parent view. Removing its old parent.");
//						((ViewGroup) parent).removeView(adView);
//					}
//					bannerView.addView(adView);
//					return Unit.INSTANCE;
				case 25:
					SdkUtils.throwIfError(result);
					// On failure, the loading flag, the ad and the load time are reset and the
					// failure time is recorded, all before the callback runs, so the callback sees
					// the new state.
					DelegateHolder2 failedHolder = (DelegateHolder2) this.firstValue;
					((AppOpenAdManager) failedHolder.next).isLoading = false;
					((AppOpenAdManager) failedHolder.next).appOpenAd = null;
					((AppOpenAdManager) failedHolder.next).loadTime = 0;
					((AppOpenAdManager) failedHolder.next).failureTimeMillis = System.currentTimeMillis();
					((AdLoadListener) failedHolder.request).onResult(false);
					return Unit.INSTANCE;
				case 26:
					SdkUtils.throwIfError(result);
					DelegateHolder2 loadedHolder = (DelegateHolder2) this.firstValue;
					// On success, the ad and the load time are stored and the failure time is
					// cleared before the callback runs.
					ads_mobile_sdk.kf ad = (ads_mobile_sdk.kf) this.secondValue;
					((AppOpenAdManager) loadedHolder.next).isLoading = false;
					((AppOpenAdManager) loadedHolder.next).appOpenAd = ad;
					((AppOpenAdManager) loadedHolder.next).loadTime = System.currentTimeMillis();
					((AppOpenAdManager) loadedHolder.next).failureTimeMillis = 0;
					((AdLoadListener) loadedHolder.request).onResult(true);
					return Unit.INSTANCE;
				case 27:
					SdkUtils.throwIfError(result);
					BaseApplication app = (BaseApplication) this.secondValue;
					BaseApplication baseApplication = BaseApplication.instance;
					// kind 27: nothing constructs it; the session counter store (CustomTabsLaunchData.forKey) is held nowhere
//					CustomTabsLaunchData.forKey(app, "_base_sess").increment();
					return Unit.INSTANCE;
				default:
					SdkUtils.throwIfError(result);
					MultiCaseFunction function3 = (MultiCaseFunction) this.firstValue;
					int[] values = (int[]) this.secondValue;
					// The array must hold at least three values; only the first three are passed.
					Integer first = new Integer(values[0]);
					Integer second = new Integer(values[1]);
					function3.invoke(first, second, new Integer(values[2]));
					return Unit.INSTANCE;
				// This case follows default in the source, but Java matches by value, so index 28
				// still lands here.
				// kind 28: nothing constructs it; ReferrerHolder and InstallReferrerHelper's io dispatcher/save are held nowhere
//				case 28:
//					SdkUtils.throwIfError(result);
//					try {
//						BaseBundle bundle = (Bundle) ((ReferrerHolder) this.firstValue).getDetails().extras;
//						String referrer = bundle.getString("install_referrer");
//						long clickTimestampSeconds = bundle.getLong("referrer_click_timestamp_seconds");
//						long installBeginTimestampSeconds = bundle.getLong("install_begin_timestamp_seconds");
//						String installVersion = bundle.getString("install_version");
//						CoroutineDispatcher2 dispatcher = InstallReferrerHelper.ioDispatcher;
//						// The referrer bundle gives seconds and the save call takes milliseconds.
//						// For example, 12 s becomes 12000 ms.
//						InstallReferrerHelper.saveInstallReferrer(clickTimestampSeconds * 1000, installBeginTimestampSeconds * 1000, (Context) this.secondValue, referrer, installVersion);
//						return Unit.INSTANCE;
//					} catch (Throwable ignoredError) {
//						// Any failure while reading or saving the referrer is dropped and reported
//						// as success.
//						return Unit.INSTANCE;
//					}
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Fixes index 3. The argument order differs from the other two-value constructor, so the two
	 * overloads stay distinct.
	 */
	// kind 3's constructor: nothing constructs it; StatsCache and FunctionReference are held nowhere
//	public BackgroundTaskContinuation(StatsCache appEntryList, Continuation continuation, FunctionReference predicate) {
//		super(2, continuation);
//		this.stateIndex = 3;
//		this.firstValue = appEntryList;
//		this.secondValue = predicate;
//	}

	/**
	 * Sets only the second value; firstValue stays null until create assigns the lambda argument
	 * to it.
	 */
	public BackgroundTaskContinuation(Object obj, Continuation continuation, int index) {
		super(2, continuation);
		this.stateIndex = index;
		this.secondValue = obj;
	}

	/**
	 * Generic constructor. The caller must pass the index whose body expects these two values.
	 */
	public BackgroundTaskContinuation(Object first, Object second, Continuation continuation, int index) {
		super(2, continuation);
		this.stateIndex = index;
		this.firstValue = first;
		this.secondValue = second;
	}

	/**
	 * Throws the Throwable as is, checked or not, without wrapping. The RuntimeException return
	 * type lets callers write "throw rethrow(e)" so the compiler sees the branch end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T) e;
	}
}
