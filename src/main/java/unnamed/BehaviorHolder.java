/*
 * Immutable holder for one hide-on-scroll behavior reference, fixed at construction.
 */
package unnamed;

import com.lorsaza.gphone.base.widget.blHideViewOnScrollBehavior;

public final class BehaviorHolder {
    public final blHideViewOnScrollBehavior behavior;

    public BehaviorHolder(blHideViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }
}
