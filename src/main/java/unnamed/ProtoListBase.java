package unnamed;

/**
 * Joins MutableProtoList with ProtoListMarker and declares nothing of its own.
 */
public abstract class ProtoListBase extends MutableProtoList implements ProtoListMarker {}
