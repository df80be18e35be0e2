/*
 * Resolves the position of a barrier during a dependency-graph layout pass. computeDependencies
 * links the barrier's start node to one run endpoint of each child it covers, and makes the
 * barrier widget's own start and end nodes depend on it. computeBounds then resolves that node to
 * the smallest or largest child value plus the margin, and update copies the resolved value into
 * the widget. computeDependencies and update ignore widgets that are not BarrierWidget, but
 * computeBounds casts without checking, so it must only run for barriers.
 */
package unnamed;

import java.util.ArrayList;

public final class FlowDependencyNode extends BaseRun {
    public FlowDependencyNode(LayoutWidget param1) {
        super(param1);
    }

    @Override
    public final void reset() {
        // Drops the pending value and resets the start node so the next pass recomputes it.
        this.pendingValue = null;
        this.start.reset();
    }

    @Override
    public final void update() {
        LayoutWidget constraintWidget = this.widget;
        if (constraintWidget instanceof BarrierWidget) {
            int i = ((BarrierWidget)constraintWidget).orientation;
            ResolutionNode dependencyNode = this.start;
            // Orientations 0 and 1 write the resolved value as the widget's start value; any other
            // orientation writes it as the end value.
            if (i != 0 && i != 1) {
                constraintWidget.endValue = dependencyNode.value;
            } else {
                this.widget.startValue = dependencyNode.value;
            }
        }
    }

    /**
     * Links in both directions: the given node becomes a target of this run's start node and lists
     * that start node among its dependencies, so it waits for the barrier to resolve.
     */
    public final void addDependency(ResolutionNode param1DependencyNode) {
        this.start.targets.add(param1DependencyNode);
        param1DependencyNode.dependencies.add(this.start);
    }

    @Override
    public final void computeDependencies() {
        LayoutWidget constraintWidget = this.widget;
        if (constraintWidget instanceof BarrierWidget) {
            ResolutionNode dependencyNode1 = this.start;
            // Marked resolved before any child is linked, even when the orientation matches none
            // of the branches below.
            dependencyNode1.resolved = true;
            ArrayList<ResolutionNode> arrayList2 = dependencyNode1.dependencies;
            BarrierWidget barrier = (BarrierWidget)constraintWidget;
            int i = barrier.orientation;
            boolean bool = barrier.includeGone;
            // Orientation picks which child endpoint is collected and the node type: 0 takes each
            // child's horizontal start (type 4), 1 its horizontal end (type 5), 2 its vertical
            // start (type 6) and 3 its vertical end (type 7). Children with visibility 8 are
            // skipped unless includeGone is set.
            if (i != 0) {
                ResolutionNode dependencyNode;
                LayoutWidget widgetRun;
                int j;
                if (i == 1) {
                    dependencyNode1.type = 5;
                    for (j = 0; j < barrier.widgetCount; j++) {
                        widgetRun = barrier.widgets[j];
                        if (bool || widgetRun.visibility != 8) {
                            dependencyNode = widgetRun.horizontalRun.end;
                            dependencyNode.targets.add(dependencyNode1);
                            arrayList2.add(dependencyNode);
                        }
                    }
                    addDependency(this.widget.horizontalRun.start);
                    addDependency(this.widget.horizontalRun.end);
                    return;
                }
                if (i == 2) {
                    dependencyNode1.type = 6;
                    for (j = 0; j < barrier.widgetCount; j++) {
                        widgetRun = barrier.widgets[j];
                        if (bool || widgetRun.visibility != 8) {
                            dependencyNode = widgetRun.verticalRun.start;
                            dependencyNode.targets.add(dependencyNode1);
                            arrayList2.add(dependencyNode);
                        }
                    }
                    // Orientations 2 and 3 make the barrier's own vertical run depend on it, where
                    // 0 and 1 use its horizontal run.
                    addDependency(this.widget.verticalRun.start);
                    addDependency(this.widget.verticalRun.end);
                    return;
                }
                if (i == 3) {
                    dependencyNode1.type = 7;
                    for (j = 0; j < barrier.widgetCount; j++) {
                        widgetRun = barrier.widgets[j];
                        if (bool || widgetRun.visibility != 8) {
                            dependencyNode = widgetRun.verticalRun.end;
                            dependencyNode.targets.add(dependencyNode1);
                            arrayList2.add(dependencyNode);
                        }
                    }
                    addDependency(this.widget.verticalRun.start);
                    addDependency(this.widget.verticalRun.end);
                    return;
                }
            } else {
                dependencyNode1.type = 4;
                for (i = 0; i < barrier.widgetCount; i++) {
                    LayoutWidget widgetRun = barrier.widgets[i];
                    if (bool || widgetRun.visibility != 8) {
                        ResolutionNode dependencyNode = widgetRun.horizontalRun.start;
                        dependencyNode.targets.add(dependencyNode1);
                        arrayList2.add(dependencyNode);
                    }
                }
                addDependency(this.widget.horizontalRun.start);
                addDependency(this.widget.horizontalRun.end);
                return;
            }
        }
    }

    @Override
    public final boolean isReady() {
        // Always reports not ready.
        return false;
    }

    @Override
    public final void computeBounds(LayoutPass pass) {
        LayoutWidget constraintWidget = this.widget;
        BarrierWidget barrier = (BarrierWidget)constraintWidget;
        int i = barrier.orientation;
        ResolutionNode dependencyNode = this.start;
        ArrayList<ResolutionNode> arrayList = dependencyNode.dependencies;
        // Finds the smallest and largest value among the collected child nodes; min starts at -1
        // as an unset marker and max starts at 0.
        int j = arrayList.size();
        int max = 0;
        int min = -1;
        for (int k = 0; k < j; k++) {
            int m = ((ResolutionNode)arrayList.get(k)).value;
            if (min == -1 || m < min) {
                min = m;
            }
            if (max < m) {
                max = m;
            }
        }
        // Orientations 0 and 2 resolve to the minimum plus margin, and all others to the maximum
        // plus margin. With child values 10, 30 and 20 and a margin of 4, orientation 0 gives 14
        // and orientation 1 gives 34. With no children, min stays -1 and max 0, so they give
        // margin - 1 and margin.
        if (i == 0 || i == 2) {
            dependencyNode.resolve(min + barrier.margin);
            return;
        }
        dependencyNode.resolve(max + barrier.margin);
    }
}
