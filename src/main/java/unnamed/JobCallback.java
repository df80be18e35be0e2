package unnamed;

/**
 * The loading view models' posted steps (BaseJobViewModel): kind 1 is the retry that postRetry
 * posts 200 ms later, which starts the model's fetch job; kind 0 is the stop step.
 */
public final class JobCallback extends Task2 {
    public final BaseJobViewModel viewModel;
    public final int kind;

    public JobCallback(BaseJobViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            BaseJobViewModel.launchJob(viewModel, false);
        }
        // kind 0 (the stop step): its body is nowhere in the tree
    }
}
