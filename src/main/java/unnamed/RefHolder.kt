package unnamed

/**
 * Holds a composition reference in a slot of the composition it belongs to.
 */
class RefHolder(@JvmField val ref: CompositionRef)
