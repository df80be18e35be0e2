/*
 * Wraps a message's default instance for DefaultInstanceBase; ConfigMessage3 returns one from
 * dynamicMethod.
 */
package unnamed;

public final class DefaultInstanceHolder extends DefaultInstanceBase {
  public DefaultInstanceHolder(ProtoMessageBase instance) {
    super(instance);
  }
}
