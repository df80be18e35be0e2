package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Reference to a delegated property, built from its owner class, name and getter signature, the
 * way Kotlin builds the entries of $$delegatedProperties.
 */
public final class PropertyReference extends PropertyReference1Impl implements ReflectedCallable {
    public PropertyReference(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
