package unnamed

/** The standard library's addSuppressed, in the form ValueCodec's close-with-cause calls it. */
object Throwables {
    @JvmStatic
    fun addSuppressed(cause: Throwable, suppressed: Throwable) = cause.addSuppressed(suppressed)
}
