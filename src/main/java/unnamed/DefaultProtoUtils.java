/*
 * Final subclass of ProtoUtils that declares no members and inherits all its behaviour.
 */
package unnamed;

public final class DefaultProtoUtils extends ProtoUtils {
}
