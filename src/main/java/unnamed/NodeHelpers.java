package unnamed;

import androidx.compose.runtime.Composer;

/** Helpers for the node being emitted. */
public final class NodeHelpers {
    private NodeHelpers() {
    }

    /**
     * Sets the key hash on the node through setter when the node is being inserted or the hash
     * differs from the remembered one; applier is the composer whose node receives it.
     */
    public static void updateHash(int hash, Composer composer, NodeSetter setter, Composer applier) {
        if (composer.getInserting() || !Integer.valueOf(hash).equals(composer.rememberedValue())) {
            composer.updateRememberedValue(hash);
            applier.apply(hash, (kotlin.jvm.functions.Function2) setter);
        }
    }
}
