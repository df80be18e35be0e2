package unnamed;

public final class DeferredScrollTask implements RunnableTask {
    public final IndicatorHolder owner;
    public final int start;
    public final int end;

    public DeferredScrollTask(IndicatorHolder owner, int start, int end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        IndicatorHolder holder = owner;
        LayoutSnapshot currentLayout = holder.layout;

        int from = start;
        int to = end;

        if (currentLayout == null) {
            holder.pendingTasks.add(new DeferredScrollTask(holder, from, to));
            return;
        }

        holder.scroller.scrollTo(from, to + 0.99f);
    }
}
