package unnamed

/**
 * Makes the lazy list node that a list's items are emitted into.
 */
object ClipKey {
    @JvmField
    val nodeFactory: ClickHandler = object : ClickHandler {
        override fun invoke(): Any = LazyListNode()
    }
}
