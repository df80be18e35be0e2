/*
 * Contract for providers that apply settings to a Builder from Options and report their tags and a
 * priority.
 */
package unnamed;

import java.util.Set;

public abstract class ConfigProvider {
    public static final DefaultConfig DEFAULT = new DefaultConfig();

    public abstract void apply(Builder configBuilder, Options context);

    public abstract Set getTags();

    public abstract int getPriority();
}
