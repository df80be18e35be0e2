/*
 * Flow collector that writes each emitted value into a shared AtomicReference, replacing the
 * previous one. Equality and hash code are both taken from a descriptor built from that reference
 * and AtomicReference.set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceEmitter implements FlowCollector, FlowEmitterRef {
    public final AtomicReference reference;

    public AtomicReferenceEmitter(AtomicReference reference) {
        this.reference = reference;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast makes an emission that is not an EmittedValue throw ClassCastException.
        reference.set((EmittedValue) value);
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects that are both a FlowCollector and a FlowEmitterRef can compare equal.
        if (other instanceof FlowCollector && (other instanceof FlowEmitterRef)) {
            return toMethodRef().equals(((FlowEmitterRef)other).toMethodRef());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return toMethodRef().hashCode();
    }

    @Override
    public final Content toMethodRef() {
        return new MethodReference(reference, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
    }

}
