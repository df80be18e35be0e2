package unnamed

import kotlin.reflect.KClass

/** The Kotlin class of a Java class. */
object KotlinClassLookup {
    @JvmStatic
    fun of(cls: Class<*>): KClass<*> = cls.kotlin
}

/** The class's qualified name, as shown in texts; null for a local or anonymous class. */
fun KClass<*>.displayName(): String? = qualifiedName
