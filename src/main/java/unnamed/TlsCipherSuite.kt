package unnamed

/** A TLS cipher suite by its Java name; one instance per name, kept in [cache]. */
class TlsCipherSuite(@JvmField val javaName: String) {
    override fun toString(): String = javaName

    companion object {
        @JvmField
        val cache: MutableMap<String, TlsCipherSuite> = LinkedHashMap()
    }
}
