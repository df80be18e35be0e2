package unnamed;

/**
 * Runs the steps of a start window one after another; owner is the window they run on. Each step
 * either hands over to the next (AdLoader3.scheduleRetry) or takes the window over until it
 * proceeds.
 */
public final class Holder {
    public final Object owner;
    public final AdLoader3[] steps;
    public int index = -1;

    public Holder(Object owner, AdLoader3[] steps) {
        this.owner = owner;
        this.steps = steps;
        for (AdLoader3 step : steps) {
            step.host = this;
        }
    }

    /**
     * Runs the step after the current one; after the last step the flow ends on the window.
     */
    public final void runNext() {
        IntentExtras2 window = (IntentExtras2) owner;
        if (window.isFinishing()) {
            return;
        }
        index++;
        if (index < steps.length) {
            steps[index].initAds(window);
        } else {
            window.finishFlow(0);
        }
    }

    /**
     * Called when step hands over: goes on only when it is still the current step, so a late
     * hand-over of an earlier step does not run a step twice.
     */
    public final void onStepDone(AdLoader3 step) {
        if (index >= 0 && index < steps.length && steps[index] == step) {
            runNext();
        }
    }

    /**
     * Runs the current step again (a step whose dialog was dismissed decides anew).
     */
    public final void runCurrent() {
        IntentExtras2 window = (IntentExtras2) owner;
        if (window.isFinishing() || index < 0 || index >= steps.length) {
            return;
        }
        steps[index].initAds(window);
    }
}
