/*
 * Forwards both MiscUtils callbacks to the same SwitchCompat method. The switch is held only
 * weakly, so this listener does not keep it alive.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class WeakSwitchListener extends MiscUtils
{
    public final WeakReference switchRef;
    
    public WeakSwitchListener(final SwitchCompat referent) {
        this.switchRef = new WeakReference<>(referent);
    }
    
    @Override
    public final void handleEvent() {
        // The reference is read once into a local so the null check and the call act on the same
        // object, even if it is collected meanwhile.
        final SwitchCompat switchCompat = (SwitchCompat) this.switchRef.get();
        if (switchCompat != null) {
            switchCompat.毊();
        }
    }
    
    @Override
    public final void onInitialize() {
        final SwitchCompat switchCompat = (SwitchCompat) this.switchRef.get();
        if (switchCompat != null) {
            switchCompat.毊();
        }
    }
}
