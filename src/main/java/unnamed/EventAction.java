package unnamed;

import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

/**
 * A posted action; kind picks what it does with target. Kind 3 (target a ManageAllAppsFrg)
 * continues the fragment's pending queue once the permission it asked for is granted.
 */
public final class EventAction implements Runnable {
    public final Object target;
    public final byte kind;

    public EventAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                ManageAllAppsFrg frg = (ManageAllAppsFrg) target;
                if (frg.pendingPackages != null) {
                    frg.processNextPendingPermission();
                }
                break;
            }
            default:
                // the other kinds' bodies are not in this tree
                break;
        }
    }
}
