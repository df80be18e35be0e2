package unnamed

import androidx.compose.ui.graphics.Color

/**
 * A colour packed in a long as Compose packs it (Color.value), with helpers on the packed form.
 */
class PackedRect(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun alphaOf(color: Long): Float = Color(color.toULong()).alpha

        // The same colour with its alpha replaced.
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
