/*
 * Turns each value into a Signal and sends it on the target channel: a ConstraintsNotMet carrying
 * the source's count when the matcher accepts the value, otherwise the shared Empty.EMPTY.
 */
package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

public final class ValueForwarder {
    public final BaseMatcher source;
    public final ProducerScope target;

    public ValueForwarder(BaseMatcher source, ProducerScope channel) {
        this.source = source;
        this.target = channel;
    }

    public final void forward(Object value) {
        Signal transformed =
            (source.accept(value)
                ? new ConstraintsNotMet(source.getCount())
                : Empty.EMPTY);
        ChannelHolder channel = (ChannelHolder) target;
        channel.send(transformed);
    }
}
