package unnamed;

/**
 * A message's callback that takes the message's object: a window's WeakHandler hands it
 * message.obj instead of running it.
 */
public interface MessageCallback extends Runnable {
    void dispatch(Object obj);
}
