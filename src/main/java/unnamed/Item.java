package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/** Styled attributes read for a view, with the context they were read in; kind tells which wrapper it is. */
public final class Item {
    public final Context context;
    public final TypedArray array;
    public final byte kind;

    public Item(Context context, TypedArray array, byte kind) {
        this.context = context;
        this.array = array;
        this.kind = kind;
    }
}
