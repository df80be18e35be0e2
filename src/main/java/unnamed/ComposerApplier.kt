package unnamed

/**
 * The applier that builds the node tree; nodes may only be created under one.
 */
typealias ComposerApplier = androidx.compose.runtime.Applier<*>
