package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction opened on a fragment manager, with the operation and commit calls of
 * the library's back stack record.
 */
public class FragmentTransactionRecord {
    /** Operation code of an add, as the library numbers its operations. */
    public static final int OP_ADD = 1;

    public final FragmentManager fragmentManager;
    public final FragmentTransaction transaction;

    public FragmentTransactionRecord(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.transaction = fragmentManager.beginTransaction();
    }

    /**
     * Adds fragment under tag, into the container view when containerViewId is not 0. Only the
     * add operation is supported.
     */
    public FragmentTransactionRecord addOperation(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd != OP_ADD) {
            throw new IllegalArgumentException("unsupported fragment operation " + opcmd);
        }
        if (containerViewId == 0) {
            transaction.add(fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
        return this;
    }

    /** The names the FragmentOp callers use for addOperation. */
    public FragmentTransactionRecord add(int containerViewId, Fragment fragment, String tag, int opcmd) {
        return addOperation(containerViewId, fragment, tag, opcmd);
    }

    public FragmentTransactionRecord addOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        return addOperation(containerViewId, fragment, tag, opcmd);
    }

    public FragmentTransactionRecord replace(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransactionRecord remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /**
     * Commits; with allowStateLoss the commit may happen after the state was saved. The second
     * flag is the one the library passes as true for every plain commit.
     */
    public int commitInternal(boolean allowStateLoss, boolean enqueue) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
