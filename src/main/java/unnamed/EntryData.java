/*
 * Holds a name, a Kind and a Bundle of extras in final fields that the constructor sets once.
 */
package unnamed;

import android.os.Bundle;

public final class EntryData {

    public final String name;

    public final Kind kind;

    public final Bundle extras;

    public EntryData(String name, Kind kind, Bundle extras) {
        this.name = name;
        this.kind = kind;
        this.extras = extras;
    }
}
