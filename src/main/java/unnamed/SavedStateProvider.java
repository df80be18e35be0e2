/*
 * Keeps a saved-state Bundle for the owner and its saved handles. restoreState merges the owner's
 * stored bundle into it once. saveState returns a copy plus each handle's non-empty state and
 * clears the restored flag, so the next restoreState merges again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateProvider implements SavedStateSource {
    public Bundle savedState;
    public boolean restored;
    public final SavedStateOwner owner;
    public final LazyState lazyHandles;

    public SavedStateProvider(SavedStateOwner owner, ViewModelKey onAttachListener) {
        this.owner = owner;
        SizeProvider function0 = new SizeProvider(onAttachListener, (byte) 5);
        this.lazyHandles = new LazyState(function0);
    }

    public final void restoreState() {
        // The flag makes repeat calls no-ops until saveState clears it.
        if (!this.restored) {
            Bundle bundle = this.owner.getBundle("androidx.lifecycle.internal.SavedStateHandlesProvider");
            TableEntry[] pairs = new TableEntry[0];
            Bundle bundle3 = TutorialHelper.createBundle(Arrays.copyOf(pairs, 0));
            Bundle bundle5 = this.savedState;
            if (bundle5 != null) {
                bundle3.putAll(bundle5);
            }
            if (bundle != null) {
                // The owner's bundle goes in last, so its keys override equal keys already in
                // savedState.
                bundle3.putAll(bundle);
            }
            this.savedState = bundle3;
            this.restored = true;
            // Read only to force the lazy handles to be created; the value itself is not used.
            SavedHandles savedHandlesViewModel = (SavedHandles) this.lazyHandles.getValue();
        }

    }

    @Override
    public final Bundle saveState() {
        TableEntry[] pairs = new TableEntry[0];
        Bundle result = TutorialHelper.createBundle(Arrays.copyOf(pairs, 0));
        Bundle bundle2 = this.savedState;
        if (bundle2 != null) {
            result.putAll(bundle2);
        }

        for (Map.Entry entry : (Set<Map.Entry>) ((SavedHandles) this.lazyHandles.getValue()).map.entrySet()) {
            String key = (String) entry.getKey();
            Bundle handleState = ((HandleSaver) ((HandleEntry) entry.getValue()).provider.handle).saveState();
            if (!handleState.isEmpty()) {
                // Handle state goes in after the copied savedState, so it replaces any equal key.
                // Empty handle bundles are left out.
                result.putBundle(key, handleState);
            }
        }

        this.restored = false;
        return result;
    }
}
