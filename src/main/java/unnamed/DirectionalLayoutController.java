/*
 * Keeps one RendererNode and one item drawable delegated under this node, and rebuilds them when
 * the chosen item, the value read for LocalKeys.CONFIG or the layout direction changes.
 * createRenderer builds the renderer once from the current fields. updateLayout, refreshConfig and
 * onDirectionChanged store new inputs and push them through renderer.update once a renderer
 * exists. usePrimaryEntry picks between primaryItem and fallbackItem throughout, and
 * resolveCurrent keeps cachedDrawable delegated to the chosen item's ItemNode. isVerticalOrLtr is
 * recomputed from the attached layout node's direction and the stored orientation.
 */
package unnamed;

public final class DirectionalLayoutController extends DelegatingNodeBase implements LayoutMarker, LayoutAwareNode {
    public ConfigOption config;
    /**
     * Item drawable delegated by resolveCurrent; null until an item is resolved, and reset to null
     * whenever the chosen item or config changes.
     */
    public NodeHandle cachedDrawable;
    public ConfigValue resolvedConfig;
    /**
     * False only when the layout direction is RTL and the orientation is not vertical; it is
     * passed to the renderer as its last argument.
     */
    public boolean isVerticalOrLtr;
    public boolean isMirrored;
    public MeasureBehavior measureSpec;
    /**
     * Selects primaryItem over fallbackItem wherever an item is picked.
     */
    public boolean usePrimaryEntry;
    /**
     * Created once by createRenderer; later input changes go through update rather than replacing
     * it.
     */
    public RendererNode renderer;
    public AxisOrientation orientation;
    /**
     * This class only ever sets it to null, in refreshConfig.
     */
    public ItemEntry primaryItem;
    public ParentState parentSpec;
    public ItemEntry fallbackItem;
    public InsetsSpec insets;

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final void detachCurrent() {
        // Undelegates the drawable but keeps the reference, so a later resolveCurrent re-delegates
        // the same drawable once its node reports detached.
        NodeHandle drawable = this.cachedDrawable;
        if (drawable != null) {
            this.undelegate(drawable);
        }
    }

    @Override
    public final void createRenderer() {
        // Direction is computed before the renderer is built because the renderer takes it as its
        // last argument; resolveCurrent then delegates the item drawable ahead of the renderer.
        this.isVerticalOrLtr = this.computeLtrOrVertical();
        this.resolveCurrent();
        // Repeated calls build no second renderer, though direction and the item drawable are
        // still refreshed.
        if (this.renderer == null) {
            RendererNode newRenderer = new RendererNode(
                    this.usePrimaryEntry ? this.primaryItem : this.fallbackItem,
                    this.measureSpec,
                    this.insets,
                    this.orientation,
                    this.parentSpec,
                    this.config,
                    this.isMirrored,
                    this.isVerticalOrLtr
            );

            this.delegate(newRenderer);
            this.renderer = newRenderer;
        }
    }

    @Override
    public final void onDirectionChanged() {
        // Only a change in the computed flag triggers updateLayout, which re-passes the current
        // fields so the renderer gets the new direction; for example an attached RTL node with
        // horizontal orientation gives false, and a switch to LTR makes it true and runs the
        // update.
        boolean computed = this.computeLtrOrVertical();
        if (this.isVerticalOrLtr != computed) {
            this.isVerticalOrLtr = computed;
            this.updateLayout(
                    this.usePrimaryEntry ? this.primaryItem : this.fallbackItem,
                    this.measureSpec,
                    this.insets,
                    this.orientation,
                    this.parentSpec,
                    this.config,
                    this.usePrimaryEntry,
                    this.isMirrored
            );
        }
    }

    @Override
    public final void refreshConfig() {
        // Nothing below runs unless the current LocalKeys.CONFIG value differs from the last one
        // seen.
        ConfigValue newConfig = (ConfigValue) FormatUtils.currentValueOf(this, LocalKeys.CONFIG);
        if (!BooleanChecks.areEqual(newConfig, this.resolvedConfig)) {
            this.resolvedConfig = newConfig;
            // primaryItem and the cached drawable are cleared before resolveCurrent runs; with
            // usePrimaryEntry set, the chosen item is now null, so resolveCurrent only registers
            // the read observer and delegates nothing.
            this.primaryItem = null;
            if (this.cachedDrawable != null) {
                NodeHandle drawable = this.cachedDrawable;
                this.undelegate(drawable);
            }
            this.cachedDrawable = null;
            this.resolveCurrent();
            RendererNode renderer = this.renderer;
            if (renderer != null) {
                ParentState parentSpec = this.parentSpec;
                ItemEntry itemToUse;
                if (usePrimaryEntry) {
                    itemToUse = primaryItem;
                } else {
                    itemToUse = fallbackItem;
                }

                boolean mirrored = this.isMirrored;
                boolean vertical = this.isVerticalOrLtr;

                // Update renderer with the new item and states
                renderer.update(itemToUse, measureSpec, insets, orientation, parentSpec, config, mirrored, vertical);
            }
        }
    }

