package unnamed

import androidx.glance.text.EmittableText

/** The constructors ProtoUtils.emitTextNode remembers to create its glance nodes. */
object NodeFactories {
    @JvmField
    val TEXT = ::EmittableText
}
