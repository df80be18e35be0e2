/*
 * Reads one JSON object describing a text style into a TextDocument, matching short keys through
 * KEYS and skipping any others. Keys that never appear keep the defaults set at the top of parse,
 * such as justification 3 and autoWrap true. The reader is used from beginObject to endObject, so
 * it ends just after the object.
 */
package unnamed;

public final class TextDocumentParser implements ExecutorProvider {

    /**
     * Shared instance; parse keeps all its state in locals.
     */
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();

    /**
     * selectName returns a position in this list, so the order must match the case numbers: t
     * text, f typeface, s font size, j justification, tr tracking, lh line height, ls baseline
     * shift, fc fill color, sc stroke color, sw stroke width, of autoWrap.
     */
    public static final NameOptions KEYS = NameOptions.of(
            "t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    @Override
    public final Object parse(JsonTokenReader reader, float scale) {
        String text = null;
        String typeface = null;
        float fontSize = 0f;
        int justification = 3;
        int tracking = 0;
        float lineHeight = 0f;
        float baselineShift = 0f;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0f;
        boolean autoWrap = true;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    typeface = reader.nextString();
                    break;
                case 2:
                    fontSize = (float) reader.nextDouble();
                    break;
                case 3:
                    // Example: j of 1 is mapped through the table from MethodToRun.values(3),
                    // while j of 5 or -1 keeps 3.
                    int ja = reader.nextInt();
                    // out-of-range values fall back to the default justification
                    justification = (ja <= 2 && ja >= 0)
                            ? MethodToRun.values(3)[ja]
                            : 3;
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    // Colors are read by PathJsonParser.jsonToColor rather than as a plain number.
                    fillColor = PathJsonParser.jsonToColor(reader);
                    break;
                case 8:
                    strokeColor = PathJsonParser.jsonToColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    autoWrap = reader.nextBoolean();
                    break;
                // Any other index means an unknown key, so both the name and its value are skipped
                // before the next key.
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new TextDocument(text, typeface, fontSize, justification, tracking,
                lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, autoWrap);
    }
}
