/*
 * Runs as a coroutine body that lists the entries of the export folder accepted by a filter, sorts
 * them when there are two or more, and stores the array in the model's dirsState value. invoke
 * builds a fresh instance through create, bound to the same model, and runs invokeSuspend at once.
 */
package com.lorsaza.gphone.app2sd.group.ui;

import android.content.Context;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.Arrays;

import unnamed.AppContextHolder;
import unnamed.AppUtils;
import unnamed.CoroutineBlock;
import unnamed.DirFile;
import unnamed.DirFilter;
import unnamed.LazyValue;
import unnamed.SdkUtils;
import unnamed.SortComparator2;
import unnamed.SuspendLambdaBase;
import unnamed.TaskContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SdDirsLoader extends SuspendLambdaBase implements CoroutineBlock {
    public final AppGroupsImportWnd.ImportViewModel dirsState;

    public SdDirsLoader(AppGroupsImportWnd.ImportViewModel model, TaskContinuation continuation) {
        super(2, continuation);
        this.dirsState = model;
    }

    @Override
    public final TaskContinuation create(Object obj, TaskContinuation continuation) {
        return new SdDirsLoader(this.dirsState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SdDirsLoader loader = (SdDirsLoader) create((CoroutineScope) scope, (TaskContinuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    // Loads the entries of the export folder and publishes them (null when the folder is unavailable)
    @Override
    public final Object invokeSuspend(Object result) {
        SdkUtils.throwIfError(result);
        LazyValue lazyValue = this.dirsState.dirsState;
        Context appContext = AppContextHolder.getAppContext();
        AppUtils.clearLog();
        DirFile exportFile = PrefWnd.getExportFile(appContext);
        DirFile[] dirs;
        if (exportFile == null) {
            // With no export folder, a formatted message goes to the log and null is stored rather
            // than an empty array.
            AppUtils.appendLog(appContext.getResources().getString(R.string.invalid_export_path, "SD"));
            dirs = null;
        } else {
            dirs = exportFile.listFiltered(new DirFilter(23));
            // Zero or one entry needs no ordering, so the comparator is only built for two or
            // more.
            if (dirs.length > 1) {
                SortComparator2 comparator = new SortComparator2(1);
                if (dirs.length > 1) {
                    Arrays.sort(dirs, comparator);
                }
            }
        }
        // Stores either null (folder unavailable) or the filtered, possibly sorted array.
        lazyValue.setValue(dirs);
        return Unit.INSTANCE;
    }
}
