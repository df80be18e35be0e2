/*
 * Wraps a string key as a value object that compares and hashes by the key and prints as
 * OpaqueKey(key=...).
 */
package unnamed;

public final class OpaqueKey {
   public final String key;

   public OpaqueKey(String key) {
      this.key = key;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof OpaqueKey) {
            OpaqueKey otherKey = (OpaqueKey)other;
            // key is dereferenced here and in hashCode, so a null key makes equals and hashCode
            // throw NullPointerException.
            if (this.key.equals(otherKey.key)) {
               return true;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final String toString() {
      return StringFormatter.鸄("OpaqueKey(key=", this.key, ")");
   }
}
