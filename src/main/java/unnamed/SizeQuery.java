package unnamed;

import java.util.List;

/** What the size history chart asks for: the size types shown and the latest time of a row. */
public final class SizeQuery extends AppSizeRequest {
    public SizeQuery(List types, long time) {
        super(types, time);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SizeQuery)) {
            return false;
        }
        SizeQuery query = (SizeQuery) other;
        return time == query.time && types.equals(query.types);
    }

    @Override
    public final int hashCode() {
        return types.hashCode() * 31 + Long.hashCode(time);
    }
}
