package com.lorsaza.gphone.base.frg;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.base.gab.frg.blBaseGgDlgFrg;
import com.lorsaza.gphone.base.gab.frg.blGgProgressDlgFrg;

/**
 * Headless fragment that runs one background task. Added to a window, it shows a progress
 * dialog (tag PROGRESS_TAG) and starts the task once; it is retained across configuration
 * changes, so the task is not run twice. doInBackground runs on a worker thread, onPostExecute on
 * the main thread while the fragment is still added (the subclass removes the progress dialog
 * there).
 */
public abstract class blBaseAsyncTaskFrg<Params, Progress, Result> extends blBaseFrg {
	public static final String PROGRESS_TAG = blBaseAsyncTaskFrg.class.getName() + ".progress";

	/**
	 * The running task.
	 */
	public static final class TaskSession<P, Pr, R> {
		public final AsyncTask<P, Pr, R> task;

		TaskSession(AsyncTask<P, Pr, R> task) {
			this.task = task;
		}
	}

	public static final class TaskHolder<P, Pr, R> {
		public final TaskSession<P, Pr, R> holder;

		TaskHolder(TaskSession<P, Pr, R> holder) {
			this.holder = holder;
		}
	}

	private static final class FrgTask<P, Pr, R> extends AsyncTask<P, Pr, R> {
		private final blBaseAsyncTaskFrg<P, Pr, R> m_frg;

		FrgTask(blBaseAsyncTaskFrg<P, Pr, R> frg) {
			m_frg = frg;
		}

		@SafeVarargs
		@Override
		protected final R doInBackground(P... params) {
			return m_frg.doInBackground(params);
		}

		@Override
		protected void onPostExecute(R result) {
			if (m_frg.isAdded()) {
				m_frg.onPostExecute(result);
			}
		}
	}

	public final TaskHolder<Params, Progress, Result> taskHolder = new TaskHolder<>(new TaskSession<>(new FrgTask<>(this)));
	private boolean m_bStarted;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		if (!m_bStarted) {
			m_bStarted = true;
			blBaseGgDlgFrg.showDlgFrg(getActivity(), new blGgProgressDlgFrg(), getParentFragmentManager(), PROGRESS_TAG);
			start();
		}
	}

	/**
	 * Runs the task on AsyncTask's serial executor.
	 */
	@SuppressWarnings("unchecked")
	public void start() {
		taskHolder.holder.task.execute();
	}

	public abstract Result doInBackground(Params... params);

	public void onPostExecute(Result result) {
	}

	/**
	 * The window, or null once the fragment is detached from it.
	 */
	public final FragmentActivity activityOrNull() {
		return getActivity();
	}
}
