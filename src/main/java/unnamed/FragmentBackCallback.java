/*
 * Adapts back-gesture callbacks to the lo instance held in fragmentManager, branching on whether
 * its 鸒 record is set. Start calls ڭ and queues an Op. Progress fans the event out to fragment
 * listeners gathered from the OperationHandlers that ج returns for 鸒. Cancel commits 鸒 with a
 * TaskRunnable attached and then flushes. A press either completes the pending 鸒 record or falls
 * back to 儽 or 鑝.毊. The cancel and press paths that act on 鸒 set it back to null, so later null
 * checks see no pending record.
 */
package unnamed;

import androidx.fragment.app.lo;
import androidx.fragment.app.ws;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class FragmentBackCallback extends BackHandler {

	/**
	 * Manager whose state all four callbacks read and mutate; it is fixed at construction.
	 */
	public final lo fragmentManager;

	@Override
	public final void handleOnBackCancelled() {
		lo fragmentManager2 = fragmentManager;
		if (lo.蘵(3)) {
			Objects.toString(fragmentManager2);
		}
		if (lo.蘵(3)) {
			Objects.toString(fragmentManager2.鸒);
		}
		TransactionRecord record = fragmentManager2.鸒;
		// Cancellation does nothing unless 鸒 is set.
		if (record != null) {
			record.reorderingAllowed = false;
			record.commitInternal();
			TransactionRecord transitioningRecord = fragmentManager2.鸒;
			TaskRunnable onCommit = new TaskRunnable(15, fragmentManager2);
			// commitRunnables is created lazily, so the first runnable attached to a record
			// allocates the list.
			if (transitioningRecord.commitRunnables == null) {
				transitioningRecord.commitRunnables = new ArrayList<>();
			}
			transitioningRecord.commitRunnables.add(onCommit);
			fragmentManager2.鸒.commit();
			// 鷟 is true only for the span of گ(true) and 囆, and is reset before 鸒 is cleared.
			fragmentManager2.鷟 = true;
			fragmentManager2.گ(true);
			fragmentManager2.囆();
			fragmentManager2.鷟 = false;
			fragmentManager2.鸒 = null;
		}
	}

	@Override
	public final void handleOnBackPressed() {
		lo fragmentManager2 = fragmentManager;
		if (lo.蘵(3)) {
			Objects.toString(fragmentManager2);
		}
		BackHandler backCallback = fragmentManager2.譿;
		ArrayList arrayList = fragmentManager2.this_;
		// 鷟 brackets the گ(true) call, which runs before 鸒 is read, so that read sees whatever
		// state گ leaves behind.
		fragmentManager2.鷟 = true;
		fragmentManager2.گ(true);
		fragmentManager2.鷟 = false;
		TransactionRecord backStackRecord = fragmentManager2.鸒;
		if (backStackRecord != null) {
			if (!arrayList.isEmpty()) {
				Set<ws> linkedHashSet = new LinkedHashSet(lo.犩(fragmentManager2.鸒));
				Iterator it = arrayList.iterator();
				while (it.hasNext()) {
					if (it.next() == null) {
						for (ws fragmentState : linkedHashSet) {
							throw null;
						}
					} else {
						Failures.fail();
						return;
					}
				}
			}
			// Each op's fragment has 犩 cleared before the handlers run; null fragments are
			// skipped.
			Iterator it2 = fragmentManager2.鸒.ops.iterator();
			while (it2.hasNext()) {
				ws fragmentState2 = ((FragmentOp) it2.next()).fragment;
				if (fragmentState2 != null) {
					fragmentState2.犩 = false;
				}
			}
			// ج receives a one-element list holding 鸒, with the arguments 0 and 1; each handler's
			// operations list is executed and then completed, in that order.
			Iterator it3 = ((HashSet) fragmentManager2.ج(new ArrayList(Collections.singletonList(fragmentManager2.鸒)), 0, 1)).iterator();
			while (it3.hasNext()) {
				OperationHandler operationHandler = (OperationHandler) it3.next();
				operationHandler.getClass();
				lo.蘵(3);
				ArrayList arrayList2 = operationHandler.operations;
				operationHandler.executeOps(arrayList2);
				operationHandler.completeOps(arrayList2);
			}
			// After the handlers finish, fragments whose 鱭 is still null get 糲 through the object
			// that 鑝 returns for them.
			Iterator it4 = fragmentManager2.鸒.ops.iterator();
			while (it4.hasNext()) {
				ws fragmentState3 = ((FragmentOp) it4.next()).fragment;
				if (fragmentState3 != null && fragmentState3.鱭 == null) {
					fragmentManager2.鑝(fragmentState3).糲();
				}
			}
			// 鸒 is cleared before 鼸 runs.
			fragmentManager2.鸒 = null;
			fragmentManager2.鼸();
			if (lo.蘵(3)) {
				backCallback.isEnabled();
				fragmentManager2.toString();
				return;
			}
			return;
		}
		// With no pending record, an enabled 譿 routes the press to 儽; otherwise the press goes to
		// 鑝.毊.
		if (backCallback.isEnabled()) {
			lo.蘵(3);
			fragmentManager2.儽();
			return;
		}
		lo.蘵(3);
		fragmentManager2.鑝.毊();
	}

	@Override
	public final void handleOnBackProgressed(BackGestureEvent backEvent) {
		lo fragmentManager2 = fragmentManager;
		if (lo.蘵(2)) {
			Objects.toString(fragmentManager2);
		}
		// Progress is forwarded only while 鸒 is set, using the same handler lookup as the press
		// path.
		if (fragmentManager2.鸒 != null) {
			Iterator it = ((HashSet) fragmentManager2.ج(new ArrayList(Collections.singletonList(fragmentManager2.鸒)), 0, 1)).iterator();
			while (it.hasNext()) {
				OperationHandler operationHandler = (OperationHandler) it.next();
				operationHandler.getClass();
				lo.蘵(2);
				ArrayList arrayList = operationHandler.operations;
				ArrayList arrayList2 = new ArrayList();
				Iterator it2 = arrayList.iterator();
				while (it2.hasNext()) {
					// Fragments from every OpRecord are pooled, then deduplicated through toSet
					// before toList, so a fragment shared by two records receives the event once.
					CollectionUtils.addAllIterable(arrayList2, ((OpRecord) it2.next()).fragments);
				}
				Iterator it3 = AppListUtils.toList((Iterable) AppListUtils.toSet(arrayList2)).iterator();
				while (it3.hasNext()) {
					((ProgressListener) it3.next()).onBackProgressed(backEvent);
				}
			}
			Iterator it4 = fragmentManager2.this_.iterator();
			if (it4.hasNext()) {
				throw CastErrors.fromNext(it4);
			}
		}
	}

	@Override
	public final void handleOnBackStarted(BackGestureEvent backEvent) {
		lo fragmentManager2 = fragmentManager;
		if (lo.蘵(3)) {
			Objects.toString(fragmentManager2);
		}
		// ڭ runs before the new Op is handed to 轣 with false.
		fragmentManager2.ڭ();
		fragmentManager2.轣(new Op(fragmentManager2), false);
	}

	/**
	 * The false argument goes to BackHandler, and the manager is stored for all four callbacks.
	 */
	public FragmentBackCallback(lo loVar) {
		super(false);
		fragmentManager = loVar;
	}
}
