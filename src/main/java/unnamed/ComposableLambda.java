/*
 * Serves as two-argument composable content: it takes a composer scope and an Integer of changed
 * flags and always returns the unit result. Types 1 and 2, and any type other than 0, hand source
 * and content to a drawing function with fixed flags. Type 0 emits a layout node itself. It reads
 * a string resource, constrains the size of the source and attaches remembered text semantics. It
 * then creates or reuses a node, sets its policy, locals, key hash and modifier, and runs content
 * as the node's child before closing it.
 */
package unnamed;

import android.content.res.Resources;

public final class ComposableLambda implements BinaryInvokable
{
    public final byte type;
    public final ComposeKey content;
    public final Source source;
    
    /**
     * Defaults to type 0, the branch that builds the layout node inline.
     */
    public ComposableLambda(final Source source, final ComposeKey content) {
        this.type = 0;
        this.source = source;
        this.content = content;
    }
    
    /**
     * Only type picks the branch; a type other than 0, 1 or 2 goes to TutorialHelper.drawContent.
     */
    public ComposableLambda(final Source source, final ComposeKey content, final int n, final byte type) {
        this.type = type;
        this.source = source;
        this.content = content;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte type = this.type;
        final UnitResult unit = UnitResult.INSTANCE;
        final ComposeKey content = this.content;
        final Source source = this.source;
        switch (type) {
            default: {
                ((Integer)o2).getClass();
                TutorialHelper.drawContent(source, content, (ComposerScope)o, ReceiverRegistry.changedFlags(49));
                return unit;
            }
            case 1: {
                ((Integer)o2).getClass();
                PanelContent.draw(source, content, (ComposerScope)o, ReceiverRegistry.changedFlags(49));
                return unit;
            }
            case 2: {
                ((Integer)o2).getClass();
                // This branch passes 55 where the other delegating branches pass 49.
                CardContent.draw(source, content, (ComposerScope)o, ReceiverRegistry.changedFlags(55));
                return unit;
            }
            case 0: {
                final ComposerScope composerScope = (ComposerScope)o;
                final int intValue = (int)o2;
                // Passes bit 0 and whether the low two bits differ from 2. Flags 2 give (0, false)
                // and flags 3 give (1, true). When the composer declines, the group is skipped and
                // the earlier output is kept.
                if (!composerScope.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    composerScope.skipToGroupEnd();
                    return unit;
                }
                composerScope.consume(CompositionLocals.context);
                final String label = ((Resources)(composerScope).consume(CompositionLocals.resources)).getString(2131886603);
                // Size constraints are applied before the semantics, so they come first in the
                // modifier chain.
                final Source sized = SizeModifiers.constrainSize(source, 280.0f, 0.0f, 560.0f, 10);
                final boolean changed = composerScope.changed(label);
                Object remembered = composerScope.rememberedValue();
                // Rebuild the semantics block only when the label changed or nothing was remembered yet.
                if (changed || remembered == ComposerMarkers.EMPTY) {
                    remembered = new TextSemantics(label, (byte)0);
                    composerScope.updateRememberedValue(remembered);
                }
                final SemanticsBlock semantics = (SemanticsBlock)remembered;
                final Source modified = sized.then(SemanticsModifiers.semantics(EmptySource.INSTANCE, false, semantics));
                final LayoutPolicy policy = BoxLayouts.policyFor(LayoutNodeProps.contentAlignment, true);
                // The compound key hash is stored on the node through keyHashSetter below.
                final int hashCode = ((Long)composerScope.compoundKeyHash).hashCode();
                final LocalProvider locals = composerScope.currentLocals();
                final Source materialized = TutorialHelper.materialize(composerScope, modified);
                NodeFactories.layoutNode.getClass();
                // A reusable node needs createNode while inserting and useNode otherwise, both
                // between startReusableNode and the matching endNode.
                composerScope.startReusableNode();
                if (composerScope.inserting) {
                    composerScope.createNode(NodeConstructors.layoutNode);
                }
                else {
                    composerScope.useNode();
                }
                // These setters act on the node just created or reused. The modifier is set only
                // after markUpdated.
                GeneratedBase.setProperty(LayoutNodeProps.policySetter, composerScope, policy);
                GeneratedBase.setProperty(LayoutNodeProps.localsSetter, composerScope, locals);
                GeneratedBase.setProperty(LayoutNodeProps.keyHashSetter, composerScope, Integer.valueOf(hashCode));
                GeneratedBase.markUpdated(composerScope);
                GeneratedBase.setProperty(LayoutNodeProps.modifierSetter, composerScope, materialized);
                // Content runs before endNode, so whatever it emits becomes a child of this node;
                // it gets flags 0.
                content.invoke((Object)composerScope, Integer.valueOf(0));
                // Closes the node opened by startReusableNode; every path that passes the skip
                // check reaches this call.
                composerScope.endNode(true);
                return unit;
            }
        }
    }
}
