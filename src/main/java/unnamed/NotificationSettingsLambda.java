package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Fold operations over widget-node modifier elements, by kind: 10 counts the click elements
 * (ModifierNode); 11 sorts each element into the size-and-corner part (width, height, corner
 * radius) or the other part of an ExtractedSizeAndCornerModifiers.
 */
public final class NotificationSettingsLambda implements Function2<Object, Object, Object> {
    public final byte kind;

    public NotificationSettingsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        switch (kind) {
            case 10:
                return element instanceof ModifierNode ? ((Number) acc).intValue() + 1 : ((Number) acc).intValue();
            case 11: {
                ExtractedSizeAndCornerModifiers split = (ExtractedSizeAndCornerModifiers) acc;
                NodeModifier modifier = (NodeModifier) element;
                if (modifier instanceof ModifierValue || modifier instanceof HeightValue || modifier instanceof FlagPrefs) {
                    return new ExtractedSizeAndCornerModifiers(split.sizeAndCornerModifiers.then(modifier), split.nonSizeOrCornerModifiers);
                }
                return new ExtractedSizeAndCornerModifiers(split.sizeAndCornerModifiers, split.nonSizeOrCornerModifiers.then(modifier));
            }
            default:
                // no other kind is constructed in the build
                return acc;
        }
    }
}
