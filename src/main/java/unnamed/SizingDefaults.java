/*
 * Interface fields are implicitly public static final and are created once, when the interface is
 * initialized. The PointF, ShapeValue and ColorFilter values are single shared mutable objects, so
 * a caller that changes one changes it for every user.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

/**
 * Shared constant values.
 */
public interface SizingDefaults {
    PointF startPoint = new PointF();
    PointF endPoint = new PointF();
    Float titleSize = 15f;
    Float subtitleSize = 16f;
    Float captionSize = 17f;
    PointF centerPoint = new PointF();
    PointF offsetPoint = new PointF();
    Float zeroFloat = 0f;
    PointF pivotPoint = new PointF();
    ShapeValue emptyShape = new ShapeValue();
    Float unitScale = 1f;
    /**
     * minScale and defaultScale refer to the same Float object as zeroFloat, so == holds between
     * them.
     */
    Float minScale = zeroFloat;
    Float defaultScale = minScale;
    Float scale2 = 2f;
    Float scale3 = 3f;
    Float scale4 = 4f;
    Float scale5 = 5f;
    Float scale6 = 6f;
    Float scale7 = 7f;
    Float scale8 = 8f;
    Float scale9 = 9f;
    Float scale10 = 10f;
    Float scale11 = 11f;
    Float scale12 = 12f;
    Float scale12Point1 = 12.1f;
    Float scale13 = 13f;
    Float scale14 = 14f;
    /**
     * The alias fields refer to the same boxed objects as titleSize, subtitleSize and captionSize.
     */
    Float titleSizeAlias = titleSize;
    Float subtitleSizeAlias = subtitleSize;
    Float captionSizeAlias = captionSize;
    Float scale18 = 18f;
    ColorFilter emptyColorFilter = new ColorFilter();
    Integer[] emptyIntegerArray = {};
    Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * A 1 by 1 ALPHA_8 bitmap is created when the interface is initialized.
     */
    Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
}
