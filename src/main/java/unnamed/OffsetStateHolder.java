/*
 * Tracks an animated offset for a layout element. It stores the latest start and end offsets,
 * chooses an animation spec from a direction value, and keeps the active animation source in a
 * state holder. update acts only while the owner is attached, and it chooses a spec only when no
 * animation is active yet. getCurrentOffset reads the active animation's value and shifts it by
 * the packed size from sizeProvider unless that size is zero.
 */
package unnamed;

public final class OffsetStateHolder {
    public OffsetValue currentOffset;
    public OffsetValue currentValue;
    public final LayoutScope owner;
    public final AnimationScope springParameterState;
    public final SizeProvider sizeProvider;
    public final StateHolder slottableLayoutModifier;
    public final StateHolder rotateProgress;
    public MotionSpec slottableState;
    public final ChangeListener onStateChanged;
    public final StateHolder animationState;
    public final ChangeListener onValueChanged;

    public OffsetStateHolder(LayoutScope owner, AnimationScope springParameterState, LayoutAnimator layoutAnimator, ByteValue2 rotationAxis, SizeProvider sizeProvider) {
        this.owner = owner;
        this.springParameterState = springParameterState;
        this.sizeProvider = sizeProvider;
        this.slottableLayoutModifier = androidx.compose.runtime.haz.麜(layoutAnimator);
        this.rotateProgress = androidx.compose.runtime.haz.麜(rotationAxis);
        // This default spec stays in place until update chooses another one.
        this.slottableState = AnimationDefaults.defaultSpec;
        // Both listeners are handed to LayoutAnimator.animate in every update call.
        this.onStateChanged = new ChangeListener(this, (byte) 0);
        this.animationState = androidx.compose.runtime.haz.麜(null);
        this.onValueChanged = new ChangeListener(this, (byte) 1);
    }

    /**
     * Returns null when the owner is detached, when no animation is held, or when the animation
     * has no value yet.
     */
    public final OffsetValue getCurrentOffset() {
        if (this.owner.isAttached()) {
            ValueSource state = (ValueSource) ((StateHolderImpl) this.animationState).getValue();
            if (state != null) {
                OffsetValue currentOffset = (OffsetValue) state.getValue();
                if (currentOffset != null) {
                    long packedValue = ((PackedSize) this.sizeProvider.invoke()).packedValue;
                    // A packed size equal to 0 leaves the offset unshifted. Any other size is
                    // applied through offsetBy.
                    if (!PackedSize.equalsPacked(packedValue, 0L)) {
                        return currentOffset.offsetBy(packedValue);
                    }
                    return currentOffset;
                }
            }
        }
        return null;
    }

    public final boolean isExpanded() {
        return ((Boolean) ((StateHolderImpl) this.springParameterState.valueState).getValue()).booleanValue();
    }

    /**
     * Walks parent links up to the root scope, then reports true when that root's currentValue
     * differs from the value in its valueState. If there is no parent, springParameterState itself
     * is the root.
     */
    public final boolean isDirty() {
        AnimationScope animationScope = this.springParameterState;
        while (true) {
            AnimationScope animationScope2 = animationScope.parent;
            if (animationScope2 != null) {
                animationScope = animationScope2;
            } else {
                return !BooleanChecks.isEqual(animationScope.currentValue(), ((StateHolderImpl) animationScope.valueState).getValue());
            }
        }
    }

    public final void update(OffsetValue start, OffsetValue end, ByteValue2 slideDirection, OffsetValue expandTransition, Bounds layoutImpl) {
        if (this.owner.isAttached()) {
            this.currentOffset = start;
            this.currentValue = end;
            // The spec is only chosen while no animation is held, so an animation already running
            // keeps its spec.
            if (((ValueSource) ((StateHolderImpl) this.animationState).getValue()) == null) {
                OffsetSpec spec;
                // A null direction falls back to the value held in rotateProgress.
                if (slideDirection == null) {
                    slideDirection = (ByteValue2) ((StateHolderImpl) this.rotateProgress).getValue();
                }
                // A direction value of 0 gives a spring built from 0.0F, 0.0F and offsetThreshold.
                // Any other value gives ImmediateSpec.
                switch (slideDirection.value) {
                    case 0:
                        spec = SpringFactory.createSpring(0.0F, 0.0F, ThresholdValues.offsetThreshold, 3);
                        break;
                    default:
                        spec = ImmediateSpec.INSTANCE;
                        break;
                }
                this.slottableState = spec;
            }
            ((StateHolderImpl) this.animationState).setValue(((LayoutAnimator) ((StateHolderImpl) this.slottableLayoutModifier).getValue()).animate(this.onStateChanged, expandTransition, layoutImpl, this.onValueChanged));
        }
    }
}
