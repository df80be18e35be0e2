package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Wraps composable bodies so they recompose on their own. */
public final class Lambdas {
    private Lambdas() {
    }

    /** block as a tracked composable lambda under key, remembered in composer. */
    public static ComposableLambda composable(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
