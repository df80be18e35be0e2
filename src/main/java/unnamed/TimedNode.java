/*
 * Abstract linked node with a time value; wrap makes a LongNode, subclasses define attach.
 */
package unnamed;

public abstract class TimedNode {
    public long time;
    public TimedNode next;

    public TimedNode(long time){
        this.time = time;
    }

    public TimedNode wrap(long time){
        return new LongNode(time);
    }
    public abstract void attach(TimedNode node);
}
