package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Composable lambdas kept across recompositions.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /**
     * The composable lambda remembered at the composer's current slot under key. It is made on the
     * first composition, and made again (and remembered) when block is not the one it holds.
     */
    public static ComposeKey rememberComposeLambda(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerMarker.empty || !((ComposeKey) remembered).block.equals(block)) {
            remembered = new ComposeKey(key, true, block);
            composer.updateRememberedValue(remembered);
        }
        return (ComposeKey) remembered;
    }
}
