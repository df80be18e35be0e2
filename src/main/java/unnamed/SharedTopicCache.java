/*
 * Gives access to one shared BoundedCache, built with 20, through the static INSTANCE.
 */
package unnamed;

public final class SharedTopicCache
{
    public static final SharedTopicCache INSTANCE = new SharedTopicCache();
    public final BoundedCache cache = new BoundedCache(20);
}
