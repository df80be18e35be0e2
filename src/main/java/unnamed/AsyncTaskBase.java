/*
 * Abstract AsyncTask base that adds no members; subclasses supply doInBackground.
 */
package unnamed;

import android.os.AsyncTask;

public abstract class AsyncTaskBase<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
