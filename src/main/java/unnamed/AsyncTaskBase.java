package unnamed;

public abstract class AsyncTaskBase<Params, Progress, Result> extends AsyncTaskCore<Params, Progress, Result> {
}
