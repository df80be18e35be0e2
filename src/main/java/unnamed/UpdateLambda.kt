package unnamed

/**
 * Sets one property of a lazy-list node being composed (invoked with the node and the value);
 * kind says which: 0 an item's id, 1 an item's alignment, 28 a list's modifier, 29 a list's
 * horizontal alignment, 30 a list's activity options.
 */
class UpdateLambda(@JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(node: Any?, value: Any?): Any? {
        when (kind.toInt()) {
            0 -> (node as LazyListItemNode).itemId = value as Long
            1 -> (node as LazyListItemNode).alignment = value as ContentAlignment
            28 -> (node as LazyListNode).modifier = value as NodeModifier
            29 -> (node as LazyListNode).horizontalAlignment = value as HorizontalContentAlignment
            30 -> (node as LazyListNode).activityOptions = value as android.os.Bundle?
            // No other kind is constructed.
            else -> {}
        }
        return Unit
    }
}
