package unnamed

/**
 * A state cell of a composition, holding any value: Compose's MutableState under the app's name.
 */
typealias eqx = androidx.compose.runtime.MutableState<Any?>
