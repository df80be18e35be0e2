/*
 * A MaterialShapeDrawable that always reports itself stateful, so views pass it state changes such
 * as pressed or focused.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class StatefulBackground extends MaterialShapeDrawable
{
	@Override
	public final boolean isStateful()
	{
		return true;
	}

	public StatefulBackground(ShapeAppearanceModel layer)
	{
		super(layer);
	}
}
