package unnamed

import androidx.compose.runtime.Composer

/**
 * The composer's marker for a slot that holds nothing yet (what rememberedValue returns the first
 * time).
 */
object ComposerMarker {
    @JvmField
    val empty: Any = Composer.Empty
}
