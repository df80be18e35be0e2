/*
 * Holds one shared static array of ten integer attribute identifiers.
 */
package unnamed;

public abstract class AttributeIds {
    public static final int[] attributeIds = {2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916};
}
