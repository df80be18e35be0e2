package unnamed;

/**
 * The type CoroutineChannel names beside its coroutine base; nothing in the tree asks more of it.
 */
public interface ChannelFlow {
}
