package unnamed;

/**
 * Base of the collection helpers in CollectionUtils.
 */
public abstract class CollectionsBase {
}
