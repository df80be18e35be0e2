/*
 * Lite message with five optional fields, each recording its presence in one bit of bitField when
 * set. The single default instance is registered once when the class loads, and dynamicMethod
 * answers the runtime's requests for a builder, the default instance, a parser, a new instance or
 * the message layout.
 */
package unnamed;

public final class  EventProto  extends  LiteMessageBase
{  public static  EventProtoBuilder  newBuilder()                 {
      return (EventProtoBuilder) DEFAULT_INSTANCE.newBuilderForType();
   }

   /**
    * Must be declared before the static block, which registers it and would otherwise see null.
    */
   static private final EventProto  DEFAULT_INSTANCE = new EventProto();
      static {
         registerDefaultInstance(EventProto.class, DEFAULT_INSTANCE);
      }

   /**
    * Presence bits: name 0x1, flag 0x2, value 0x4, timestampA 0x8, timestampB 0x10; calling
    * setName and then setTimestampB leaves 0x11.
    */
   private int  bitField;

   private String    name = "";
   private boolean   flag;
   private String    value = "";
   private long      timestampA;
   private long      timestampB;

   public final void       setName(String s)                 {  this.name = s;       bitField |= 0x00000001;
   }
   /**
    * Can only turn the flag on; no setter here clears it or its presence bit.
    */
   public final void       setFlag()                 {  this.flag = true;       bitField |= 0x00000002;
   }
   public final void                                         setValue(String s) { value = s; bitField |= 0x00000004;
   }
   public final void                                         setTimestampA(long t) { timestampA = t; bitField |= 0x00000008;
   }
   public final void       setTimestampB(long t)    { timestampB = t; bitField |= 0x00000010;
   }

   /**
    * Request codes 3 to 7 are handled; any other code returns null rather than throwing.
    */
   @Override  public final Object dynamicMethod(int methodToInvoke) {
      switch (methodToInvoke) {
         case 5:
            return new EventProtoBuilder(DEFAULT_INSTANCE);

         case 6:
            return DEFAULT_INSTANCE;

         case 7:
            return createParser(EventProto.class);

         case 4:
            return new EventProto();

         case 3:
            Object[] objectArray = new Object[]{
               ""
               , ""
               , ""
               , ""
               , ""
               , ""
            };
            return new MessageInfoData(DEFAULT_INSTANCE, "", objectArray);
      }  // end switch

      return null;

   }  // end dispatch

}  // end EventProto
