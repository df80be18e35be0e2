package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Modifier element with default fold and predicate behaviour.
public interface ModifierDefaults extends NodeModifier {

    @Override
    public default Object foldIn(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }

    // ElementNode and ModifierRegistry are held nowhere; NodeModifier has no such check.
//    @Override
//    public default boolean isEnabled(ElementNode node) {
//        Map map = ModifierRegistry.entries;
//        return Boolean.TRUE;
//    }

    /** modifier followed by a width and a height that fill the parent's room (a size box's default). */
    public static NodeModifier withDefaultSize(NodeModifier modifier) {
        return SizeModifiers.fillHeight(SizeModifiers.fillWidth(modifier));
    }

    @Override
    public default boolean contains(Function1 predicate) {
        return ((Boolean)predicate.invoke(this)).booleanValue();
    }
}
