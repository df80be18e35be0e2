package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DataUsageQuery implements cab {
    public final String name;
    public final int startIndex;
    public final List<Integer> bindArgs;
    public final long since;

    public DataUsageQuery(String name, List<Integer> bindArgs, int startIndex, long since) {
        this.name = name;
        this.bindArgs = bindArgs;
        this.startIndex = startIndex;
        this.since = since;
    }

    @Override
    public final Object invoke(Object connection) {
        return batchMoveQuery((aco) connection, this.name, this.bindArgs, this.startIndex, this.since);
    }

    private static final List batchMoveQuery(aco connection, String sql, List args, int offset, long sinceTime) {
        ewx statement = connection.贙(sql);
        try {
            Iterator it = args.iterator();
            // Placeholders are numbered from 1, so list arguments fill positions 1 through n.
            int index = 1;
            while (it.hasNext()) {
                // Each argument must be a Number; intValue drops any fraction or high bits.
                statement.譾(index, ((Number) it.next()).intValue());
                index++;
            }
            // These go at offset+1 and offset+2, so offset must equal the argument count to follow
            // them. Example: three arguments with offset 3 bind positions 4 and 5.
            statement.譾(offset + 1, Long.MIN_VALUE);
            statement.譾(offset + 2, sinceTime);
            // Column indices are resolved by name once, before reading rows.
            int uptTimeColumn = h30.蘳(statement, "upt_time");
            int typeColumn = h30.蘳(statement, "type");
            int totalColumn = h30.蘳(statement, "total");
            int usedColumn = h30.蘳(statement, "used");
            int codeColumn = h30.蘳(statement, "code");
            int dataColumn = h30.蘳(statement, "data");
            int cacheColumn = h30.蘳(statement, "cache");
            int idColumn = h30.蘳(statement, "_id");
            ArrayList arrayList = new ArrayList();
            while (statement.驉()) {
                long uptTime = statement.getLong(uptTimeColumn);
                // Narrowing to int drops the high bits of values outside the int range.
                int type = (int) statement.getLong(typeColumn);
                long total = statement.getLong(totalColumn);
                long used = statement.getLong(usedColumn);
                long code = statement.getLong(codeColumn);
                long data = statement.getLong(dataColumn);
                long cache = statement.getLong(cacheColumn);
                long id = statement.getLong(idColumn);
                arrayList.add(new UsageRecord(uptTime, type, total, used, code, data, cache, id));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
