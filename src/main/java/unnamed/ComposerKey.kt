package unnamed

/**
 * Makes the layout node that a surface's content is emitted into.
 */
object ComposerKey {
    @JvmField
    val nodeFactory: ClickHandler = object : ClickHandler {
        override fun invoke(): Any = NodeTree()
    }
}
