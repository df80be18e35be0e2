/*
 * Emits composable content as a two-argument function and picks its branch from the kind byte
 * fixed at construction. The first argument is a ComposerScope and the second an Integer change
 * mask. Kind 0 builds a node from the owner and the content function held in contentState. Any
 * other kind provides Boolean.TRUE for a default local and, under it, a remembered kind-0 instance
 * with the same owner and state. Both branches skip the whole group when startGroup returns false,
 * and both return Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeContentLambda implements BinaryFunction {
    public final byte kind;
    public final ComposableOwner owner;
    public final MutableState contentState;

    /**
     * kind selects the branch in invoke: 0 builds the content node, and any other value wraps a
     * new kind-0 instance.
     */
    public ComposeContentLambda(ComposableOwner owner, MutableState state, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.contentState = state;
    }

    @Override
    public final Object invoke(Object backStack, Object pendingAction) {
        byte mode = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.contentState;
        ComposableOwner owner = this.owner;
        ComposerScope composer = (ComposerScope) backStack;
        // The second argument must be an Integer, or the cast fails; only its two low bits feed
        // the skip check.
        int changed = (Integer) pendingAction;
        switch (mode) {
            case 0:
                // startGroup receives bit 0 of the mask and whether bits 0-1 differ from 2, so a
                // mask of 2 passes 0 and false while 3 passes 1 and true.
                if (composer.startGroup(changed & 1, (changed & 3) != 2)) {
                    Object scopeFunc0 = composer.rememberedValue();
                    CacheWorkerScheduler emptySlot = SlotMarker.EMPTY;
                    // Remembered slots are compared by identity with SlotMarker.EMPTY, so the
                    // ScopeHolder is created and stored only when the slot is still empty.
                    if (scopeFunc0 == emptySlot) {
                        scopeFunc0 = new ScopeHolder((byte) 13);
                        composer.updateRemembered(scopeFunc0);
                    }
                    UnaryFunction scopeFunc = (UnaryFunction) scopeFunc0;
                    Source source = SourceFactory.create(Sources.DEFAULT, false, scopeFunc);
                    boolean ownerChanged = composer.changed(owner);
                    Object dispatcher = composer.rememberedValue();
                    // The dispatcher is rebuilt when the owner changed as well as on an empty
                    // slot, so it is never left bound to a previous owner.
                    if (ownerChanged || dispatcher == emptySlot) {
                        dispatcher = new PopupActionDispatcher(owner, (byte) 0);
                        composer.updateRemembered(dispatcher);
                    }
                    Source mapped = SourceOps.mapSource(source, (UnaryFunction) dispatcher);
                    float scale;
                    // scale is 1 when the owner can calculate its position and 0 otherwise, so
                    // only the 0 case wraps the source in padding.
                    if (owner.getCanCalculatePosition()) {
                        scale = 1.0F;
                    } else {
                        scale = 0.0F;
                    }
                    if (scale != 1.0F) {
                        mapped = TitleUtils.pad(mapped, scale, 0.0F, null, true, 1044475);
                    }
                    BinaryFunction content = (BinaryFunction) state.getValue();
                    Object localValue = composer.rememberedValue();
                    if (localValue == emptySlot) {
                        localValue = Defaults.EMPTY;
                        composer.updateRemembered(localValue);
                    }
                    ScrollState scrollState = (ScrollState) localValue;
                    // The node's key comes from the composition key's hash; the defaults, node
                    // start or reuse, and setters must run in this order before commit.
                    int hashCode = Long.hashCode(composer.compositionKey);
                    LocalProvider localProvider = composer.getCompositionLocals();
                    Source wrapped = TutorialHelper.wrap(composer, mapped);
                    Marker.INSTANCE.getClass();
                    composer.startDefaults();
                    // While inserting, a new node is started; on recomposition the existing node
                    // is reused instead.
                    if (composer.inserting) {
                        composer.startNode(Flag.NONE);
                    } else {
                        composer.useNode();
                    }
                    GeneratedBase.set(ComposeSetters.SCROLL, composer, scrollState);
                    GeneratedBase.set(ComposeSetters.LOCALS, composer, localProvider);
                    Integer keyBox = hashCode;
                    GeneratedBase.set(ComposeSetters.KEY, composer, keyBox);
                    // CONTENT is set only after commit, and then the content read from state is
                    // invoked with a change mask of 0.
                    GeneratedBase.commit(composer);
                    GeneratedBase.set(ComposeSetters.CONTENT, composer, wrapped);
                    content.invoke(composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            default:
                if (composer.startGroup(changed & 1, (changed & 3) != 2)) {
                    // The kind-0 lambda is remembered under a fixed key, so recomposition reuses
                    // it and the kind-0 branch does the actual rendering.
                    Hashing.provideLocal(LocalProviders.DEFAULT.provides(Boolean.TRUE), ComposeCache.remember(1022273628, new ComposeContentLambda(owner, state, (byte) 0), composer), composer, 56);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
        }
    }
}
