package unnamed

/**
 * Keys of special composition groups: referenceKey marks the group that holds a composition
 * reference (group key 206).
 */
object ElementKey {
    /** A key known by its name; equal names are equal keys. */
    data class Key(val name: String)

    @JvmField
    val referenceKey: Any = Key("reference")
}
