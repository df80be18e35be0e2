/*
 * Immutable pairing of a name with the HandlerGroup it belongs to.
 */
package unnamed;

public final class NamedHandler {
    public final HandlerGroup group;
    public final String name;

    public NamedHandler(String str, HandlerGroup handlerGroup) {
        this.group = handlerGroup;
        this.name = str;
    }
}
