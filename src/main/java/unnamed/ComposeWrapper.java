/*
 * Runs a content lambda inside a composer restart group, only when the change mask calls for it,
 * and registers a restart block so the group can run again with the same content and mask.
 */
package unnamed;

public abstract class ComposeWrapper {
  static {
    FactoryLambda factory = new FactoryLambda((byte)4);
    new ActionFactory(factory, (byte)1);
  }

  public static final void Content(final ComposeKey content, final ComposerScope composer, final int changed) {
    composer.startRestartGroup(442516910);
    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
      composer.startReplaceableGroup(1766838549);
      composer.endReplaceableGroup(false);
      composer.startReplaceableGroup(1767392772);
      content.invoke(composer, Integer.valueOf(6));
      composer.endReplaceableGroup(false);
    } else {
      composer.skipToGroupEnd();
    }

    Flags restartScope = composer.endRestartGroup();
    if (restartScope != null) {
      restartScope.block = new RestartBlock(content, changed, (byte)6);
    }
  }
}
