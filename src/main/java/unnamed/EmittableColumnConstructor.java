/*
 * Function reference to EmittableColumn's no-argument constructor, exposed as a Supplier2; each
 * invoke builds a fresh column.
 */
package unnamed;

import androidx.glance.layout.EmittableColumn;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmittableColumnConstructor extends FunctionReferenceImpl implements Supplier2 {
   /**
    * A shared instance; arity 0 and the descriptor "<init>()V" name the no-argument constructor.
    */
   public static final EmittableColumnConstructor instance = new EmittableColumnConstructor(0, EmittableColumn.class, "<init>", "<init>()V", 0);

   @Override
   public final Object invoke() {
      return new EmittableColumn();
   }

   public EmittableColumnConstructor(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
