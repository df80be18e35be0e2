package unnamed

import androidx.compose.runtime.Composer

/**
 * Reruns a surface's composable with the arguments it captured when its scope is recomposed; kind
 * says which composable (0: SurfaceContent).
 */
class ComposeKeyLambda(
    @JvmField val id: Long,
    @JvmField val spec: IntRange2,
    @JvmField val content: ComposeKey,
    @JvmField val changed: Int,
    @JvmField val kind: Byte
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind.toInt()) {
            // Bit 0 forces the rerun to recompose rather than skip.
            0 -> SurfaceContent(id, spec, content, composer, changed or 1)
            // No other kind is constructed.
            else -> {}
        }
    }
}
