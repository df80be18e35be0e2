package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment transactions committed only while their window can take them.
 */
public final class FragmentUtil {
	/** Stands for null in a state flow, which holds no null (UiUtils.wrapOptional). */
	public static final Object EMPTY = new Object();

	/**
	 * Commits the transaction unless the activity is finishing or destroyed. It may run after
	 * the activity saved its state; the transaction is then not part of that saved state.
	 */
	public static void commit(Activity activity, FragmentTransaction ft) {
		if (ActivityUtils.IsWndInvalid(activity)) {
			return;
		}
		ft.commitAllowingStateLoss();
	}

	/**
	 * The form the headless ad fragments call: commit.
	 */
	public static void commitTransaction(Activity activity, FragmentTransaction ft) {
		commit(activity, ft);
	}

	/**
	 * The same for a transaction built as a FragmentTransactionRecord.
	 */
	public static void commitSafely(Activity activity, FragmentTransactionRecord record) {
		commit(activity, record.transaction);
	}

	/** commitSafely under the name DeferredFragment calls. */
	public static void commit(Activity activity, FragmentTransactionRecord record) {
		commitSafely(activity, record);
	}

	/**
	 * The network cache of the animations a window shows (the setup window empties it when it
	 * closes).
	 */
	public static NetworkCache resolve(Context context) {
		return new NetworkCache(context);
	}
}
