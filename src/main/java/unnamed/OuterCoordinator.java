package unnamed;

/** The outermost coordinator of a layout node: it measures and places the whole modifier chain. */
public class OuterCoordinator extends Coordinator {
}
