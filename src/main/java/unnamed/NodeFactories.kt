package unnamed

import androidx.glance.text.EmittableText

/** The constructors ProtoUtils.emitTextNode (TEXT) and MiscUtils.emitEmptyNode (DEFAULT) remember to create their glance nodes. */
object NodeFactories {
    @JvmField
    val TEXT = ::EmittableText

    /** A node that holds nothing and is left out of the result. */
    @JvmField
    val DEFAULT: () -> Any = IgnoreResultFactory()
}
