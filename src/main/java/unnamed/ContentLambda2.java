/*
 * Composable-style lambda that captures the inputs for one piece of content. When invoked, it
 * reads the changed bits and asks the composer scope whether to run. If so, it builds a fresh
 * InnerContentLambda from every captured value except composer, wraps it under a fixed key and
 * passes it to composer. If not, it skips to the end of the group. Both paths return the same
 * gof.鱭 value.
 */
package unnamed;

public final class ContentLambda2 implements BinaryFunction {

    public final boolean animator;
    public final int listener;
    public final hxl formatter;
    public final UnaryFunction extra;
    public final hs layoutHolder;
    public final AnimatorConfig animator3;
    public final FormatterConfig formatter2;
    public final ContentSlot content;
    public final bhh badges;
    public final ImageState unreadImages;
    public final boolean aadVorTagList;
    public final UserState isCurrentUser;
    public final dgv balloon;
    public final boolean moreTopics;
    public final hfr activityLauncherReadMoreText;
    public final ComposeKey composer;
    public final BadgeFilter badgeFilter;
    public final hfr lambda2;
    public final hfr lambda3;
    public final hfr stateMachine;
    public final ContentCallback lambda1;
    public final boolean isLandscape;

    /**
     * Parameter names do not match the fields they fill, so follow the assignments below when
     * adding or reordering arguments.
     */
    public ContentLambda2(ComposeKey composeKey, hs brush, AnimatorConfig animatorConfig, int paddingValues, int movementMethod, boolean searchViewHelper, boolean successes, FormatterConfig failed, dgv textView,
                          bhh tagSpansCache, hfr topic, hfr callback, hfr user, hfr updateTheme, BadgeFilter drawable, ContentCallback manager, boolean scrolling,
                          UserState configureMockState, hxl backHandled, UnaryFunction context, ImageState urlSpanAddedListener, ContentSlot position) {
        this.composer = composeKey;
        this.layoutHolder = brush;
        this.animator3 = animatorConfig;
        // The int is kept as a flag, and invoke turns it back into 1 or 0 for InnerContentLambda,
        // so an input of 5 arrives there as 1.
        this.aadVorTagList = (paddingValues != 0);
        this.listener = movementMethod;
        this.animator = searchViewHelper;
        this.moreTopics = successes;
        this.formatter2 = failed;
        this.balloon = textView;
        this.badges = tagSpansCache;
        this.lambda3 = topic;
        this.activityLauncherReadMoreText = callback;
        this.stateMachine = user;
        this.lambda2 = updateTheme;
        this.badgeFilter = drawable;
        this.lambda1 = manager;
        this.isLandscape = scrolling;
        this.isCurrentUser = configureMockState;
        this.formatter = backHandled;
        this.extra = context;
        this.unreadImages = urlSpanAddedListener;
        this.content = position;
    }

    @Override
    public final Object invoke(Object obj, Object changedBits) {
        ComposerScope comp = (ComposerScope) obj;
        // Only the two lowest bits of changedBits are read.
        int flags = ((Integer) changedBits).intValue();

        // Run the content unless the composer may skip this group
        int flag1 = flags & 1;
        // With flags 2 this is false, while flags 0, 1 and 3 give true; flags 6 also gives false,
        // because only the low two bits count.
        boolean isNotSkipping = (flags & 3) != 2;

        if (comp.shouldExecute(flag1, isNotSkipping)) {
            // The inner lambda is rebuilt on every executing call, with the captured values in its
            // constructor's order.
            ComposeKey updater = ComposableLambdas.composableLambda(
                    -44346382,
                    new InnerContentLambda(
                            layoutHolder,
                            animator3,
                            aadVorTagList ? 1 : 0,
                            listener,
                            animator,
                            moreTopics,
                            formatter2,
                            balloon,
                            badges,
                            lambda3,
                            activityLauncherReadMoreText,
                            stateMachine,
                            lambda2,
                            badgeFilter,
                            lambda1,
                            isLandscape,
                            isCurrentUser,
                            formatter,
                            extra,
                            unreadImages,
                            content
                    ),
                    comp
            );

            composer.invoke(updater, comp, 6);
        } else {
            // On the skip path, no content lambda is built and composer is not called.
            comp.skipToGroupEnd();
        }

        return gof.鱭;
    }
}
