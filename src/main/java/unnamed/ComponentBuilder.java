package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A component being described: its name, the interfaces it provides, its dependencies, its
 * instantiation (0 lazy), its type (0 value) and the events it publishes.
 */
public final class ComponentBuilder {
    public String name;
    public Set providedInterfaces;
    public Set dependencies;
    public int instantiation;
    public int type;
    public Set publishedEvents;

    public ComponentBuilder() {
    }

    /** Provides type and each of extraTypes, unqualified; nothing else is set yet. */
    public ComponentBuilder(Class type, Class[] extraTypes) {
        this.name = null;
        this.providedInterfaces = new HashSet();
        this.dependencies = new HashSet();
        this.instantiation = 0;
        this.type = 0;
        this.publishedEvents = new HashSet();
        Hashing.checkNotNull(type, "Null interface");
        providedInterfaces.add(ClassPair.of(type));
        for (Class extraType : extraTypes) {
            Hashing.checkNotNull(extraType, "Null interface");
            providedInterfaces.add(ClassPair.of(extraType));
        }
    }
}
