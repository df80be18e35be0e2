/*
 * Collects Intents in order and starts them together as a new task. addParentActivities inserts a
 * source activity's declared parent chain after the current intents and before any added later.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NavUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStack implements Iterable<Intent> {

    public final ArrayList<Intent> intents = new ArrayList<>();
    public final Context context;

    public TaskStack(Context context) {
        this.context = context;
    }

    @Override public Iterator<Intent> iterator() {
        return intents.iterator();
    }

    public void startAll() {
        // An empty stack is reported and nothing is started.
        if (intents.isEmpty()) {
            ErrorReporter.report("No intents added to TaskStackBuilder; cannot startActivities");
            return;
        }
        Intent[] intents = this.intents.toArray(new Intent[0]);
        // Only the first intent gets flags that clear any existing task and place the new one over
        // the home screen; it is copied first so the stored intent keeps its own flags.
        intents[0] = new Intent(intents[0])
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        context.startActivities(intents, null);
    }

    public void addParentActivities(ComponentName sourceActivityName) {
        Context context = this.context;
        ArrayList<Intent> chain = this.intents;
        int originalSize = chain.size();
        try {
            Intent source = NavUtils.getParentActivityIntent(
                    context, sourceActivityName);
            while (source != null) {
                // Every ancestor is inserted at the same index, pushing nearer parents to the
                // right, so the chain runs root first. For example, with [X] and parents C then B,
                // the list goes to [X, C], then [X, B, C].
                chain.add(originalSize, source);
                source = NavUtils.getParentActivityIntent(
                        context, source.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown component anywhere in the chain surfaces as an IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
