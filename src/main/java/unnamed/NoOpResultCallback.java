package unnamed;

/**
 * Declares nothing; CoroutineKey must leave no abstract method to implement.
 */
public final class NoOpResultCallback
    implements CoroutineKey
{
}
