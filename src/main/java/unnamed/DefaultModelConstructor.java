/*
 * Exposes DefaultModel's no-argument constructor as a Kotlin function reference; the shared
 * INSTANCE builds a new DefaultModel on each invoke.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DefaultModelConstructor extends FunctionReferenceImpl implements Supplier2 {
   public static final DefaultModelConstructor INSTANCE = new DefaultModelConstructor(0, DefaultModel.class, "<init>", "<init>()V", 0);

   public DefaultModelConstructor(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      return new DefaultModel();
   }
}
