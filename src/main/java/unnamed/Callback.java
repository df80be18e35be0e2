/*
 * Adds no members of its own to CallbackBase.
 */
package unnamed;

public interface Callback extends CallbackBase
{
}
