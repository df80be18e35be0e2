/*
 * Declares one creation method that takes a model class and a ProtoEncoder and returns a Factory.
 */
package unnamed;

public interface Factory {

    Factory create(Class modelClass, ProtoEncoder extras);
}
