package unnamed;

import java.util.List;

/** What a size history chart asks for (the other version's name; SizeQuery is this version's): the size types shown and the latest time of a row. */
public class AppSizeRequest {
    public final List types;
    public final long time;

    public AppSizeRequest(List types, long time) {
        this.types = types;
        this.time = time;
    }
}
