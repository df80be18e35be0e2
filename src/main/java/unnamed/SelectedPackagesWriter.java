package unnamed;

import android.content.SharedPreferences;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes a whole package selection into an editor: "pi_i0".."pi_i(n-1)", the slots past the new
 * size up to the old count removed, and "pi_c" set to the new size.
 */
public final class SelectedPackagesWriter implements Function1<SharedPreferences.Editor, Unit> {
    public final Collection<String> packages;
    public final int newCount;
    public final int oldCount;

    public SelectedPackagesWriter(Collection<String> packages, int newCount, int oldCount) {
        this.packages = packages;
        this.newCount = newCount;
        this.oldCount = oldCount;
    }

    @Override
    public Unit invoke(SharedPreferences.Editor editor) {
        int index = 0;
        for (String pkg : packages) {
            editor.putString("pi_i" + index, pkg);
            index++;
        }
        for (; index < oldCount; index++) {
            editor.remove("pi_i" + index);
        }
        editor.putInt("pi_c", newCount);
        return Unit.INSTANCE;
    }
}
