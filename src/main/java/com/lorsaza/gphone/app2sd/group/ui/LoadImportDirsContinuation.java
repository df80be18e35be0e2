/*
 * Coroutine body that lists the configured import directory and publishes the result to the view
 * model's groups value. invoke builds a fresh instance through create for the given continuation
 * and scope, then runs invokeSuspend straight away. invokeSuspend reads the import directory from
 * AppPrefs. With none set, it reports an error built from a string resource and publishes null;
 * otherwise it publishes the filtered entries, sorted when there are two or more.
 */
package com.lorsaza.gphone.app2sd.group.ui;

import android.content.Context;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import java.util.Arrays;
import java.util.Random;

import unnamed.AlertBuilder;
import unnamed.AppEntry;
import unnamed.AppPrefs;
import unnamed.AppRepository;
import unnamed.BinaryFunction;
import unnamed.CoroutineBase;
import unnamed.CoroutineContinuation;
import unnamed.ImportFileFilter;
import unnamed.LaunchScope;
import unnamed.ObservableValue;
import unnamed.RandomHolder;
import unnamed.ResultUtils;
import unnamed.SortComparator;
import unnamed.UnitResult;

public final class LoadImportDirsContinuation extends CoroutineBase implements BinaryFunction {
    public final AppGroupsImportWnd.ImportViewModel viewModel;

    public LoadImportDirsContinuation(AppGroupsImportWnd.ImportViewModel importViewModel, CoroutineContinuation continuation) {
        super(2, continuation);
        this.viewModel = importViewModel;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object obj) {
        return new LoadImportDirsContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitResult unit = UnitResult.INSTANCE;
        ((LoadImportDirsContinuation) create((CoroutineContinuation) obj2, (LaunchScope) obj)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        ObservableValue observableValue = this.viewModel.groups;
        Random random = RandomHolder.random;
        Context context = AlertBuilder.appContext();
        AppRepository.prepare();
        String importDirKey = PrefsWnd.importDirKey;
        AppEntry appEntry = AppPrefs.importDir(context);
        AppEntry[] appEntryArr = null;
        // Observers of groups receive null in this branch, so they must accept a null array as
        // well as an empty one.
        if (appEntry == null) {
            String string = context.getResources().getString(2131886111, new Object[]{"SD"});
            AppRepository.showError(string);
        } else {
            AppEntry[] appEntryArr2 = appEntry.listFiles(new ImportFileFilter());
            // Arrays of zero or one entry are published in the order the filter returned them.
            if (appEntryArr2.length > 1) {
                SortComparator comparator = new SortComparator((byte) 9);
                if (appEntryArr2.length > 1) {
                    Arrays.sort(appEntryArr2, comparator);
                }
            }
            appEntryArr = appEntryArr2;
        }
        // Publishing happens exactly once per run, after both branches, so groups is always
        // overwritten, even with null.
        observableValue.setValue(appEntryArr);
        return UnitResult.INSTANCE;
    }
}
