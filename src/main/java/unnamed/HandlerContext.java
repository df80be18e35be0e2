package unnamed;

/** The context a wrapper is built around. */
public class HandlerContext {
}
