/*
 * Holds a component's description: the interfaces it provides, its dependencies, exported
 * interfaces, instantiation and type codes, and the factory that produces its instance. intoSet
 * builds a finished Component around a constant value. builder and builderForInterface instead
 * start a ComponentBuilder seeded with one provided type.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.google.firebase.components.ComponentFactory;

public final class Component
{

    public final int componentType;
    public final Set dependencies;
    public final Set exportedInterfaces;
    public final ComponentFactory factory;
    public final int instantiation;
    public final String name;
    public final Set providedInterfaces;

    /**
     * Each set is wrapped as a read-only view, not copied, so later changes the caller makes to
     * the passed sets still show through these fields; intoSet passes fresh copies to avoid this.
     */
    public Component(String s, Set providedSet, Set dependencySet, int instantiationKind, int type, ComponentFactory componentfactory, 
            Set exportedSet)
    {
        name = s;
        providedInterfaces = Collections.unmodifiableSet(providedSet);
        dependencies = Collections.unmodifiableSet(dependencySet);
        instantiation = instantiationKind;
        componentType = type;
        factory = componentfactory;
        exportedInterfaces = Collections.unmodifiableSet(exportedSet);
    }


    /**
     * Provided types are the main type plus each extra type, and each extra type goes through
     * Hashing.checkNotNull before it is added.
     */
    public static Component intoSet(Object value, Class mainType, Class... extraTypes)
    {
        HashSet provided = new HashSet();
        HashSet deps = new HashSet();
        HashSet exported = new HashSet();
        provided.add(ClassPair.forType(mainType));
        for (Class extraType : extraTypes)
        {
            Hashing.checkNotNull(extraType, "Null interface");
            provided.add(ClassPair.forType(extraType));
        }

        // The result has no name, no dependencies and no exported interfaces, with instantiation 0
        // and type 0, and its factory is a ConstantFactory wrapping the given value.
        ConstantFactory constantFactory = new ConstantFactory(1, value);
        return new Component(null, new HashSet(provided), new HashSet(deps), 0, 0, constantFactory, exported);
    }

    public static ComponentBuilder builder(Class type)
    {
        return new ComponentBuilder(type, new Class[0]);
    }

    /**
     * Fills the builder's fields directly; because extraPairs is empty, the provided set ends up
     * holding only the given pair.
     */
    public static ComponentBuilder builderForInterface(ClassPair pair)
    {
        ClassPair[] extraPairs = new ClassPair[0];
        ComponentBuilder componentBuilder = new ComponentBuilder();
        componentBuilder.name = null;
        HashSet provided = new HashSet();
        componentBuilder.providedInterfaces = provided;
        componentBuilder.dependencies = new HashSet();
        componentBuilder.instantiation = 0;
        componentBuilder.type = 0;
        componentBuilder.publishedEvents = new HashSet();
        provided.add(pair);
        for (ClassPair extraPair : extraPairs)
        {
            Hashing.checkNotNull(extraPair, "Null interface");
        }
        Collections.addAll(componentBuilder.providedInterfaces, extraPairs);
        return componentBuilder;
    }

    @Override
    public final String toString()
    {
        // Name and exported interfaces are left out, so a component providing one type X with no
        // dependencies prints as Component<[X]>{0, type=0, deps=[]}.
        return (new StringBuilder("Component<")).append(Arrays.toString(providedInterfaces.toArray())).append(">{").append(instantiation).append(", type=").append(componentType).append(", deps=").append(Arrays.toString(dependencies.toArray())).append("}").toString();
    }
}
