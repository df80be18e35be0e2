/*
 * Implements a Function1 whose behaviour is picked by opcode, with the two captured objects and
 * tag read differently per branch. Opcodes 0 and 1 take an outer message builder as the argument.
 * They attach a nested widget message that carries the provider's canonical class name and tag as
 * widget id, plus either a label string or a Bundle marshalled to parcel bytes. Any other opcode
 * treats the captures as a TrackedScope and its ValueCache and removes cache entries whose
 * recorded version differs from tag. Every branch returns Unit.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsProvider;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class WidgetFindAppsRecorder implements Function1 {
   public final int opcode;
   public final Object captured1;
   public final int tag;
   public final Object captured2;

   /**
    * The parameter order (captured1, tag, opcode, captured2) differs from the field order, so
    * callers must match it exactly.
    */
   public WidgetFindAppsRecorder(Object captured1, int tag, int opcode, Object captured2) {
      this.opcode = opcode;
      this.captured1 = captured1;
      this.tag = tag;
      this.captured2 = captured2;
   }

   @Override
   public final Object invoke(Object p1) {
      int opcode = this.opcode;
      Unit unit = Unit.INSTANCE;
      Object captured2 = this.captured2;
      int tag = this.tag;
      Object captured1 = this.captured1;
      switch (opcode) {
         case 0: {
            WidgetFindAppsProvider provider = (WidgetFindAppsProvider)captured1;
            String label = (String)captured2;
            MessageBuilder outer = (OuterMessageBuilder)p1;
            MessageBuilder builder = WidgetMessage.newBuilder();
            String providerClass = provider.getClass().getCanonicalName();
            // Each write to builder.instance, and later to outer.instance, is preceded by an
            // ensureMutable call on that builder.
            builder.ensureMutable();
            WidgetMessage.setProviderClass((WidgetMessage)builder.instance, providerClass);
            builder.ensureMutable();
            WidgetMessage.setWidgetId((WidgetMessage)builder.instance, tag);
            builder.ensureMutable();
            WidgetMessage.setLabel((WidgetMessage)builder.instance, label);
            WidgetMessage message = (WidgetMessage)builder.build();
            outer.ensureMutable();
            OuterMessage.setWidgetMessage((OuterMessage)outer.instance, message);
            return unit;
         }
         case 1: {
            WidgetFindAppsProvider provider = (WidgetFindAppsProvider)captured1;
            Bundle bundle = (Bundle)captured2;
            MessageBuilder outer = (OuterMessageBuilder)p1;
            MessageBuilder builder = WidgetBundleMessage.newBuilder();
            String providerClass = provider.getClass().getCanonicalName();
            builder.ensureMutable();
            WidgetBundleMessage.setProviderClass((WidgetBundleMessage)builder.instance, providerClass);
            builder.ensureMutable();
            WidgetBundleMessage.setWidgetId((WidgetBundleMessage)builder.instance, tag);
            // The Bundle is written to a fresh Parcel with flags 0 and marshalled. The parcel is
            // recycled before the bytes are copied over their full length into a ByteBlob.
            Parcel parcel = Parcel.obtain();
            bundle.writeToParcel(parcel, 0);
            byte[] bytes = parcel.marshall();
            parcel.recycle();
            ByteBlob payload = ByteStrings.copyFrom(bytes, 0, bytes.length);
            builder.ensureMutable();
            WidgetBundleMessage.setPayload((WidgetBundleMessage)builder.instance, payload);
            WidgetBundleMessage message = (WidgetBundleMessage)builder.build();
            outer.ensureMutable();
            OuterMessage.setBundleEvent((OuterMessage)outer.instance, message);
            return unit;
         }
         default: {
            TrackedScope scope = (TrackedScope)captured1;
            ValueCache cache = (ValueCache)captured2;
            ActionTarget target = (ActionTarget)p1;
            // The cleanup runs only while scope.count still equals tag and scope.callback equals
            // this cache; a null argument fails instanceof and skips it too.
            if (scope.count == tag && CommonUtils.equalsNullSafe(cache, scope.callback) && target instanceof ActionTarget) {
               long[] ctrl = cache.metadata;
               // Metadata holds one long per group of eight slots, one byte per slot; lastGroup is
               // the length minus 2, so a length-1 array gives -1 and nothing is scanned.
               int lastGroup = ctrl.length - 2;
               if (lastGroup >= 0) {
                  int groupIndex = 0;
                  while (true) {
                     // The negative constant compared below is the same bit pattern as the
                     // 0x8080808080808080L mask.
                     long g = ctrl[groupIndex];
                     // Skip groups without any occupied slot
                     if ((~g << 7 & g & 0x8080808080808080L) != -9187201950435737472L) {
                        // For groups before lastGroup the shifted sign bit is 0, giving 8 slots;
                        // at lastGroup the difference is 0, ~0 is -1, and the shift gives 1, so 7
                        // slots.
                        int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotsInGroup; slot++) {
                           // A slot is occupied when its low byte is below 128, meaning its top
                           // bit is clear; shifting g right by 8 brings the next slot's byte down.
                           if ((0xffL & g) < 128L) {
                              // Slot index is group times eight plus slot, so group 2, slot 3
                              // gives 19.
                              int index = (groupIndex << 3) + slot;
                              Object key = cache.keys[index];
                              // Entries recorded with another token are stale
                              boolean stale = cache.versions[index] != tag;
                              if (stale) {
                                 // The key is removed from target.map before its cache slot is
                                 // cleared.
                                 FontRequestListener.removeEntry(target.map, key, scope);
                              }

                              if (stale) {
                                 cache.removeAt(index);
                              }
                           }

                           g >>= 8;
                        }

                        // Only lastGroup scans fewer than 8 slots, so reaching it ends the scan.
                        if (slotsInGroup != 8) {
                           return unit;
                        }
                     }

                     // This catches the case where lastGroup was skipped for having no occupied
                     // slot.
                     if (groupIndex == lastGroup) {
                        return unit;
                     }

                     groupIndex++;
                  }
               }
            }

            return unit;
         }
      }
   }
}
