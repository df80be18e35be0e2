package unnamed

/**
 * Makes the layout node that a clipped list's items are emitted into.
 */
object ClipKey {
    @JvmField
    val nodeFactory: ClickHandler = object : ClickHandler {
        override fun invoke(): Any = NodeTree()
    }
}
