package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * An ad network the dashboard may show its banner from, with the check of whether the network can
 * serve on this device. The build holds no ad network (no registry serves one), so the list of
 * sources is empty and the dashboard adds no ad observer.
 */
public final class AdSource {
    /** Whether a source can serve ads on this device. */
    public interface Availability {
        boolean isAvailable(Context context);
    }

    public static final List<AdSource> SOURCES = Collections.emptyList();

    public final Availability availability;

    public AdSource(Availability availability) {
        this.availability = availability;
    }
}
