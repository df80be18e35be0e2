/*
 * Holds the texts, items and styling for one slot and renders them through ViewUtils according to
 * the Variant passed in. compose first folds change bits for the modifier and the variant into the
 * changed mask. It skips the group when nothing relevant changed. Otherwise it opens a replace
 * group keyed per variant: ordinal 0 builds a step list, 1 a title section and 2 a header.
 */
package unnamed;

import java.util.List;

public final class ComposableSlot implements ComposeContent {
  public final String title;
  public final List items;
  public final hs tint;
  public final long durationMillis;
  public final hs accent;
  public final LayoutScope shape;
  public final String subtitle;
  public final String hint;

  public ComposableSlot(
      String title, List items, hs tint, long durationMillis, hs accent,
      LayoutScope shape, String subtitle, String hint) {
    this.title = title;
    this.items = items;
    this.tint = tint;
    this.durationMillis = durationMillis;
    this.accent = accent;
    this.shape = shape;
    this.subtitle = subtitle;
    this.hint = hint;
  }

  @Override
  public Object compose(Object modifier, Object variant, Object composer,
      Object changed) {
    bwm mod = (bwm) modifier;
    Variant kind = (Variant) variant;
    ComposerScope comp = (ComposerScope) composer;
    int c = (Integer) changed;
    // Bits with values 2 and 4 hold the modifier's change state. When the caller left them unset,
    // 4 marks it changed and 2 unchanged, and bit 8 selects instance comparison instead of
    // equality.
    if ((c & 6) == 0) {
      c |= (c & 8) == 0
              ? (comp.changed(mod) ? 4 : 2)
              : (comp.changedInstance(mod) ? 4 : 2);
    }
    // Bits 16 and 32 record the variant ordinal's change state in the same way.
    if ((c & 48) == 0) {
      c |= comp.changed(kind.ordinal()) ? 32 : 16;
    }
    // Example: with the modifier unchanged (2), the variant unchanged (16) and bit 128 set, c &
    // 147 is 146, so execution may be skipped. A change bit of 4 or 32, or bit 1, makes the test
    // true.
    if (comp.shouldExecute(c & 1, (c & 147) != 146)) {
      switch (kind.ordinal()) {
        case 0: {
          comp.startReplaceGroup(-756824445);
          ViewUtils.buildStepList(title, items, tint, durationMillis, accent,
              shape, mod, subtitle, null, comp, 0 | (c << 18 & 0x380000));
          comp.endGroup(false);
          break;
        }
        case 1: {
          comp.startReplaceGroup(-756076136);
          // A null hint is passed on as an empty string.
          ViewUtils.renderTitleSection(title,
              hint != null ? hint : "", tint, durationMillis,
              accent, shape, mod, subtitle, null, comp, 0 | (c << 18 & 0x380000));
          comp.endGroup(false);
          break;
        }
        case 2: {
          comp.startReplaceGroup(-755328726);
          ViewUtils.renderHeader(title, tint, durationMillis, null, comp, 0);
          comp.endGroup(false);
          break;
        }
        default: {
          comp.startReplaceGroup(-1271340789);
          comp.endGroup(false);
          ExceptionUtils.throwUnreachable();
          return null;
        }
      }
    } else {
      comp.skipToGroupEnd();
    }
    return gof.鱭;
  }
}
