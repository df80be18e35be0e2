package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Panels that hold other content. */
public final class Panels {
    private Panels() {
    }

    /** The background a surface paints: its colour, the colour of content on it and its elevation in dp. */
    public static final class Background implements ElementModifier {
        public final long color;
        public final long contentColor;
        public final float elevation;

        public Background(long color, long contentColor, float elevation) {
            this.color = color;
            this.contentColor = contentColor;
            this.elevation = elevation;
        }
    }

    /**
     * A surface: one box node, painted in color, that holds content. shape and border are not
     * drawn when null. changed and defaults are the caller's flags.
     */
    public static void surface(ElementModifier modifier, Object shape, long color, long contentColor, float elevation, Object border, Function2 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-513881741);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(TreeNode.FACTORY);
        } else {
            composer.useNode();
        }
        composer.apply(new BoxPolicy(Alignments.START, true), (Function2) Alignments.PAINTER_KEY);
        composer.apply(modifier.then(new Background(color, contentColor, elevation)), (Function2) Alignments.RENDERER_KEY);
        content.invoke(composer, 6);
        composer.endNode();
        ScopeUpdateScope updater = composer.endRestartGroup();
        if (updater != null) {
            updater.updateScope((restartComposer, flags) -> {
                surface(modifier, shape, color, contentColor, elevation, border, content, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
