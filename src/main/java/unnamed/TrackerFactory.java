/*
 * Concrete TrackerSpec whose create builds a fresh TrackerFactory bound to this one's host, so
 * every tracker it makes shares that FlowState.
 */
package unnamed;

public final class TrackerFactory extends TrackerSpec
{
    @Override
    public FlowState getHost() {
        return this.host;
    }

    @Override
    public Tracker create(Layout2 tracker, int versionReference, int capture)
    {
        Tracker trackerCopy = new TrackerFactory(this.host, tracker, versionReference, capture);
        return trackerCopy;
    }


    public TrackerFactory(FlowState host, Layout2 tracker, int versionReference, int capture)
    {
        super(host, tracker, versionReference, capture);
    }
}
