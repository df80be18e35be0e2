package unnamed;

/**
 * A background job that BaseComponent.helper (a ComponentDelegate) runs through an AsyncTask:
 * onPreExecute, onProgressUpdate and onPostExecute run on the main thread, doInBackground on a
 * worker thread.
 */
public abstract class BaseActivityComponent {

    public void onPreExecute() {
    }

    public abstract Object doInBackground(Object... params);

    public void onProgressUpdate(Object... values) {
    }

    public void onPostExecute(Object result) {
    }
}
