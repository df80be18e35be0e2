package unnamed

import androidx.glance.GlanceModifier
import androidx.glance.text.EmittableText
import androidx.glance.text.TextStyle

/** Sets one property of a glance text node: kind 9 its text, 10 its modifier, 11 its style, 12 its maximum lines. */
class PropertySetter(val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(node: Any?, value: Any?) {
        val textNode = node as EmittableText
        when (kind) {
            9 -> textNode.text = value as String
            10 -> textNode.modifier = value as GlanceModifier
            11 -> textNode.style = value as TextStyle?
            else -> textNode.maxLines = value as Int
        }
    }
}
