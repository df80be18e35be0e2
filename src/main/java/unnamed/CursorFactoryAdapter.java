/*
 * Adapts a four-argument function into an SQLite cursor factory.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
  public final Function4 delegate;

  public CursorFactoryAdapter(Function4 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Cursor newCursor(
      SQLiteDatabase sQLiteDatabase,
      SQLiteCursorDriver sQLiteCursorDriver,
      String query,
      SQLiteQuery sQLiteQuery) {
    // The arguments pass in their given order, and a result that is not a Cursor fails this cast
    // with a ClassCastException.
    return (Cursor) delegate.invoke(sQLiteDatabase, sQLiteCursorDriver, query, sQLiteQuery);
  }
}
