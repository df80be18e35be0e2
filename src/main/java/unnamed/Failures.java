package unnamed;

public abstract class Failures {
   /**
    * Never returns; the Void type only lets the call stand where a value is expected.
    */
   public static final Void failWithStateError(String message) {
      throw new IllegalStateException(message);
   }

   public static final void failState(String message) {
      throw new IllegalStateException(message);
   }

   public static final void failArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   /** The state error of a coroutine resumed in a state it does not have. */
   public static final void illegalState(String message) {
      throw new IllegalStateException(message);
   }
}
