/*
 * Process-wide registry whose state lives in an AtomicReference to a RegistrySnapshot. Each change
 * runs under this object's monitor: a RegistryBuilder is made from the current snapshot, changed,
 * and published as a new snapshot in a single set. A call that throws before that set leaves the
 * previous snapshot in place.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class dhk {
    public static final dhk INSTANCE = new dhk();
    /**
     * Starts from a snapshot of a builder created with no arguments.
     */
    public final AtomicReference registryRef = new AtomicReference(new RegistrySnapshot((RegistryBuilder) new RegistryBuilder()));

    public final synchronized void registerPrimitive(PrimitiveSpec primitiveSpec) throws GeneralSecurityException {
        RegistrySnapshot registrySnapshot = (RegistrySnapshot) this.registryRef.get();
        RegistryBuilder registryBuilder = new RegistryBuilder(registrySnapshot);
        // kind picks the key-type class: 0 AesKeyType, 1 HmacKeyType, 2 EcdsaKeyType, 3
        // EciesKeyType, and any other value BytesChecker. For example, kind 7 registers under
        // BytesChecker.
        int i = primitiveSpec.kind;
        Class cls = BytesChecker.class;
        if (i == 0) {
            cls = AesKeyType.class;
        } else if (i == 1) {
            cls = HmacKeyType.class;
        } else if (i == 2) {
            cls = EcdsaKeyType.class;
        } else if (i == 3) {
            cls = EciesKeyType.class;
        }
        HashMap hashMap = registryBuilder.keyTypes;
        // Registering again under the same class is allowed only with a spec equal in both
        // directions, and the stored spec is kept. A different spec throws
        // GeneralSecurityException before anything is published.
        if (hashMap.containsKey(cls)) {
            PrimitiveSpec primitiveSpec2 = (PrimitiveSpec) hashMap.get(cls);
            if (!primitiveSpec2.equals(primitiveSpec) || !primitiveSpec.equals(primitiveSpec2)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type".concat(String.valueOf(cls)));
            }
        } else {
            hashMap.put(cls, primitiveSpec);
        }
        // Runs even when nothing was added, replacing the reference with a fresh snapshot.
        this.registryRef.set(new RegistrySnapshot(registryBuilder));
    }

    /**
     * Same steps as registerPrimitive, with the change made by RegistryBuilder.addKey; if that
     * throws, the old snapshot stays published.
     */
    public final void addKey(ClassPairHolder classPairHolder) throws GeneralSecurityException {
        synchronized (this) {
            RegistrySnapshot registrySnapshot = (RegistrySnapshot) this.registryRef.get();
            RegistryBuilder registryBuilder = new RegistryBuilder(registrySnapshot);
            registryBuilder.addKey(classPairHolder);
            this.registryRef.set(new RegistrySnapshot(registryBuilder));
        }
    }
}
