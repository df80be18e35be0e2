/*
 * Reads four values from the constraint-layout PropertySet styleable into public fields and marks
 * the object initialized.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyleAttributes {
	public int mode, maxLines;
	public float weight, scaleFactor;
	public boolean initialized;

	public final void loadAttributes(Context ctx, AttributeSet attrs) {
		TypedArray array = ctx.obtainStyledAttributes(attrs, androidx.constraintlayout.widget.R.styleable.PropertySet);
		initialized = true;
		// Only indices present in the XML are visited; each read defaults to the field's current
		// value, so absent attributes keep earlier values, and any index other than 0, 1, 3 or 4
		// is ignored.
		for (int i = 0, iCount = array.getIndexCount(); i < iCount; i++) {
			int a = array.getIndex(i);
			if (a == 1) {
				weight = array.getFloat(a, weight);
				continue;
			}

			if (a == 0) {
				// The stored value is an index into the mode table
				mode = array.getInt(a, mode);
				mode = ModeTable.MODES[mode];
                continue;
            }

			if (a == 4) {
				maxLines = array.getInt(a, maxLines);
				continue;
			}

			if (a == 3) {
				scaleFactor = array.getFloat(a, scaleFactor);
				continue;
			}
		}
		array.recycle();
	}
}
