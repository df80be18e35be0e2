package unnamed

/**
 * Makes the lazy-list item node that an item's content is emitted into.
 */
object ComposerKey {
    @JvmField
    val nodeFactory: ClickHandler = object : ClickHandler {
        override fun invoke(): Any = LazyListItemNode()
    }
}
