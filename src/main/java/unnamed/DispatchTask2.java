/*
 * Deferred action on a LottieDrawable chosen by operation: 0 plays, 1 sets the frame, and any
 * other value stops. Each case passes argument.
 */
package unnamed;

public final class DispatchTask2 implements DeferredTask {
    public final int argument;
    public final LottieDrawable target;

    public DispatchTask2(LottieDrawable target, int argument, int operation) {
        this.operation = operation;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
		// Any operation besides 0 and 1, including negatives, falls to stopAnimation.
		switch (this.operation) {
			case 0: 
                this.target.playAnimation(this.argument);
                break;
			case 1: 
                this.target.setFrame(this.argument);
                break;
			default: {
                this.target.stopAnimation(this.argument);
            }
		}
    }
    
    public final int operation;
}
