/*
 * Final subclass that passes a Class straight to its superclass constructor, which may throw
 * NoSuchMethodException.
 */
package unnamed;

public final class ClassMethodFinder extends OpenSslDelegate
{
    public ClassMethodFinder(final Class clazz) throws NoSuchMethodException {
        super(clazz);
    }
}
