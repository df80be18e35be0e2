package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Emits an icon: a node whose modifier ends with the element that draws the vector image in the
 * tint colour.
 */
public final class IconRenderer {
    /** The group key of an emitted icon. */
    public static final int GROUP_KEY = 0x49434f4e;

    private IconRenderer() {
    }

    public static void render(VectorIcon icon, String contentDescription, ElementModifier modifier, long tint, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(GROUP_KEY);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(TreeNode.FACTORY);
        } else {
            composer.useNode();
        }
        GeneratedBase.setNodeValue(Alignments.RENDERER_KEY, composer, modifier.then(new IconElement(icon, contentDescription, tint)));
        composer.endNode();
        composer.endReplaceableGroup();
    }

    /** Draws icon tinted with tint; contentDescription is what accessibility reads for it. */
    public static final class IconElement implements ElementModifier {
        public final VectorIcon icon;
        public final String contentDescription;
        public final long tint;

        public IconElement(VectorIcon icon, String contentDescription, long tint) {
            this.icon = icon;
            this.contentDescription = contentDescription;
            this.tint = tint;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof IconElement)) {
                return false;
            }
            IconElement element = (IconElement) other;
            return element.icon == icon && element.tint == tint
                    && (contentDescription == null ? element.contentDescription == null : contentDescription.equals(element.contentDescription));
        }

        @Override
        public int hashCode() {
            return icon.hashCode() * 31 + Long.hashCode(tint);
        }
    }
}
