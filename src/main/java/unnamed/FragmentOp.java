package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * The name most callers open a fragment transaction under (new FragmentOp(manager).add(...)):
 * a FragmentTransactionRecord.
 */
public class FragmentOp extends FragmentTransactionRecord {
    public FragmentOp(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
