package unnamed;

/** Takes two values (TaggedHolder's telemetry call: the bound service and the callback to complete). */
public interface Consumer2 {
    void accept(Object first, Object second);
}
