/*
 * Horizontal alignment given by one float bias, with value equality, that turns into a pixel
 * offset inside a container and mirrors for non-Ltr layouts.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias implements AlignmentSpec {

	public final float bias;

	public HorizontalBias(float f) {
		this.bias = f;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof HorizontalBias)) {
			return false;
		}
		HorizontalBias spec = (HorizontalBias) other;
		// Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching Float.hashCode.
		if (Float.compare(this.bias, spec.bias) == 0) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(this.bias);
	}

	@Override
	public final String toString() {
		return "Horizontal(bias=" + this.bias + ")";
	}

	/**
	 * Width 20 in container 100 with bias 0.5: Ltr gives round(1.5 * 40) = 60, while Rtl flips the
	 * bias to -0.5 and gives round(0.5 * 40) = 20. Bias -1 yields 0 and 1 yields the full free
	 * space.
	 */
	public final int resolveOffset(int width, int containerWidth, LayoutDirection direction) {
		LayoutDirection ltr = LayoutDirection.Ltr;
		float b = this.bias;
		if (direction != ltr) {
			b *= -1;
		}
		return Math.round((1 + b) * ((containerWidth - width) / 2.0f));
	}
}
