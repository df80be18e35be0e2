/*
 * Reports whether a ReporterConfig is enabled by reading its enabled field.
 */
package unnamed

object ConfigChecks {
    @JvmStatic
    fun isEnabled(config: ReporterConfig): Boolean = config.enabled
}
