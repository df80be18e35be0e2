/*
 * Exposes an immutable boolean as a script value that has no keys and no callable methods. Because
 * equality depends only on the value, copy can safely return the same instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds one boolean that is fixed at construction; as a script value, the text "true"/"false" and
 * the number 1/0.
 */
public final class BooleanValue extends ta implements ScriptValue {
   public final boolean value;

   public BooleanValue(boolean value) {
      this.value = value;
   }

   @Override
   public String asString() {
      return Boolean.toString(value);
   }

   @Override
   public Boolean asBoolean() {
      return value;
   }

   @Override
   public Double asDouble() {
      return value ? 1.0d : 0.0d;
   }

   @Override
   public ScriptValue copy() {
      return this;
   }

   @Override
   public Iterator keyIterator() {
      // Returns null, not an empty iterator, to signal that a boolean has no keys.
      return null;
   }

   @Override
   public ScriptValue callMethod(String name, ScriptEnvironment context, ArrayList args) {
      throw new IllegalStateException("boolean has no function " + name);
   }

   @Override
   public boolean equals(Object o) {
      // equals and hashCode both depend only on value, so any two instances holding true are
      // interchangeable as map keys.
      return o == this || (o instanceof BooleanValue && value == ((BooleanValue) o).value);
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(value);
   }
}
