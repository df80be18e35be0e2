package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The content of one lazy-list item (kind 0) or lazy-grid item (kind 1): composes the item's
 * composable (a function of its receiver, the composer and the changed flags) with the item scope
 * as receiver.
 */
public final class ItemContent implements Function2<Object, Object, Object> {
    /** The receiver item content is composed in; it has no members. */
    public static final Object ITEM_SCOPE = new Object() {
        @Override
        public String toString() {
            return "ItemScope";
        }
    };

    public final Describable content;
    public final int kind;

    public ItemContent(Describable content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        // Skipped when the caller says nothing changed (low bits 2) and the composer may skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both kinds compose the same way; 6 marks the receiver as static.
            content.invoke(ITEM_SCOPE, composer, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
