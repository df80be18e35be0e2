/*
 * Runs as a coroutine worker. doWork wraps the app context in an AppCacheContinuation, pairs it
 * with this work request's id in a TaskCoroutine, and runs that through WorkDataKey.EMPTY_VALUE.
 */
package com.lorsaza.gphone.app2sd.widget;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lorsaza.gphone.base.work.blBaseCoroutineWorker;

import java.util.UUID;

import unnamed.AppCacheContinuation;
import kotlin.coroutines.Continuation;
import unnamed.TaskCoroutine;
import unnamed.WorkDataKey;

public final class CalcPkgSizeWorker extends blBaseCoroutineWorker {
	public CalcPkgSizeWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}
	@Override public final Object doWork(Continuation continuation) {
		UUID uuid = this.mWorkerParams.mId;
		AppCacheContinuation buildContinuation = new AppCacheContinuation(this, this.mAppContext, null, 5);
		// The value is returned unchanged, so a suspension marker from the run passes straight
		// back to the coroutine machinery.
		Object runResumed = WorkDataKey.EMPTY_VALUE.run(new TaskCoroutine(buildContinuation, uuid, null), continuation);
		return runResumed;
	}
}
