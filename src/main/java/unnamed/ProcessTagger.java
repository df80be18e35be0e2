/*
 * Adds an entry for the current process to a map, keyed by the process name, holding the pid and a
 * session string. The process name, session and extra value are computed lazily, on the first
 * getValue of each LazyDelegate.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProcessTagger {
    public final Context context;
    public final LazyDelegate processNameHolder;
    public final int pid;
    public final LazyDelegate sessionHolder;
    public final LazyDelegate extraHolder;
    public boolean enabled;

    public ProcessTagger(Context context, InstanceHolder instanceHolder) {
        super();
        this.context = context;
        this.processNameHolder = new LazyDelegate(new LazyValueSupplier(this, 0));
        // Captured once here; withProcessInfo calls Process.myPid() again instead of reading this
        // field.
        this.pid = android.os.Process.myPid();
        this.sessionHolder = new LazyDelegate(new RestarterCallback(3, instanceHolder));
        this.extraHolder = new LazyDelegate(new LazyValueSupplier(this, 1));
    }

    public final Map withProcessInfo(Map inputMap) {
        // A non-null input is copied, so the caller's map is not changed, and this process's entry
        // replaces any entry with the same name; a null input gives a map with a single entry.
        if (inputMap != null) {
            Map outputMap = new LinkedHashMap(inputMap);
            outputMap.put(this.getProcessName(), new ProcessInfo(android.os.Process.myPid(), (String) this.sessionHolder.getValue()));
            return Utils2.copyOfMap(outputMap);
        } else {
            return Collections.singletonMap(this.getProcessName(), new ProcessInfo(android.os.Process.myPid(), (String) this.sessionHolder.getValue()));
        }
    }

    public final String getProcessName() {
        return (String) this.processNameHolder.getValue();
    }
}
