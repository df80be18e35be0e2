/*
 * Holds one public array of seventeen consecutive integer resource ids in a fixed order.
 */
package unnamed;

public abstract class AttrIds2 {
    public static final int[] RESOURCE_IDS = new int[]{2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563};
}
