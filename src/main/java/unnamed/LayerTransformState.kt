/*
 * Holds the transform and gesture state of one layer: a phase kept in an observable holder,
 * transform fields, derived fields filled from gestureState, and five lazily created animatables.
 * runAnimation copies the transform fields, refreshes the derived fields from gestureState,
 * animates each animatable toward its copied value, and only then advances the phase. isMutating
 * and isHandoff read the same holder, so they reflect phase changes made by runAnimation. The
 * nullable helper references start null, and none of them is set within this class.
 */
package unnamed

class LayerTransformState {
    @JvmField
    var animationHelper: AnimationHelper? = null

    @JvmField
    var scopeHandle: ScopeHandle? = null

    @JvmField
    var panProcessor: PanProcessor? = null

    @JvmField
    val gestureState: GestureValues = GestureValues(6.toByte())

    @JvmField
    var gestureDetector: GestureHandler? = null

    @JvmField
    var size: LayerSize? = null

    @JvmField
    val stateHolder: MutableValue = androidx.compose.runtime.haz.麜(GesturePhase.Idle)

    val state: GesturePhase
        get() = stateHolder.value as GesturePhase

    /** True in any of the mutating phases. */
    val isMutating: Boolean
        get() = state == GesturePhase.MutatingPendingCatchUp ||
            state == GesturePhase.MutatingCatchingUp ||
            state == GesturePhase.Mutating

    /** True in the handoff phase. */
    val isHandoff: Boolean
        get() = state == GesturePhase.Handoff

    @JvmField
    val timestamp: Long = TimeStamps.nanoTime()

    @JvmField
    var lastOffset: Long = 0L

    @JvmField
    var zoomX: Float = 1f

    @JvmField
    var zoomY: Float = 1f

    /**
     * Geometry.pack combines two 0.5 fractions into one Long; transformOrigin and shadowOrigin
     * start from the same packed pair.
     */
    @JvmField
    var pivot: Long = Geometry.pack(0.5f, 0.5f)

    @JvmField
    var translation: Long = 0L

    @JvmField
    var rotationX: Float = 1f

    @JvmField
    var scaleX: Float = 1f

    @JvmField
    var scaleY: Float = 1f

    @JvmField
    var offset: Long = 0L

    @JvmField
    var size_: Long = 0L

    @JvmField
    var transformOrigin: Long = Geometry.pack(0.5f, 0.5f)

    @JvmField
    var rotationZ: Float = 1f

    @JvmField
    var alpha: Float = 1f

    @JvmField
    var clipBounds: Long = 0L

    @JvmField
    var shadowOrigin: Long = Geometry.pack(0.5f, 0.5f)

    // Lazily created animated values driven by runAnimation.
    @JvmField
    val scaleAnimatable: LazyValue = Lazies.create(3, AnimatableFactory(4.toByte()))

    @JvmField
    val scaleXAnimatable: LazyValue = Lazies.create(3, AnimatableFactory(5.toByte()))

    @JvmField
    val scaleYAnimatable: LazyValue = Lazies.create(3, AnimatableFactory(6.toByte()))

    @JvmField
    val rotationAnimatable: LazyValue = Lazies.create(3, AnimatableFactory(7.toByte()))

    @JvmField
    val offsetAnimatable: LazyValue = Lazies.create(3, AnimatableFactory(8.toByte()))

    init {
        // The StateObserverLambda built here gets this instance, but the reference is not kept by
        // the class.
        StateObserverLambda(this, 20.toByte())
    }

    /**
     * Copies the current gesture values into the derived fields, animates the targets captured at the start,
     * and then moves a pending catch-up through the catching-up phase to the mutating phase.
     */
    suspend fun runAnimation() {
        // The targets are copied into locals at entry, so the animateTo calls below use the values
        // as they were when runAnimation started, even if the fields change while it runs.
        val targetScaleX = scaleX
        val targetScaleY = scaleY
        val targetOffset = offset
        val targetSize = size_
        val targetOrigin = transformOrigin
        val gs = gestureState
        // Each derived field falls back to a fixed default when its gesture value is absent: 1f
        // for rotationZ and alpha, 0L for clipBounds, and the packed (0.5, 0.5) pair for
        // shadowOrigin.
        rotationZ = if (gs.hasRotation()) (gs.rotationValue as FloatAnimValue).current() else 1f
        alpha = if (gs.hasAlpha()) (gs.alphaValue as FloatAnimValue).current() else 1f
        clipBounds = if (gs.hasOffset()) {
            ((gs.offsetValue as MutableValue).value as SizeValue).packed
        } else {
            0L
        }
        shadowOrigin = if ((gs.isTransformOriginSet as MutableValue).value as Boolean) {
            ((gs.originValue as MutableValue).value as OriginValue).packed
        } else {
            Geometry.pack(0.5f, 0.5f)
        }

        (scaleAnimatable.value as AnimatedValue).animateTo(targetScaleX)
        (scaleXAnimatable.value as AnimatedValue).animateTo(targetScaleY)
        (scaleYAnimatable.value as AnimatedValue).animateTo(OffsetValue(targetOffset))
        (rotationAnimatable.value as AnimatedValue).animateTo(SizeValue(targetSize))
        (offsetAnimatable.value as AnimatedValue).animateTo(OriginValue(targetOrigin))

        // This check runs only after the five animateTo calls return; any phase other than
        // MutatingPendingCatchUp leaves the phase unchanged.
        if (state != GesturePhase.MutatingPendingCatchUp) {
            return
        }
        // The phase moves to MutatingCatchingUp before runScoped starts, so the catch-up block and
        // observers of stateHolder see that phase while it runs.
        stateHolder.value = GesturePhase.MutatingCatchingUp
        UiHelpers.runScoped(CatchUpLambda(this, null, 27.toByte()))
        // The phase is checked again after catch-up; if it changed during runScoped, for example
        // to Idle, Mutating does not overwrite it.
        if (state == GesturePhase.MutatingCatchingUp) {
            stateHolder.value = GesturePhase.Mutating
        }
    }
}