    /**
     * A detached node is treated as LTR, so with horizontal orientation it still yields true.
     */
    public final boolean computeLtrOrVertical() {
        WritingDirection layoutDir;
        if (!this.isAttached) {
            layoutDir = WritingDirection.Ltr;
        } else {
            layoutDir = NodeLookups.requireLayoutNode(this).layoutDirection;
        }
        return layoutDir != WritingDirection.Rtl || this.orientation == AxisOrientation.Vertical;
    }

    public final void resolveCurrent() {
        // With no cached drawable, picks the chosen item's ItemNode and delegates it; with a
        // cached one, only re-delegates it if its node has become detached.
        if (this.cachedDrawable == null) {
            if (this.usePrimaryEntry) {
                // Registers a read observer before the primary item is read, and only when the
                // primary item is in use.
                BooleanChecks.observeReads(this, new SizeProvider(this, (byte) 7));
            }

            ItemEntry currentItem;
            if (this.usePrimaryEntry) {
                currentItem = this.primaryItem;
            } else {
                currentItem = this.fallbackItem;
            }

            if (currentItem != null) {
                ItemNode itemDrawable = currentItem.itemNode;
                // x ^ true is a logical not: the drawable is delegated and cached only when its
                // node is not attached, so an already-attached item leaves cachedDrawable null.
                if (itemDrawable.node.isAttached ^ true) {
                    this.delegate(itemDrawable);
                    this.cachedDrawable = itemDrawable;
                }
            }
        } else {
            // The cast holds because resolveCurrent is the only place here that stores a non-null
            // cachedDrawable, and it stores an ItemNode.
            ItemNode drawable = (ItemNode) this.cachedDrawable;
            if (!drawable.node.isAttached) {
                this.delegate(drawable);
            }
        }
    }

    public final void updateLayout(ItemEntry item, MeasureBehavior measure, InsetsSpec ins, AxisOrientation orientationParam, ParentState parentLp, ConfigOption configParam, boolean usePrimary, boolean mirrored) {
        this.parentSpec = parentLp;
        this.orientation = orientationParam;
        boolean changedPrimary = false;
        // A flip of the selection flag alone forces the drawable to be rebuilt.
        if (this.usePrimaryEntry != usePrimary) {
            this.usePrimaryEntry = usePrimary;
            changedPrimary = true;
        }

        boolean changedFallback = false;
        if (!BooleanChecks.areEqual(this.fallbackItem, item)) {
            this.fallbackItem = item;
            changedFallback = true;
        }

        // The drawable is rebuilt when the selection flag flips, or when the fallback changed and
        // is the item in use; a new fallback while the primary is selected only updates the field.
        if (changedPrimary || (changedFallback && !usePrimary)) {
            if (this.cachedDrawable != null) {
                NodeHandle drawable = this.cachedDrawable;
                this.undelegate(drawable);
            }
            this.cachedDrawable = null;
            this.resolveCurrent();
        }

        this.isMirrored = mirrored;
        this.measureSpec = measure;
        this.insets = ins;
        this.config = configParam;
        // Orientation is already stored at this point, so the vertical check sees the incoming
        // value.
        boolean computedLtr = this.computeLtrOrVertical();
        this.isVerticalOrLtr = computedLtr;

        RendererNode currentRenderer = this.renderer;
        if (currentRenderer != null) {
            ItemEntry targetItem;
            if (usePrimary) {
                targetItem = this.primaryItem;
            } else {
                targetItem = this.fallbackItem;
            }

            boolean ltr = this.isVerticalOrLtr;
            // Before createRenderer runs there is no renderer, and the inputs are only stored.
            currentRenderer.update(targetItem, measure, ins, orientationParam, parentLp, configParam, mirrored, ltr);
        }
    }
}
