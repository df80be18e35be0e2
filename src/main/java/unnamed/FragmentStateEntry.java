/*
 * Passes the manager and id straight to FragmentStateBase.
 */
package unnamed;

public final class FragmentStateEntry extends FragmentStateBase {
    public FragmentStateEntry(androidx.fragment.app.ws manager,String id) {
        super(manager,id);
    }
}
