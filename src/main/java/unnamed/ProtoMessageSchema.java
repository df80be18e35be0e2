/*
 * Adapts a message type to the mt1 schema interface: merges go through ot1.鐿, default instances
 * come from the messageInfo, and unknown fields are read from each message's zzc field.
 */
package unnamed;

public final class ProtoMessageSchema implements mt1 {
   public final r51 schema;
   public final hq1 messageInfo;

   public ProtoMessageSchema(r51 schema, hq1 messageInfo) {
      m51 extensionSchema = ir1.鱭;
      this.schema = schema;
      this.messageInfo = messageInfo;
   }

   @Override
   public final void mergeInto(Object target, Object source) {
      ot1.鐿(target, source);
   }

   @Override
   public final ProtoMessageBase buildDefaultInstance() {
      hq1 info = this.messageInfo;
      // If messageInfo is itself a message, its 趯(4) result is returned directly; otherwise 趯(5)
      // yields a builder whose 覾 holds the message.
      if (info instanceof ProtoMessageBase) {
         return (ProtoMessageBase)((ProtoMessageBase)info).趯(4);
      } else {
         DefaultInstanceBase builder = (DefaultInstanceBase)((ProtoMessageBase)info).趯(5);
         boolean mutable = builder.覾.瓕();
         ProtoMessageBase instance = builder.覾;
         // When 瓕 reports the message as not mutable it is returned as is; otherwise it is first
         // frozen through the schema that the dt1 registry holds for its class, then 騹 runs before
         // it is returned.
         if (!mutable) {
            return instance;
         } else {
            instance.getClass();
            // Freeze the instance through the schema registered for its class.
            dt1 registry = dt1.蘩;
            Class messageClass = instance.getClass();
            registry.鱭(messageClass).鱭(instance);
            instance.騹();
            return builder.覾;
         }
      }
   }

   @Override
   public final void parseInto(Object message, ConsentTracker writer) {
      throw EnumUtils.鐿(message);
   }

   @Override
   public final int getHashCode(ProtoMessageBase message) {
      message.zzc.getClass();
      return 506991;
   }

   @Override
   public final boolean sameUnknownFields(ProtoMessageBase first, ProtoMessageBase second) {
      boolean same;
      // Two messages match here only if their unknown-field containers are equal.
      if (first.zzc.equals(second.zzc)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final boolean isInitialized(Object message) {
      throw EnumUtils.鐿(message);
   }

   @Override
   public final int getCachedSize(ProtoMessageBase message) {
      ImmutableArrays unknownFields = message.zzc;
      int size = unknownFields.cachedIndex;
      // -1 marks a size that has not been computed yet. The first call stores 0 in cachedIndex and
      // returns 0, and later calls return the stored value.
      if (size == -1) {
         size = 0;
         unknownFields.cachedIndex = 0;
      }

      return size;
   }

   @Override
   public final void makeImmutable(Object message) {
      this.schema.getClass();
      ImmutableArrays unknownFields = ((ProtoMessageBase)message).zzc;
      // Clears the mutable flag on the unknown fields before the extension schema is looked up.
      if (unknownFields.mutable) {
         unknownFields.mutable = false;
      }

      m51 extensionSchema = ir1.鱭;
      throw EnumUtils.鐿(message);
   }
}
