/*
 * Lite message with a message field, a value field and an int, presence tracked in bitField.
 * dynamicMethod answers request codes 1 and 3 to 6; the fourth layout entry supplies the verifier
 * used for an enum-typed field.
 */
package unnamed;

public final class  ProtoMessage3   extends   ProtoMessageBase
{
   static final private ProtoMessage3              DEFAULT_INSTANCE = new ProtoMessage3();

      static
      {  registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
      }  // end static init

   private int                      bitField;
   private ProtoEntry          messageField;
   private ProtoValue               field5A;
   private int                             intField;

   @Override
   public final Object dynamicMethod(int methodToInvoke) {
      switch (methodToInvoke) {
         case 3:
            return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[] {

               ""
               , ""
               , ""
               , ProtoUtils8.enumVerifier
               , ""
            });

         case 4:
            return new ProtoMessage3();

         case 5:
            return new ProtoMessage3Builder(DEFAULT_INSTANCE);

         case 6:
            return DEFAULT_INSTANCE;

         // Code 1 always answers with the byte 1.
         case 1:
            return (byte) 1;

      }  // end switch

      // Any other code, including 2 and 7, throws NullPointerException, unlike EventProto, which
      // returns null.
      throw null;

   }  // end dispatch

}  // end ProtoMessage3
