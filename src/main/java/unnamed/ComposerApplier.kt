package unnamed

/**
 * The applier that builds the widget tree; its nodes may only be created under it.
 */
typealias ComposerApplier = ApplierImpl
