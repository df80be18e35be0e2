package unnamed;

/** A TimedNode that holds just its long value; attaching another node copies that node's value. */
public final class LongNode extends TimedNode {
    public LongNode(long time) {
        super(time);
    }

    @Override
    public void attach(TimedNode node) {
        this.time = node.time;
    }
}
