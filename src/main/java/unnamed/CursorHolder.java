package unnamed;

import android.database.Cursor;

/**
 * The cursor a CursorRequeryObserver requeries on change: requeried keeps the result of the last
 * requery, and nothing is requeried while active is false.
 */
public class CursorHolder {
    public Cursor cursor;
    public boolean active;
    public boolean requeried;
}
