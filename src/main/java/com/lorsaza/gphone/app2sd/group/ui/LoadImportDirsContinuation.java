/*
 * Coroutine body for the import screen that reads the import directory from the preferences, lists
 * its backup folders, sorts them when there are several and publishes the array to the view
 * model's groups value. When no import directory is set, it appends a formatted message to the log
 * and publishes null instead, so observers must accept null.
 */
package com.lorsaza.gphone.app2sd.group.ui;

import android.content.Context;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import java.util.Arrays;
import java.util.Random;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import unnamed.AlertBuilder;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BackupFileFilter;
import unnamed.BinaryFunction;
import unnamed.CoroutineBase;
import unnamed.ExportDir;
import unnamed.ObservableValue;
import unnamed.RandomHolder;
import unnamed.ResultUtils;
import unnamed.SortComparator;

public final class LoadImportDirsContinuation extends CoroutineBase implements BinaryFunction {
    public final AppGroupsImportWnd.ImportViewModel viewModel;

    public LoadImportDirsContinuation(AppGroupsImportWnd.ImportViewModel importViewModel, Continuation continuation) {
        // The arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.viewModel = importViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each run gets a fresh instance that shares only the view model.
        return new LoadImportDirsContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((LoadImportDirsContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        ObservableValue observableValue = this.viewModel.groups;
        Random random = RandomHolder.random;
        Context context = AlertBuilder.getContext();
        AppUtils.clearLog();
        String importDirKey = PrefsWnd.importDirKey;
        ExportDir appEntry = AppPrefs.importDir(context);
        ExportDir[] appEntryArr = null;
        if (appEntry == null) {
            // Formats the string resource with "SD" as its argument.
            String string = context.getResources().getString(2131886111, new Object[]{"SD"});
            AppUtils.appendLog(string);
        } else {
            // The importable entries are the backup folders of the import directory.
            ExportDir[] appEntryArr2 = appEntry.listFiles(new BackupFileFilter(21));
            // Sorting is attempted only when there are at least two entries; the inner check
            // repeats the same condition.
            if (appEntryArr2.length > 1) {
                SortComparator comparator = new SortComparator((byte) 9);
                if (appEntryArr2.length > 1) {
                    Arrays.sort(appEntryArr2, comparator);
                }
            }
            appEntryArr = appEntryArr2;
        }
        // Null here means no import directory, while an empty array means a directory with no
        // matching folders.
        observableValue.setValue(appEntryArr);
        return Unit.INSTANCE;
    }
}
