/*
 * Declares one method that takes a Task and returns a result, and may throw interruption,
 * execution or JSON errors.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface JsonTask {
    Object execute2(Task task) throws InterruptedException, ExecutionException, JSONException;
}
