package com.lorsaza.gphone.app2sd.MoveApps;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashSet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import unnamed.AppHelpers;
import unnamed.AppUtils;
import unnamed.CsvReader;
import unnamed.DocumentFile;
import unnamed.ExportDir;

/**
 * Imports one backup folder's move_apps_ignored.csv (as the move-apps ignore-list export writes
 * it: a free-text line, "version=1", the "pkg_name" header, then one package a row) into the
 * pinned packages, and reports the run in the view model's importStatus: importing while it runs,
 * then the folder on success or null on failure (the reason is in AppUtils' log).
 */
final public class MoveAppsIgnoredImportRunner extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MoveAppsIgnoredImportWnd.ImportViewModel viewModel;
	public final ExportDir dir;
	public final MoveAppsIgnoredImportWnd wnd;

	public MoveAppsIgnoredImportRunner(MoveAppsIgnoredImportWnd.ImportViewModel vm, ExportDir dir, MoveAppsIgnoredImportWnd wnd, Continuation continuation) {
		super(2, continuation);
		this.viewModel = vm;
		this.dir = dir;
		this.wnd = wnd;
	}

	@Override
	public Continuation create(Object value, Continuation continuation) {
		return new MoveAppsIgnoredImportRunner(viewModel, dir, wnd, continuation);
	}

	@Override
	public Object invoke(Object scope, Object continuation) {
		MoveAppsIgnoredImportRunner runner = (MoveAppsIgnoredImportRunner)create((CoroutineScope)scope, (Continuation)continuation);
		Unit result = Unit.INSTANCE;
		runner.invokeSuspend(result);
		return result;
	}

	@Override
	public Object invokeSuspend(Object value) {
		ResultKt.throwOnFailure(value);
		viewModel.importStatus.update(new ImportStatus(true, null));
		DocumentFile folder = new DocumentFile(dir.document);
		LinkedHashSet<String> packages = null;
		AppUtils.clearLog();
		CsvReader reader = null;
		try {
			DocumentFile csv = folder.findChild("move_apps_ignored.csv");
			if (csv == null) {
				throw new IOException("failed to find move_apps_ignored.csv from " + folder.getDisplayName());
			}
			reader = new CsvReader(new InputStreamReader(csv.openInputStream2(wnd)));
			int lineNumber = 0;
			int version = -1;
			// Rows before a lone "version=" cell (the "Created by" line) are skipped.
			String[] row;
			while ((row = reader.readRow()) != null) {
				lineNumber++;
				if (row.length == 1 && row[0].startsWith("version=")) {
					try {
						version = Integer.parseInt(row[0].substring("version=".length()));
					} catch (NumberFormatException e) {
						version = -1;
					}
					break;
				}
			}
			if (version == -1 || version > 1) {
				AppUtils.appendLog("Line #" + lineNumber + ": failed to find version information, import abort!");
			} else {
				packages = new LinkedHashSet<>();
				boolean headerSkipped = false;
				while ((row = reader.readRow()) != null) {
					lineNumber++;
					if (row.length != 1) {
						AppUtils.appendLog("Line #" + lineNumber + ": column number is not correct, ignore it!");
					} else if (!headerSkipped) {
						// the first row after the version line is the "pkg_name" header
						headerSkipped = true;
					} else if (row[0].isEmpty()) {
						AppUtils.appendLog("Line #" + lineNumber + ": the package name is illegal, ignore it!");
					} else {
						packages.add(row[0]);
					}
				}
			}
			reader.close();
		} catch (IOException e) {
			AppUtils.appendLog("MoveAppsIgnoredImport: exception=" + e);
			packages = null;
			if (reader != null) {
				AppHelpers.closeQuietly(reader);
			}
		}
		if (packages != null) {
			PrefWnd.savePinnedPackages(wnd, packages);
		}
		viewModel.importStatus.update(new ImportStatus(false, packages != null ? folder : null));
		return Unit.INSTANCE;
	}
}
