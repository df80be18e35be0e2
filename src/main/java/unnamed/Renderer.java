package unnamed;

import androidx.compose.runtime.Composer;

/** Attaches modifiers to the composition their node is emitted in. */
public final class Renderer {
    private Renderer() {
    }

    /** The modifier to set on the node being emitted; the elements here need no composition of their own, so it is the modifier itself. */
    public static ElementModifier attach(Composer composer, ElementModifier modifier) {
        return modifier;
    }
}
