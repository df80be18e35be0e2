/*
 * Reschedules stored work. rescheduleWork runs three queries in one database transaction and
 * stamps an enqueue time on two of the result sets. It then hands the lists to the schedulers,
 * split by their matches() flag.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public abstract class WorkSchedulers {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        WorkLogger.createWorkTag("Schedulers");
    }

    public static void notifySchedulers(List workSpecs, List runners, boolean batchInProgress) {
        // An empty list reaches no scheduler. Otherwise one array is shared by every scheduler
        // whose matches() equals batchInProgress.
        if (!workSpecs.isEmpty()) {
            WorkEntry[] eligibleWorksArray = (WorkEntry[]) workSpecs.toArray(new WorkEntry[workSpecs.size()]);
            for (WorkSchedulerTarget scheduler : (List<WorkSchedulerTarget>) runners) {
                if (scheduler.matches() == batchInProgress) {
                    scheduler.schedule(eligibleWorksArray);
                }
            }
        }
    }

    public static void rescheduleWork(WorkRunner workRunner, WorkDatabase database, List schedulers) {
        if (!(schedulers == null || schedulers.isEmpty())) {
            WorkEntryDao workSpecDao = database.瓘();
            // database.譾() runs before the try, and database.鸄() runs in finally even when a query
            // throws. database.鐿() runs only once every step succeeds.
            database.譾();

            List eligibleWorks;
            List matchingWorks;
            try {
                DatabaseHandle db = workSpecDao.db;
                List eligibleWorks1 = (List) CoroutineHelper.runInTransaction(db, true, false, new TransactionCallable((byte) 16));
                setLastEnqueueTime(workSpecDao, (AppDbJobScheduler) workRunner.scheduler, eligibleWorks1);
                matchingWorks = (List) CoroutineHelper.runInTransaction(db, true, false, new TransactionCallable((byte) 19));
                eligibleWorks = (List) CoroutineHelper.runInTransaction(db, true, false, new TransactionCallable((byte) 21));
                setLastEnqueueTime(workSpecDao, (AppDbJobScheduler) workRunner.scheduler, eligibleWorks);
                // The third query's list must be mutable. Example: [B] from it and [A] from the
                // first query give [B, A], with both stamped.
                eligibleWorks.addAll(eligibleWorks1);
                database.鐿();
            } finally {
                database.鸄();
            }

            notifySchedulers(eligibleWorks, schedulers, true);
            // matchingWorks gets no enqueue stamp before dispatch.
            notifySchedulers(matchingWorks, schedulers, false);
        }
    }

    public static void setLastEnqueueTime(WorkEntryDao dao, AppDbJobScheduler workRunner, List works) {
        if (works.size() > 0) {
            // One timestamp is taken per call, so every work in the list gets the same value.
            long now = System.currentTimeMillis();
            for (WorkEntry work : (List<WorkEntry>) works) {
                dao.updateLastEnqueue(now, work.id);
            }
        }

    }
}
