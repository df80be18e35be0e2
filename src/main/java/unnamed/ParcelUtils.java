/*
 * Static helpers for Parcel handling. They check that a parcel was read to its end, and they write
 * and read values that may be null.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {
    
    public static final int DEFAULT_FLAGS;
    
    static {
        DEFAULT_FLAGS = 0;
        ParcelUtils.class.getClassLoader();
    }
    
    public static void enforceFullyRead(Parcel p) {
        // Any bytes left after reading mean the data did not match what was expected, so this
        // throws BadParcelableException instead of going on.
        int unreadSize = p.dataAvail();
        if (unreadSize > 0) {
            // The prefix text is 45 characters long, so for example 12 unread bytes need 2 + 45 =
            // 47 characters.
            int capacity = String.valueOf(unreadSize).length() + 45;
            String message = TextConcat.prefixed(unreadSize, "Parcel data not fully consumed, unread size: ",
                    new StringBuilder(capacity));
            throw new BadParcelableException(message);
        }
    }
    
    public static <T extends IInterface> void writeNullableInterface(Parcel out, T obj){
        // A null interface is written as a null binder.
        if (obj == null) {
            out.writeStrongBinder(null);
        } else {
            out.writeStrongBinder(obj.asBinder());
        }
    }

    public static <T extends Parcelable> T readNullableParcelable(Parcel in, Parcelable.Creator<T> creator){
        // A leading int of 0 marks a null value. Any other value means the creator reads the
        // object that follows.
        if (in.readInt() == 0){
            return null;
        }else{
            return creator.createFromParcel(in);
        }
    }
    
}
