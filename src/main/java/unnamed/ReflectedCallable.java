/*
 * Adds no members of its own to BaseCallable; ReflectiveFunction implements it.
 */
package unnamed;

public interface ReflectedCallable extends BaseCallable{
}
