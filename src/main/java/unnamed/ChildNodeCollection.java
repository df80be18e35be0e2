/*
 * Builds one float animation from each of the config's primary, secondary and tertiary parts, adds
 * all three to the layer and subscribes to each, so a change in any of them is fanned out to every
 * listener added through addListener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChildNodeCollection implements ListChangeListener, UpdateListener {

    public final boolean isActive;
    public final int priority;

    public final AnimatableFloat primaryNode;
    public final AnimatableFloat secondaryNode;
    public final AnimatableFloat tertiaryNode;

    public ChildNodeCollection(LottieLayer layer, NodeConfig nodeConfig) {
        this.isActive = nodeConfig.isActive;
        this.priority = nodeConfig.priority;
        primaryNode = (AnimatableFloat) nodeConfig.primary.createAnimation();
        secondaryNode = (AnimatableFloat) nodeConfig.secondary.createAnimation();
        tertiaryNode = (AnimatableFloat) nodeConfig.tertiary.createAnimation();

        layer.addAnimation(primaryNode);
        layer.addAnimation(secondaryNode);
        layer.addAnimation(tertiaryNode);

        // Subscribing here is what makes onUpdate fire; listeners added later still get calls
        // because onUpdate reads the list afresh each time.
        primaryNode.addUpdateListener(this);
        secondaryNode.addUpdateListener(this);
        tertiaryNode.addUpdateListener(this);
    }

    @Override public void onListChanged(List removedItems, List addedItems) {
        // Do nothing.
    }

    public final ArrayList listeners = new ArrayList<>();

    @Override public void onUpdate() {
        // Size is re-read on each pass, so a listener added during dispatch is reached in the same
        // round.
        for (int i = 0; i < listeners.size(); i++) {
            ((UpdateListener) listeners.get(i)).onUpdate();
        }
    }

    public void addListener(UpdateListener listener) {
        listeners.add(listener);
    }
}
