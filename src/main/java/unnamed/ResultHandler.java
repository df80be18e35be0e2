/*
 * Callback contract for results and errors, plus opening and releasing a session per resource.
 */
package unnamed;

public interface ResultHandler extends bsz {
    void onResult(Object result);
    boolean handleError(Throwable error);
    SessionHandle openSession(Object resource, SuspendFunction3 block);
    void release(Object resource, SuspendFunction3 block);
}
