package unnamed;

/** Makes the FirstKind pair of an application and its factory (TypedHolder3). */
public interface FactorySource {
    FirstKind create0();
}
