/*
 * View model that keeps a list of Disposable objects and disposes each of them when cleared.
 */
package unnamed;

public class DisposableHolder extends BaseViewModel {
    public static final Factory FACTORY = new Factory((byte) 1);

    public final dve obtain = new dve(0);
    public boolean disposed = false;

    @Override // unnamed.BaseViewModel
    public final void clearAll() {
        dve list = this.obtain;
        int i = list.趯();
        // Entries are cast to Disposable in index order, so an entry of another type throws
        // partway through, leaving later entries undisposed.
        for (int i2 = 0; i2 < i; i2++) {
            ((Disposable) list.鱧(i2)).dispose();
        }
        list.譾();
    }
}
