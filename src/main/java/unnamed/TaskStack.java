package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStack implements Iterable<Intent> {

    public final ArrayList<Intent> intents = new ArrayList<>();
    public final AppContext context;

    public TaskStack(AppContext context) {
        this.context = context;
    }

    @Override public Iterator<Intent> iterator() {
        return intents.iterator();
    }

    public void startAll() {
        if (intents.isEmpty()) {
            ErrorReporter.report("No intents added to TaskStackBuilder; cannot startActivities");
            return;
        }
        Intent[] intents = this.intents.toArray(new Intent[0]);
        intents[0] = new Intent(intents[0])
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        context.startActivities(intents, null);
    }

    public void addParentActivities(ComponentName sourceActivityName) {
        AppContext context = this.context;
        ArrayList<Intent> chain = this.intents;
        int originalSize = chain.size();
        try {
            Intent source = KeyFormatter.resolveParentIntent(
                    context, sourceActivityName);
            while (source != null) {
                chain.add(originalSize, source);
                source = KeyFormatter.resolveParentIntent(
                        context, source.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
