/*
 * Acts as a one-argument callback that records a package name string into the pkgNames collection
 * of the given BatchClearActivity.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ListAppender implements Function1 {

    public final int kind;

    public final BatchClearActivity activity;

    public ListAppender(BatchClearActivity batchClearActivity, int i) {
        this.kind = i;
        this.activity = batchClearActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Whatever the kind, the argument is cast to String and added to pkgNames. A non-String
        // argument throws ClassCastException, and null is returned in every case.
        switch (this.kind) {
            case 0:
                String keyPkgName = (String) obj;
                this.activity.pkgNames.add(keyPkgName);
                return null;
            default:
                String keyPkgName2 = (String) obj;
                this.activity.pkgNames.add(keyPkgName2);
                return null;
        }
    }
}
