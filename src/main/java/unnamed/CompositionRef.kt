package unnamed

/**
 * A reference to a parent composition, which child compositions are created under.
 */
typealias CompositionRef = androidx.compose.runtime.CompositionContext
