package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/** The types a value must have to be put into saved state (what a Bundle can hold). */
public final class AcceptedTypes {
    public static final ArrayList CLASSES = new ArrayList(Arrays.asList(
            boolean.class, boolean[].class, double.class, double[].class, int.class, int[].class,
            long.class, long[].class, String.class, String[].class, Binder.class, Bundle.class,
            byte.class, byte[].class, char.class, char[].class, CharSequence.class, CharSequence[].class,
            ArrayList.class, float.class, float[].class, Parcelable.class, Parcelable[].class,
            Serializable.class, short.class, short[].class, SparseArray.class, Size.class, SizeF.class));
}
