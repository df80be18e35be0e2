/*
 * Reads points, floats and colors from a JSON token reader, scaling point coordinates by a factor
 * the caller gives. parsePoints expects an array of arrays; it opens each inner array itself and
 * lets parsePoint read the bare numbers inside. parsePoint also accepts an array or an object with
 * x and y keys, and parseFloat accepts either a number or an array whose first element is used.
 * Unknown token types are reported through Preconditions.warn and yield null or 0.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class PathJsonParser {
    /**
     * In the selectName results below, index 0 is x and index 1 is y.
     */
    public static final NameOptions pointKeys = NameOptions.of("x", "y");

    // peek() token 1 begins an array, token 2 ends it
    public static ArrayList<PointF> parsePoints(JsonTokenReader jsonReader, float scale) {
        ArrayList<PointF> points = new ArrayList<>();
        jsonReader.beginArray();
        // Loops while the next token begins another inner array (token 1, per the note above).
        while (jsonReader.peek() == 1) {
            jsonReader.beginArray();
            // The inner array is already open, so parsePoint sees a number and takes its
            // two-number path; for example, [[1,2],[3,4]] with scale 2 gives (2,4) and (6,8).
            points.add(parsePoint(jsonReader, scale));
            jsonReader.endArray();
        }
        jsonReader.endArray();
        return points;
    }

    public static PointF parsePoint(JsonTokenReader jsonReader, float scale) {
        switch (MethodToRun.typeOf(jsonReader.peek())) {
            case 0: {
                jsonReader.beginArray();
                float x = (float) jsonReader.nextDouble();
                float y = (float) jsonReader.nextDouble();
                // Extra elements after x and y, such as a third coordinate, are skipped until the
                // array-end token 2.
                while (jsonReader.peek() != 2) {
                    jsonReader.skipValue();
                }
                jsonReader.endArray();
                return new PointF(x * scale, y * scale);
            }
            case 2: {
                jsonReader.beginObject();
                float x = 0F;
                float y = 0F;
                while (jsonReader.hasNext()) {
                    int nameIndex = jsonReader.selectName(pointKeys);
                    // Keys other than x and y are skipped together with their values, and a
                    // missing key leaves that coordinate at 0.
                    if (nameIndex != 0) {
                        if (nameIndex != 1) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        } else {
                            // Going through parseFloat lets each coordinate be either a number or
                            // an array.
                            y = parseFloat(jsonReader);
                        }
                    } else {
                        x = parseFloat(jsonReader);
                    }
                }
                jsonReader.endObject();
                return new PointF(x * scale, y * scale);
            }
            case 6: {
                float x = (float) jsonReader.nextDouble();
                float y = (float) jsonReader.nextDouble();
                // Consumes any remaining values of the enclosing array but leaves its end token
                // for the caller, which parsePoints closes with endArray.
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                return new PointF(x * scale, y * scale);
            }
            default:
                Preconditions.warn("Unknown point starts with ".concat(MethodToRun.describe(jsonReader.peek())));
                // Callers get null for an unrecognized token, so the result must be null-checked.
                return null;
        }
    }

    public static float parseFloat(JsonTokenReader jsonReader) {
        int token = jsonReader.peek();
        switch (MethodToRun.typeOf(token)) {
            case 0:
                jsonReader.beginArray();
                // Only the first element is used; for example, [0.5, 1] gives 0.5.
                float f = (float) jsonReader.nextDouble();
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                jsonReader.endArray();
                return f;
            case 6:
                return (float) jsonReader.nextDouble();
            default:
                Preconditions.warn("Unknown value for token of type ".concat(MethodToRun.describe(token)));
                // Returns 0 after warning.
                return 0F;
        }
    }

    public static int parseColor(JsonTokenReader jsonReader) {
        jsonReader.beginArray();
        // Each component is multiplied by 255 and truncated; for example, [1, 0.5, 0] gives r 255,
        // g 127 and b 0.
        int r = (int) (jsonReader.nextDouble() * 255D);
        int g = (int) (jsonReader.nextDouble() * 255D);
        int b = (int) (jsonReader.nextDouble() * 255D);
        // Any fourth or later element is skipped, and the result is always fully opaque.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return Color.argb(255, r, g, b);
    }
}
