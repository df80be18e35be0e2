/*
 * Function-reference object registered as createSegment with SemaphoreSegments as owner; its
 * invoke builds a new vc from a numeric id and the previous segment, and one shared instance is
 * exposed.
 */
package unnamed;

public final class SegmentFactory extends FunctionReferenceBase implements BinaryFunction {
    public static final SegmentFactory SEGMENT_FACTORY = new SegmentFactory(2, SemaphoreSegments.class,
            "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object value, Object prev) {
        // value must be a Number and is read as a long id; prev is passed along unchanged.
        long segmentId = ((Number) value).longValue();
        vc prevSegment = (vc) prev;
        int segmentLength = SemaphoreSegments.SEGMENT_LENGTH;
        return new vc(segmentId, prevSegment, 0);
    }

    public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
