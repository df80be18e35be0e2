/*
 * ScopedTask that reports every job error as unhandled, since handleJobError always returns false.
 */
package unnamed;

public final class UnhandledErrorTask extends ScopedTask
{
    @Override
    public final boolean handleJobError(Throwable throwable)
    {
        return false;
    }

    public UnhandledErrorTask(TaskContinuation continuation, TaskContext coroutinecontext)
    {
        super(continuation, coroutinecontext);
    }
}
