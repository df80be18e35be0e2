package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Emits text nodes into the UI tree. */
public final class TextRenderer {
    private TextRenderer() {
    }

    /** What a text node shows and how: its text, colour, size, weight, spacing, lines and style. */
    public static final class TextPolicy {
        public final String text;
        public final long color;
        public final long fontSize;
        public final TextStyleMode weight;
        public final long letterSpacing;
        public final MaxLinesSpec option;
        public final long lineHeight;
        public final int overflow;
        public final boolean softWrap;
        public final int maxLines;
        public final int minLines;
        public final TypeStyle style;

        TextPolicy(String text, long color, long fontSize, TextStyleMode weight, long letterSpacing, MaxLinesSpec option, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TypeStyle style) {
            this.text = text;
            this.color = color;
            this.fontSize = fontSize;
            this.weight = weight;
            this.letterSpacing = letterSpacing;
            this.option = option;
            this.lineHeight = lineHeight;
            this.overflow = overflow;
            this.softWrap = softWrap;
            this.maxLines = maxLines;
            this.minLines = minLines;
            this.style = style;
        }
    }

    /**
     * Emits one text node: the node's policy holds the text and its options, its modifier is
     * modifier. A maxLines or minLines of 0 means no limit and one line. changed, changed1 and
     * defaults are the caller's change and default flags; the node is emitted on every pass.
     */
    public static void drawText(String text, ElementModifier modifier, long color, long fontSize, TextStyleMode weight, long letterSpacing, MaxLinesSpec option, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TypeStyle style, Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(-1304186453);
        TextPolicy policy = new TextPolicy(text, color, fontSize, weight, letterSpacing, option, lineHeight, overflow, softWrap, maxLines <= 0 ? Integer.MAX_VALUE : maxLines, Math.max(minLines, 1), style);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(TreeNode.FACTORY);
        } else {
            composer.useNode();
        }
        composer.apply(policy, (Function2) Alignments.PAINTER_KEY);
        composer.apply(modifier, (Function2) Alignments.RENDERER_KEY);
        composer.endNode();
        ScopeUpdateScope updater = composer.endRestartGroup();
        if (updater != null) {
            updater.updateScope((restartComposer, flags) -> {
                drawText(text, modifier, color, fontSize, weight, letterSpacing, option, lineHeight, overflow, softWrap, maxLines, minLines, style, restartComposer, changed | 1, changed1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
