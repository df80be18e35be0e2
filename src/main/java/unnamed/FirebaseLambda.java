package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Given each (path, failure flags) of a ValueCache, adds the path to list when its flags hold mask. */
public final class FirebaseLambda implements Function2 {
    public final int mask;
    public final ArrayList list;

    public FirebaseLambda(int mask, ArrayList list) {
        this.mask = mask;
        this.list = list;
    }

    @Override
    public Object invoke(Object path, Object flags) {
        if ((((Integer) flags) & this.mask) != 0) {
            this.list.add(path);
        }
        return Unit.INSTANCE;
    }
}
