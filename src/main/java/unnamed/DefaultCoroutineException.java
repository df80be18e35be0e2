/*
 * Bodyless final subclass of CoroutineException that adds nothing beyond a distinct type.
 */
package unnamed;

public final class DefaultCoroutineException extends CoroutineException
{
}
