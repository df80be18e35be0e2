package unnamed;

import androidx.work.Clock;
import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.List;

public abstract class WorkSchedulers {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.tagWithPrefix("Schedulers");
    }

    /**
     * An empty list does nothing. Otherwise it is copied into one array and passed to each
     * scheduler whose matches() equals batchInProgress.
     */
    public static void notifySchedulers(List workSpecs, List runners, boolean batchInProgress) {
        if (!workSpecs.isEmpty()) {
            WorkSpec[] eligibleWorksArray = (WorkSpec[]) workSpecs.toArray(new WorkSpec[workSpecs.size()]);
            for (Scheduler scheduler : (List<Scheduler>) runners) {
                if (scheduler.hasLimitedSchedulingSlots() == batchInProgress) {
                    scheduler.schedule(eligibleWorksArray);
                }
            }
        }
    }

    public static void rescheduleWork(Configuration workRunner, WorkDatabase database, List schedulers) {
        // Null or empty schedulers skip the database entirely.
        if (!(schedulers == null || schedulers.isEmpty())) {
            WorkSpecDao workSpecDao = database.workSpecDao();
            // All queries and timestamp updates run between beginTransaction and endTransaction. endTransaction sits in finally, so it runs
            // even when a query throws.
            database.beginTransaction();

            List eligibleWorks;
            List matchingWorks;
            try {
                // The DAO's generated query bodies (TransactionCallable) are held nowhere: the served DAO runs the same queries.
//                DatabaseHandle db = workSpecDao.db;
//                List eligibleWorks1 = (List) CoroutineHelper.runInTransaction(db, true, false, new TransactionCallable((byte) 16));
                List eligibleWorks1 = workSpecDao.getEligibleWorkForSchedulingWithContentUris();
                // The first list is stamped now and appended after the third list, so
                // eligibleWorks lists the third query's results first.
                setLastEnqueueTime(workSpecDao, workRunner.getClock(), eligibleWorks1);
//                matchingWorks = (List) CoroutineHelper.runInTransaction(db, true, false, new TransactionCallable((byte) 19));
//                eligibleWorks = (List) CoroutineHelper.runInTransaction(db, true, false, new TransactionCallable((byte) 21));
                matchingWorks = workSpecDao.getAllEligibleWorkSpecsForScheduling(Scheduler.MAX_GREEDY_SCHEDULER_LIMIT);
                eligibleWorks = workSpecDao.getEligibleWorkForScheduling(workRunner.getMaxSchedulerLimit());
                setLastEnqueueTime(workSpecDao, workRunner.getClock(), eligibleWorks);
                eligibleWorks.addAll(eligibleWorks1);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }

            // eligibleWorks goes to schedulers whose matches() is true, matchingWorks to the rest.
            // matchingWorks are never stamped.
            notifySchedulers(eligibleWorks, schedulers, true);
            notifySchedulers(matchingWorks, schedulers, false);
        }
    }

    public static void setLastEnqueueTime(WorkSpecDao dao, Clock workRunner, List works) {
        if (works.size() > 0) {
            // One timestamp is read for the whole list, so every item gets the same value.
            long now = System.currentTimeMillis();
            for (WorkSpec work : (List<WorkSpec>) works) {
                dao.markWorkSpecScheduled(work.id, now);
            }
        }

    }
}
