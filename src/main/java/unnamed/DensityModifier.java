package unnamed;

import kotlin.jvm.functions.Function0;

/** A click action that runs a block in the app; key names it in the tree's action map. */
public final class DensityModifier implements DensityProvider {
    public final String key;
    public final Function0 block;

    public DensityModifier(String key, Function0 block) {
        this.key = key;
        this.block = block;
    }
}
