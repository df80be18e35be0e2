package unnamed

/** Holds the crash reporter's configuration once it is set; current() is null until then. */
object ReporterConfigs {
    @JvmField
    var config: ReporterConfig? = null

    @JvmStatic
    fun current(): ReporterConfig? = config
}
