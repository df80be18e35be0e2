/*
 * Converts a value into a form that can be saved, with the kind byte fixed at construction
 * choosing the converter. Wrapper kinds return their single inner field. Composite kinds return a
 * list built by CoroutineHelper.arrayListOf, and the element order of that list is the saved
 * layout. Nested fields go to Registry.extract with a matching saver and the same scope. Kinds 11
 * and 14 save an unspecified value as Boolean.FALSE instead of a list. A value of the wrong type
 * for its kind fails its cast with ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ValueExtractor implements BinaryFunction {
  public final byte kind;
  public ValueExtractor(final byte kind){this.kind = kind;}
  @Override
  public final Object invoke(final Object scopeValue, final Object value) {
    byte kind = this.kind;
    // Shared loop counter, used only by kinds 1 and 15; each call runs a single case, so starting
    // it at 0 here is enough.
    int i = 0;
    // Kinds 0 to 28 each have their own case; any other byte, negatives included, falls to the
    // coded-entry default.
    switch (kind) {
      // Kind 0 and the other one-field wrappers (2, 5 to 9, 18 to 20, 23, 27, 28) return that
      // field as it is, with no saver and no use of the scope.
      case 0: {
        Scope scope = (Scope)scopeValue;
        ComposeMsgUtils msg = (ComposeMsgUtils)value;
        return msg.first;
      }
      case 1: {
        Scope scope = (Scope)scopeValue;
        List ranges = (List)value;
        // Each range is extracted with RANGE in list order, so the result has the same size and
        // order as the input; an empty list gives an empty list.
        ArrayList saved = new ArrayList<>(ranges.size());
        int size = ((Collection)ranges).size();
        for (; i < size; i++) {
          saved.add(Registry.extract((Range)ranges.get(i), Registry.RANGE, scope));
        }
        return saved;
      }
      case 2: {
        Scope scope = (Scope)scopeValue;
        ValueBox box = (ValueBox)value;
        return box.value;
      }
      case 3: {
        Scope scope = (Scope)scopeValue;
        Integer[] parts = new Integer[2];
        TagUtils packed = (TagUtils)value;
        // High and low 32 bits of the packed value
        parts[0] = (int)(packed.value >> 32);
        // Example: a value of (3L << 32) | 10 gives [3, 10]; a low word of 0xFFFFFFFF becomes -1
        // after the int cast.
        parts[1] = (int)(packed.value & 0xffffffffL);
        return CoroutineHelper.arrayListOf(parts);
      }
      case 4: {
        // Position and offset are raw longs, so they are wrapped in PackedRect and PackedOffset to
        // select their savers.
        Object[] parts = new Object[3];
        Scope scope = (Scope)scopeValue;
        PositionedItem positioned = (PositionedItem)value;
        long position = positioned.value;
        // Three elements: the position through PACKED_RECT, the offset through PACKED_OFFSET, and
        // the tag unchanged.
        parts[0] = Registry.extract(new PackedRect(position), Registry.PACKED_RECT, scope);
        long offset = positioned.other;
        parts[1] = Registry.extract(new PackedOffset(offset), Registry.PACKED_OFFSET, scope);
        parts[2] = positioned.tag;
        return CoroutineHelper.arrayListOf(parts);
      }
      case 5: {
        Scope scope = (Scope)scopeValue;
        PrimaryMode mode = (PrimaryMode)value;
        return mode.value;
      }
      case 6: {
        Scope scope = (Scope)scopeValue;
        SecondaryMode mode = (SecondaryMode)value;
        return mode.value;
      }
      case 7: {
        Scope scope = (Scope)scopeValue;
        SplitMode mode = (SplitMode)value;
        return mode.value;
      }
      case 8: {
        Scope scope = (Scope)scopeValue;
        PlainValue plain = (PlainValue)value;
        return plain.value;
      }
      case 9: {
        Scope scope = (Scope)scopeValue;
        SimpleValue simple = (SimpleValue)value;
        return simple.value;
      }
      case 10: {
        Object[] parts = new Object[2];
        Scope scope = (Scope)scopeValue;
        LinkItem link = (LinkItem)value;
        parts[0] = link.value;
        // The value is kept as it is and the handler goes through HANDLER; kind 21 uses the same
        // two-element shape for clickable items.
        parts[1] = Registry.extract(link.other, Registry.HANDLER, scope);
        return CoroutineHelper.arrayListOf(parts);
      }
      case 11: {
        Scope scope = (Scope)scopeValue;
        PackedUnit unit = (PackedUnit)value;
        long unspecified = UnitPacker.pack(Float.NaN, 0L);
        Object result;
        // An unspecified unit is saved as false
        if (unit == null ? false : PackedUnit.isEqual(unit.value, unspecified)) {
          result = Boolean.FALSE;
        } else {
          Object[] parts = new Object[2];
          // Any other unit becomes two elements: the raw number from the packed unit, then its
          // type wrapped in UnitType and saved through UNIT_TYPE.
          parts[0] = PackedUnit.rawValue(unit.value);
          long type = PackedUnit.rawType(unit.value);
          parts[1] = Registry.extract(new UnitType(type), Registry.UNIT_TYPE, scope);
          result = CoroutineHelper.arrayListOf(parts);
        }
        return result;
      }
      case 12: {
        Scope scope = (Scope)scopeValue;
        long type = ((UnitType)value).value;
        // Only the two listed type constants map to 0 and 1; every other type is saved as FALSE.
        return UnitType.isEqual(type, 8589934592L) ? Integer.valueOf(0)
            : UnitType.isEqual(type, 4294967296L) ? (Object)Integer.valueOf(1) : Boolean.FALSE;
      }
      case 13: {
        Object[] parts = new Object[4];
        Scope scope = (Scope)scopeValue;
        Range range = (Range)value;
        // The annotation goes through ANNOTATION, while start, end and tag are stored unchanged,
        // in that order.
        parts[0] = Registry.extract((Action2)range.item, Registry.ANNOTATION, scope);
        parts[1] = range.start;
        parts[2] = range.end;
        parts[3] = range.tag;
        return CoroutineHelper.arrayListOf(parts);
      }
      case 14: {
        Scope scope = (Scope)scopeValue;
        // Any other offset splits into its high and low 32 bits, each read as float bits, giving
        // [x, y]; for example, a high word of 0x3F800000 gives 1.0.
        PackedOffset offset = (PackedOffset)value;
        // An unspecified offset is saved as false
        return (offset == null ? false : PackedOffset.isEqual(offset.value, 9205357640488583168L)) ? Boolean.FALSE
            : CoroutineHelper.arrayListOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int)(offset.value >> 32))),
            Float.valueOf(Float.intBitsToFloat((int)(offset.value & 0xffffffffL)))});
      }
      case 15: {
        Scope scope = (Scope)scopeValue;
        List locales = ((LocaleGroup)value).kind;
        // Same per-element pattern as kind 1, using LOCALE_ITEM for each locale.
        ArrayList saved = new ArrayList<>(locales.size());
        int size = ((Collection)locales).size();
        for (; i < size; i++) {
          saved.add(Registry.extract((LocaleItem)locales.get(i), Registry.LOCALE_ITEM, scope));
        }
        return saved;
      }
      case 16: {
        Scope scope = (Scope)scopeValue;
        LocaleItem locale = (LocaleItem)value;
        // Saved as the string returned by toLanguageTag().
        return locale.value.toLanguageTag();
      }
      case 17: {
        Object[] parts = new Object[3];
        Scope scope = (Scope)scopeValue;
        SpacingStyle style = (SpacingStyle)value;
        float size = style.value;
        // Size, alignment and mode are each wrapped in their own type before extraction, which
        // gives a three-element list.
        parts[0] = Registry.extract(new SpacingSize(size), Registry.SPACING_SIZE, scope);
        int alignment = style.alignment;
        parts[1] = Registry.extract(new SpacingAlignment(alignment), Registry.SPACING_ALIGNMENT, scope);
        int mode = style.mode;
        parts[2] = Registry.extract(new SpacingMode(mode), Registry.SPACING_MODE, scope);
        return CoroutineHelper.arrayListOf(parts);
      }
      case 18: {
        Scope scope = (Scope)scopeValue;
        SpacingSize size = (SpacingSize)value;
        return size.value;
      }
      case 19: {
        Scope scope = (Scope)scopeValue;
        SpacingAlignment alignment = (SpacingAlignment)value;
        return alignment.value;
      }
      case 20: {
        Scope scope = (Scope)scopeValue;
        SpacingMode mode = (SpacingMode)value;
        return mode.value;
      }
      case 21: {
        Object[] parts = new Object[2];
        Scope scope = (Scope)scopeValue;
        ClickableItem clickable = (ClickableItem)value;
        parts[0] = clickable.value;
        parts[1] = Registry.extract(clickable.other, Registry.HANDLER, scope);
        return CoroutineHelper.arrayListOf(parts);
      }
      case 22: {
        final Scope scope = (Scope)scopeValue;
        final Action2 annotation = (Action2)value;
        // The types are tested in a fixed order, so an object that matches several of them takes
        // the earliest; anything unmatched goes to Failures.throwUnsupported.
        boolean isParagraph = annotation instanceof ParagraphItem;
        ArrayList result = null;
        Kind type;
        if (isParagraph) {
          type = Kind.Paragraph;
        } else if (annotation instanceof SpanItem) {
          type = Kind.Span;
        } else if (annotation instanceof VerbatimTtsItem) {
          type = Kind.VerbatimTts;
        } else if (annotation instanceof UrlItem) {
          type = Kind.Url;
        } else if (annotation instanceof LinkItem) {
          type = Kind.Link;
        } else if (annotation instanceof ClickableItem) {
          type = Kind.Clickable;
        } else {
          if (!(annotation instanceof StringItem)) {
            Failures.throwUnsupported();
            return result;
          }
          type = Kind.String;
        }
        Object saved;
        // The ordinal cases expect Kind to declare Paragraph, Span, VerbatimTts, Url, Link,
        // Clickable and String in that order; reordering Kind would pair a type with the wrong
        // cast.
        switch (type.ordinal()) {
          case (0):
            saved = Registry.extract((ParagraphItem)annotation, Registry.PARAGRAPH, scope);
            break;
          case (1):
            saved = Registry.extract((SpanItem)annotation, Registry.SPAN, scope);
            break;
          case (2):
            saved = Registry.extract((VerbatimTtsItem)annotation, Registry.VERBATIM_TTS, scope);
            break;
          case (3):
            saved = Registry.extract((UrlItem)annotation, Registry.URL, scope);
            break;
          case (4):
            saved = Registry.extract((LinkItem)annotation, Registry.LINK, scope);
            break;
          case (5):
            saved = Registry.extract((ClickableItem)annotation, Registry.CLICKABLE, scope);
            break;
          case (6):
            // A plain string item is stored as its value directly, with no saver.
            saved = ((StringItem)annotation).value;
            break;
          default:
            Failures.throwNoMatch();
            return result;
        }
        // Saved as a two-element list: the Kind constant first, then the converted annotation.
        result = CoroutineHelper.arrayListOf(type, saved);
        return result;
      }
      case 23: {
        Scope scope = (Scope)scopeValue;
        VerbatimTtsItem verbatim = (VerbatimTtsItem)value;
        return verbatim.value;
      }
      case 24: {
        Object[] parts = new Object[9];
        Scope scope = (Scope)scopeValue;
        ParagraphItem paragraph = (ParagraphItem)value;
        // Nine elements. The raw int and long fields are wrapped in their mode or unit types so
        // each goes through its own saver, while indent, flag, spacing and label are passed as
        // they are.
        int primary = paragraph.value;
        parts[0] = Registry.extract(new PrimaryMode(primary), Registry.PRIMARY_MODE, scope);
        int secondary = paragraph.other;
        parts[1] = Registry.extract(new SecondaryMode(secondary), Registry.SECONDARY_MODE, scope);
        long unit = paragraph.tag;
        parts[2] = Registry.extract(new PackedUnit(unit), Registry.PACKED_UNIT, scope);
        IndentValue indent = paragraph.indent;
        IndentValue defaultIndent = IndentValue.DEFAULT;
        parts[3] = Registry.extract(indent, Registry.INDENT, scope);
        parts[4] = Registry.extract(paragraph.flag, ExtraRegistry.PARAGRAPH_FLAG, scope);
        SpacingStyle spacing = paragraph.spacingStyle;
        SpacingStyle defaultSpacing = SpacingStyle.DEFAULT;
        parts[5] = Registry.extract(spacing, Registry.SPACING_STYLE, scope);
        int count = paragraph.count;
        // count and size are stored as WrapMode and SplitMode, the same types that kinds 28 and 7
        // accept.
        parts[6] = Registry.extract(new WrapMode(count), ExtraRegistry.WRAP_MODE, scope);
        int size = paragraph.size;
        parts[7] = Registry.extract(new SplitMode(size), Registry.SPLIT_MODE, scope);
        parts[8] = Registry.extract(paragraph.label, ExtraRegistry.PARAGRAPH_LABEL, scope);
        return CoroutineHelper.arrayListOf(parts);
      }
      case 25: {
        Object[] parts = new Object[14];
        Scope scope = (Scope)scopeValue;
        SpanItem span = (SpanItem)value;
        // Fourteen elements, in the order assigned below; fill and count both go through
        // PACKED_RECT, and start and end go through PACKED_UNIT.
        long fill = span.item.toPacked();
        PackedRect fillRect = new PackedRect(fill);
        Saver rectSaver = Registry.PACKED_RECT;
        Object savedFill = Registry.extract(fillRect, rectSaver, scope);
        long start = span.start;
        PackedUnit startUnit = new PackedUnit(start);
        Saver unitSaver = Registry.PACKED_UNIT;
        Object savedStart = Registry.extract(startUnit, unitSaver, scope);
        ComposeMsgUtils pair = span.pair;
        ComposeMsgUtils defaultPair = ComposeMsgUtils.DEFAULT;
        Object savedPair = Registry.extract(pair, Registry.COMPOSE_MSG, scope);
        Object savedTag = Registry.extract(span.tag, Registry.TAG, scope);
        Object savedFlag = Registry.extract(span.flag, Registry.FLAG, scope);
        // Position 5 always holds -1 and position 6 holds the raw name, with no saver.
        Integer placeholder = -1;
        String name = span.name;
        long end = span.end;
        Object savedEnd = Registry.extract(new PackedUnit(end), unitSaver, scope);
        Object savedLabel = Registry.extract(span.label, Registry.LABEL, scope);
        Object savedExtra = Registry.extract(span.extra, Registry.EXTRA, scope);
        LocaleGroup locales = span.kind;
        LocaleGroup defaultLocales = LocaleGroup.DEFAULT;
        Object savedLocales = Registry.extract(locales, Registry.LOCALE_GROUP, scope);
        long count = span.count;
        Object savedCount = Registry.extract(new PackedRect(count), rectSaver, scope);
        Object savedDecoration = Registry.extract(span.decoration, Registry.DECORATION, scope);
        Object savedShadow = Registry.extract(span.shadow, Registry.SHADOW, scope);
        parts[0] = savedFill;
        parts[1] = savedStart;
        parts[2] = savedPair;
        parts[3] = savedTag;
        parts[4] = savedFlag;
        parts[5] = placeholder;
        parts[6] = name;
        parts[7] = savedEnd;
        parts[8] = savedLabel;
        parts[9] = savedExtra;
        parts[10] = savedLocales;
        parts[11] = savedCount;
        parts[12] = savedDecoration;
        parts[13] = savedShadow;
        // Restoring a span has to read the same indexes in this order.
        return CoroutineHelper.arrayListOf(parts);
      }
      case 26: {
        Object[] parts = new Object[2];
        Scope scope = (Scope)scopeValue;
        IndexedEntry entry = (IndexedEntry)value;
        parts[0] = entry.value;
        SaverBase base = Registry.BASE;
        int index = entry.count;
        // The count is wrapped as IndexValue for INDEX_VALUE, and the entry's value is stored
        // unchanged.
        parts[1] = Registry.extract(new IndexValue(index), ExtraRegistry.INDEX_VALUE, scope);
        return CoroutineHelper.arrayListOf(parts);
      }
      case 27: {
        Scope scope = (Scope)scopeValue;
        IndexValue index = (IndexValue)value;
        return index.value;
      }
      case 28: {
        Scope scope = (Scope)scopeValue;
        WrapMode mode = (WrapMode)value;
        return mode.value;
      }
      default: {
        Object[] parts = new Object[2];
        Scope scope = (Scope)scopeValue;
        CodedEntry entry = (CodedEntry)value;
        int code = entry.value;
        // Default kind: the code is wrapped as CodeValue for CODE_VALUE, and the tag is stored
        // unchanged.
        parts[0] = Registry.extract(new CodeValue(code), ExtraRegistry.CODE_VALUE, scope);
        parts[1] = entry.tag;
        return CoroutineHelper.arrayListOf(parts);
      }
    }
  }
}
