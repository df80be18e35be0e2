package unnamed;

/**
 * A handler callback that takes the message's obj: AsyncHandler hands it over through accept
 * instead of calling run.
 */
public interface ObjectCallback extends Runnable {
    void accept(Object obj);
}
