/*
 * Wraps a MessageBase config in BaseState; cloning goes through copyState instead of Object.clone,
 * and getConfig exposes the inherited config.
 */
package unnamed;

public final class CloneableStateWrapper extends BaseState implements ConfigSource {
    @Override
    public final Object clone() {
        return copyState();
    }

    @Override
    public final MessageBase getConfig() {
        return config;
    }

    public CloneableStateWrapper(MessageBase param1) {
        super(param1);
    }
}
