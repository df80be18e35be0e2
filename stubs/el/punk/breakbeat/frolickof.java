package el.punk.breakbeat;

import android.app.Application;

/**
 * Stand-in for the Application base class that the app's CoreApplication extends; the library it
 * comes from is served by no registry. A plain Application: the flags its constructor takes are kept
 * and change nothing.
 */
public class frolickof extends Application {
    public final int flags;

    public frolickof(int flags) {
        this.flags = flags;
    }
}
