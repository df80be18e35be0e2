/*
 * Empty AdEventListener implementation that adds no members of its own.
 */
package unnamed;

public final class NoOpAdEventListener
    implements AdEventListener
{
}
