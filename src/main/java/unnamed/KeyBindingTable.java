/*
 * Builds, once at class load, a static table of color conversions between sRGB and Display P3,
 * keyed by packed profile id pairs.
 */
package unnamed;

public abstract class KeyBindingTable {
   public static final TransformTable lookupTable;

   static {
      // Keys combine two ids as (first << 6 | second)
      ColorProfile srgb = TransferCurves.SRGB;
      int srgbId = srgb.id;
      VectorComputation identity = new VectorComputation(srgb, srgb, 1);
      int srgbIdAgain = srgb.id;
      ColorProfile displayP3 = TransferCurves.DISPLAY_P3;
      int p3ToSrgbKey = displayP3.id << 6 | srgbIdAgain;
      ColorConnector srgbToP3 = new ColorConnector(srgb, displayP3, 0);
      int srgbToP3Key = srgbIdAgain << 6 | displayP3.id;
      ColorConnector p3ToSrgb = new ColorConnector(displayP3, srgb, 0);
      int marker = IntTables.emptyMarker;
      TransformTable table = new TransformTable();
      // The same-profile key packs one id twice, e.g. id 1 gives 1 << 6 | 1 = 65; ids must stay
      // below 64 or packed keys from different pairs can collide.
      table.put(srgbId | srgbId << 6, identity);
      table.put(p3ToSrgbKey, srgbToP3);
      table.put(srgbToP3Key, p3ToSrgb);
      lookupTable = table;
   }
}
