/*
 * Holds a required class together with the ContainerFactory that serves it.
 */
package unnamed;

/** A Class/Service pair. */
public final class ClassServicePair {
  public final ContainerFactory service;
  public final Class type;

  public ClassServicePair(Class requiredType, ContainerFactory service) {
    this.service = service;
    this.type = requiredType;
  }
}
