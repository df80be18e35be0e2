package com.lorsaza.gphone.app2sd.MoveApps;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.Arrays;

import unnamed.AppUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import unnamed.BackupFileFilter;
import unnamed.ExportDir;
import unnamed.ObservableValue;
import unnamed.MiscUtils;
import kotlin.ResultKt;
import unnamed.SortComparator;
import unnamed.SuspendFunction;
import unnamed.SuspendLambdaBase;
import kotlin.Unit;

/**
 * Coroutine body that reads the export location and publishes its filtered, sorted entries into
 * the view model's sdDirs.
 */
final public class SdDirsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MoveAppsIgnoredImportWnd.ImportViewModel viewModel;

	public SdDirsLoader(MoveAppsIgnoredImportWnd.ImportViewModel vm, Continuation continuation) {
		super(2, continuation);
		this.viewModel = vm;
	}

	@Override
	public Continuation create(Object value, Continuation continuation) {
		return new SdDirsLoader(viewModel, continuation);
	}

	@Override
	public Object invoke(Object scope, Object continuation) {
		SdDirsLoader loader = (SdDirsLoader)create((CoroutineScope)scope, (Continuation)continuation);
		Unit result = Unit.INSTANCE;
		loader.invokeSuspend(result);
		return result;
	}

	@Override
	public Object invokeSuspend(Object value) {
		ResultKt.throwOnFailure(value);

		ExportDir[] dirs;
		ObservableValue sdDirsHolder = viewModel.sdDirs;

		Context ctx = MiscUtils.getAppContext();
		AppUtils.clearLog();

		ExportDir exportFile = PrefWnd.getExportFile(ctx);
		// With no export location, a log line is written and sdDirs becomes null rather than an
		// empty array, so observers must handle null.
		if (exportFile == null) {
			AppUtils.appendLog(ctx.getResources().getString(R.string.pref_no_x, "SD"));
			dirs = null;
		} else {
			// The entries are the backup folders of the export folder.
			dirs = exportFile.listFiltered(new BackupFileFilter(21));
			// Sorting is skipped for zero or one entry.
			if (dirs.length > 1) {
				SortComparator cmp = new SortComparator(18);
				if (dirs.length > 1) {
					Arrays.sort(dirs, cmp);
				}
			}
		}

		sdDirsHolder.setValue(dirs);
		return Unit.INSTANCE;
	}
}
