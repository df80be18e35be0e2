package unnamed

/** The crash reporter's settings: whether reporting is on, and whether the build is debuggable. */
class ReporterConfig(@JvmField val enabled: Boolean, @JvmField val debuggable: Boolean)
