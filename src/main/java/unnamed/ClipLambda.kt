package unnamed

import androidx.compose.runtime.Composer

/**
 * Reruns a clipped list's composable with the arguments it captured when its scope is
 * recomposed; kind says which composable (22: ClipContent).
 */
class ClipLambda(
    @JvmField val changed: Int,
    @JvmField val modifier: NodeModifier,
    @JvmField val content: UnaryFunction,
    @JvmField val kind: Byte
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind.toInt()) {
            // Bit 0 forces the rerun to recompose rather than skip.
            22 -> ClipContent(modifier, content, composer, changed or 1)
            // No other kind is constructed.
            else -> {}
        }
    }
}
