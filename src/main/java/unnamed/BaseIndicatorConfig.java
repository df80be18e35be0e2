/*
 * Reads the base indicator style attributes once, in the constructor, into public fields that
 * describe size, insets, corners, animation and colors. Attributes are read by index from
 * Styleables.baseIndicator after ActivityLauncher has loaded and checked the style defaults. The
 * track color, unless set, is the first indicator color faded by the theme's disabled alpha.
 * validate, getIndicatorSize, isCircular and hasGap afterwards work only on the stored fields.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 描述进度指示器的抽象基类。
 */
public abstract class BaseIndicatorConfig {
	// 描述指示器外观的属性。

	// 指示器的颜色，以及轨道的颜色。
	public int[] indicatorColor = new int[0];
	public int trackColor;

	// 指示器轨道的宽度。
	public int trackWidth;

	// 轨道厚度。
	public int trackThickness;

	// 轨道间隙大小和动画速度。
	public int trackGapSize;
	public float animationSpeed;

	// 最小和最大分数。
	public float minFraction;
	public float maxFraction;

	// 角半径。
	public int cornerRadius;

	// 按比例或按绝对值给出的尺寸。
	public float fraction;
	public int overlapSize;

	// 起始和结束内缩。
	public int insetStart;
	public int insetEnd;

	public int startPadding;
	public int endPadding;

	// 是否使用比例而不是绝对尺寸。
	public boolean usesFraction;

	public BaseIndicatorConfig(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		// 核心参数
		int defaultIndicatorSize = context.getResources().getDimensionPixelSize(R.dimen.circular_progressIndicator_size);
		int[] extraAttrs = new int[0];

		ActivityLauncher.loadStyleDefaults(context, attrs, defStyleAttr, defStyleRes);
		int[] styleable = Styleables.baseIndicator;
		ActivityLauncher.checkStyledAttributes(context, attrs, styleable, defStyleAttr, defStyleRes, extraAttrs);
		TypedArray attributes = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
		// 首先解析几何属性。
		trackWidth = ActivityLauncher.readDimension(context, attributes, 10, defaultIndicatorSize);
		// Index 9 is either a dimension, stored as overlapSize capped at half the track width, or
		// a fraction capped at 0.5; for any other type, or when absent, both keep their defaults.
		// Example: a 30px dimension with trackWidth 40 gives overlapSize 20.
		TypedValue value = attributes.peekValue(9);
		if (value != null) {
			if (value.type == TypedValue.TYPE_DIMENSION) {
				// 将重叠大小限制为最多宽度的一半。
				overlapSize = Math.min(
						TypedValue.complexToDimensionPixelSize(value.data,
								attributes.getResources().getDisplayMetrics()),
						trackWidth / 2);
				usesFraction = false;
			} else if (value.type == TypedValue.TYPE_FRACTION) {
				// 分数最大为0.5。
				fraction = Math.min(value.getFraction(1.0f, 1.0f), 0.5f);
				usesFraction = true;
			}
		}

		startPadding = attributes.getInt(6, 0);
		endPadding = attributes.getInt(1, 0);

		trackGapSize =
				attributes.getDimensionPixelSize(4, 0);

		// The general inset, made non-negative, is the default for each end that has no inset of
		// its own.
		int arbitraryInset = Math.abs(
				attributes.getDimensionPixelSize(15, 0));

		// 未单独设置时使用通用内缩值。
		insetStart =
				Math.abs(
						attributes
								.getDimensionPixelSize(16,
										arbitraryInset));
		insetEnd =
				Math.abs(
						attributes
								.getDimensionPixelSize(17,
										arbitraryInset));

		// 指示器角半径。
		cornerRadius =
				Math.abs(
						attributes
								.getDimensionPixelSize(11, 0));

		trackThickness = attributes.getDimensionPixelSize(14, 0);
		animationSpeed =
				attributes
						.getFloat(2, 1f);
		minFraction =
				attributes
						.getFloat(13, 0.1f);
		maxFraction =
				attributes
						.getFloat(12, 0.9f);

		// 使用单一颜色或颜色数组。
		boolean hasIndicatorColor =
				attributes.hasValue(3);
		if (hasIndicatorColor) {
			TypedValue colorValue = attributes.peekValue(3);
			// A literal color becomes a one-element array; a reference is read as an int array
			// resource, and an empty array is rejected through Checks.fail.
			if (colorValue.type != TypedValue.TYPE_REFERENCE) {
				indicatorColor =
						new int[]{attributes.getColor(3, -1)};
			} else {
				int arrayId =
						attributes.getResourceId(
								3, -1);
				indicatorColor = context.getResources().getIntArray(arrayId);

				if (indicatorColor.length == 0) {
					Checks.fail(
							"indicatorColors cannot be empty when indicatorColor is not used.");
					throw null;
				}
			}
		} else {
			Integer resolvedColor =
					UiUtils.resolveColorOrNull(context, R.attr.contentColorPrimary);
			// -1 is opaque white, used when the theme supplies no contentColorPrimary.
			indicatorColor = new int[]{resolvedColor != null ? resolvedColor.intValue() : -1};
		}

		// 确定轨道的颜色。
		boolean hasTrackColor = attributes.hasValue(8);
		if (hasTrackColor) {
			trackColor =
					attributes.getColor(
							8, -1);
		} else {
			// 根据指标颜色计算轨道颜色。
			trackColor = indicatorColor[0];

			// 从主题获取禁用的alpha。
			TypedArray themeAttributes = context.getTheme()
					.obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
			// Example: with the fallback alpha 0.2, the track gets alpha (int) (255 * 0.2) = 51.
			float disabledAlpha = themeAttributes.getFloat(0, 0.2f);
			themeAttributes.recycle();
			trackColor =
					UiUtils.applyAlpha(trackColor, (int) (255 * disabledAlpha));
		}

		attributes.recycle();
	}

	/**
	 * 验证配置。
	 */
	public void validate() {
		if (trackGapSize < 0) {
			Checks.fail("indicatorTrackGapSize must be >= 0.");
		}
	}

	/**
	 * 获取指标的绝对大小。
	 */
	public final int getIndicatorSize() {
		// Example: fraction 0.25 with trackWidth 40 gives 10; otherwise the capped pixel
		// overlapSize is returned.
		return usesFraction ? (int) (trackWidth * fraction) : overlapSize;
	}

	/**
	 * 使用比例且比例为0.5时为圆形样式。
	 *
	 * @return 如果这是圆形样式。
	 */
	public boolean isCircular() {
		// The exact comparison can match because 0.5 is the cap applied during parsing.
		return usesFraction && fraction == 0.5f;
	}

	/**
	 * 在起始端或结束端是否存在间隙。
	 *
	 * @param isStart 是否为起始端。
	 * @return 如果该端存在间隙。
	 */
	public final boolean hasGap(boolean isStart) {
		// An end has a gap only when corners are rounded and that end's inset is positive.
		return (cornerRadius > 0) && ((!isStart && insetEnd > 0) || (isStart && insetStart > 0));
	}
}
