package unnamed;

import android.os.AsyncTask;

/**
 * Runs a BaseComponent: task is the AsyncTask whose steps call the component's.
 */
public final class ComponentDelegate {
    public final Runner task;

    public ComponentDelegate(BaseComponent component) {
        this.task = new Runner(component);
    }

    public static final class Runner extends AsyncTask<Object, Object, Object> {
        private final BaseComponent component;

        Runner(BaseComponent component) {
            this.component = component;
        }

        @Override
        protected void onPreExecute() {
            component.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object... params) {
            return component.doInBackground(params);
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            component.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Object result) {
            component.onPostExecute(result);
        }

        /**
         * Called from doInBackground: hands values to the component's onProgressUpdate on the main
         * thread.
         */
        public void publish(Object... values) {
            publishProgress(values);
        }
    }
}
