package unnamed;

/** The list of a repeated long field (LongArrayList); the values are boxed Longs. */
public interface ExtendedCallback extends BaseCallback, ProtoList {
}
