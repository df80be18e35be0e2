/*
 * Room query function that runs SQL on a given connection and turns each row into a
 * StorageSizeRecord. The constructor fixes the SQL, the integer arguments, the index where they
 * end and a since time. invoke binds these in order, reads the columns by name and returns an
 * ArrayList of records.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UsageQuery implements Function1 {
   public final String sql;
   public final List queryArguments;
   public final int endIndexOfArguments;
   /**
    * Bound as the last parameter, two slots after endIndexOfArguments.
    */
   public final long since;

   public UsageQuery(String sql, List queryArguments, int endIndexOfArguments, long since) {
      this.sql = sql;
      this.queryArguments = queryArguments;
      this.endIndexOfArguments = endIndexOfArguments;
      this.since = since;
   }

   // Binds the arguments, runs the query and maps every row to a record.
   @Override
   public final Object invoke(Object db) {
      try {
         List arguments = this.queryArguments;
         int index = this.endIndexOfArguments;
         long sinceTime = this.since;
         // The prepared statement is closed in the finally below, even when binding or reading
         // throws.
         SQLiteStatement cursor = ((SQLiteConnection) db).prepare(this.sql);
         ArrayList result;
         try {
            Iterator iterator = arguments.iterator();
            int argumentIndex = 1;
            while (iterator.hasNext()) {
               // Parameters are 1-based, and each argument is narrowed to an int before being
               // bound as a long.
               cursor.bindLong(argumentIndex, ((Number) iterator.next()).intValue());
               argumentIndex++;
            }
            // With three arguments and endIndexOfArguments 3, the arguments take slots 1 to 3,
            // Long.MIN_VALUE slot 4 and since slot 5. The index must equal the argument count for
            // these slots to line up.
            cursor.bindLong(index + 1, Long.MIN_VALUE);
            index += 2;
            cursor.bindLong(index, sinceTime);
            // Column positions are looked up once by name, and the lookup throws if the result
            // lacks any of these columns.
            int uptTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "upt_time");
            int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "type");
            int totalColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "total");
            int usedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "used");
            int codeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "code");
            int dataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "data");
            int cacheColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cache");
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "_id");
            result = new ArrayList();
            while (cursor.step()) {
               long uptTime = cursor.getLong(uptTimeColumn);
               // The type column is narrowed to int; every other column stays long.
               int type = (int) cursor.getLong(typeColumn);
               long total = cursor.getLong(totalColumn);
               long used = cursor.getLong(usedColumn);
               long code = cursor.getLong(codeColumn);
               long data = cursor.getLong(dataColumn);
               long cache = cursor.getLong(cacheColumn);
               long id = cursor.getLong(idColumn);
               result.add(new StorageSizeRecord(uptTime, type, total, used, code, data, cache, id));
            }
         } finally {
            cursor.close();
         }
         return result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Passes checked exceptions on unchanged.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so the cast does nothing at runtime and the original throwable is thrown as
      // is; the return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
