/*
 * Concrete final subclass of ProtoUtils that adds no members.
 */
package unnamed;

public final class DefaultContext extends ProtoUtils {
}
