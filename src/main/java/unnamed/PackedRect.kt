package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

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

        // The colour converted to the given colour space.
        @JvmStatic
        fun convert(color: Long, space: ColorSpace): Long = Color(color.toULong()).convert(space).value.toLong()

        @JvmStatic
        fun getRed(color: Long): Float = Color(color.toULong()).red

        @JvmStatic
        fun getGreen(color: Long): Float = Color(color.toULong()).green

        @JvmStatic
        fun getBlue(color: Long): Float = Color(color.toULong()).blue

        @JvmStatic
        fun getAlpha(color: Long): Float = alphaOf(color)
    }
}
