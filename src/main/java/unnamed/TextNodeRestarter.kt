/*
 * Keeps a text node's arguments so the composer can rebuild that node later.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.text.TextStyle

/** Runs ProtoUtils.emitTextNode again with the same arguments when its scope recomposes. */
class TextNodeRestarter(
    private val text: String,
    private val modifier: GlanceModifier,
    private val style: TextStyle,
    private val maxLines: Int,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed bits are reused with bit 1 set, so 4 becomes 5. The defaults go
        // through unchanged.
        ProtoUtils.emitTextNode(text, modifier, style, maxLines, composer, changed or 1, defaults)
    }
}
