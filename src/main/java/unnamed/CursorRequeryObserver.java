/*
 * Requeries the holder's cursor whenever observed content changes, but only while the holder is
 * active and the cursor is still open, storing requery's boolean result in the holder.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorRequeryObserver extends ContentObserver {
   public final CursorHolder owner;

   public CursorRequeryObserver(CursorHolder owner) {
      // new Handler() binds to the constructing thread's Looper, so construct this on a thread
      // that has one.
      super(new Handler());
      this.owner = owner;
   }

   @Override
   public final boolean deliverSelfNotifications() {
      return true;
   }

   @Override
   public final void onChange(boolean selfChange) {
      CursorHolder holder = this.owner;
      if (holder.active) {
         Cursor cursor = holder.cursor;
         if (cursor != null && !cursor.isClosed()) {
            holder.requeried = this.owner.cursor.requery();
         }
      }
   }
}
