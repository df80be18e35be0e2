/*
 * Turns a two-argument invoke that takes a composer into one AdRepository.render call, using the
 * label, content, options, state, enabled flag and variant captured at construction.
 */
package unnamed;

public final class ContentRenderer implements BinaryFunction {
  public final String label;
  public final ComposeKey content;
  public final Source options;
  public final AdSlot state;
  public final boolean enabled;
  public final byte variant;

  @Override
  public final Object invoke(final Object composerValue, final Object changed) {
    ComposerScope composer = (ComposerScope)composerValue;
    ((Integer)changed).intValue();
    // The flags passed on come from ChangeFlags.update applied to a fixed constant, not from the
    // incoming changed value.
    int flags = ChangeFlags.update(905970103);
    AdRepository.render(this.label, this.content, this.options, this.state, this.enabled, this.variant, composer, flags);
    return UnitResult.INSTANCE;
  }

  public ContentRenderer(final String label, final ComposeKey content, final Source options, final AdSlot state, final boolean enabled, final int variant, final int mask) {
    this.label = label;
    this.content = content;
    this.options = options;
    this.state = state;
    this.enabled = enabled;
    this.variant = (byte)variant;
  }
}
