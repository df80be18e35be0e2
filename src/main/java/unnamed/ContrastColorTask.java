/*
 * Coroutine body that derives an accent color from a bitmap. It picks a swatch from the bitmap's
 * palette, or falls back to the activity's primary color. It then moves that color to an L* of 94
 * when a light color is wanted, or 30 otherwise, keeping its hue and as much chroma as fits. The
 * search works in a color appearance space, bisecting tone inside a bisection on chroma, and the
 * input alpha is kept. create copies the captured activity, flag and bitmap into a new instance,
 * invoke runs it, and invokeSuspend returns the ARGB as an Integer without suspending.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContrastColorTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Activity activity;

    /**
     * Selects both which swatches are preferred and the target L* (94 when true, 30 when false).
     */
    public final boolean useLightColor;

    public final Bitmap bitmap;

    public ContrastColorTask(Activity activity, boolean z, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.useLightColor = z;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.useLightColor;
        Bitmap bitmap = this.bitmap;
        return new ContrastColorTask(this.activity, z, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContrastColorTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value this coroutine is resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        Object marker = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        boolean z2 = this.useLightColor;
        Bitmap bitmap = this.bitmap;
        int num;
        resolved: {
            if (bitmap != null) {
                try {
                    Palette.Builder extractor = new Palette.Builder(bitmap);
                    // Caps the palette at 10 colors before the three target swatches are looked
                    // up.
                    extractor.maximumColorCount(10);
                    Palette holder = extractor.generate();
                    // Candidates are kept in the order DARK_VIBRANT, DARK_MUTED, VIBRANT, and
                    // absent targets are skipped, so the list holds zero to three swatches.
                    ArrayList arrayList = new ArrayList();
                    Palette.Swatch first = holder.getSwatchForTarget(Target.DARK_VIBRANT);
                    if (first != null) {
                        arrayList.add(first);
                    }
                    Palette.Swatch second = holder.getSwatchForTarget(Target.DARK_MUTED);
                    if (second != null) {
                        arrayList.add(second);
                    }
                    Palette.Swatch third = holder.getSwatchForTarget(Target.VIBRANT);
                    if (third != null) {
                        arrayList.add(third);
                    }
                    // In light mode the first swatch whose own color is light wins with its title
                    // text color. Failing that, the first dark swatch's title text color is passed
                    // through blendColor with 0.6 and false.
                    if (z2) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            Palette.Swatch swatch = (Palette.Swatch) it.next();
                            swatch.getTitleTextColor();
                            if (ActivityNavigator.isLight(swatch.getRgb())) {
                                num = swatch.getTitleTextColor();
                                break resolved;
                            }
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            Palette.Swatch swatch2 = (Palette.Swatch) it2.next();
                            swatch2.getTitleTextColor();
                            if (!ActivityNavigator.isLight(swatch2.getRgb())) {
                                num = ActivityNavigator.blendColor(0.6f, swatch2.getTitleTextColor(), false);
                                break resolved;
                            }
                        }
                    } else {
                        // The opposite preference: the first dark swatch wins as is. Failing that,
                        // the first light swatch's title text color is passed through blendColor
                        // with 0.6 and true.
                        Iterator it3 = arrayList.iterator();
                        while (it3.hasNext()) {
                            Palette.Swatch swatch3 = (Palette.Swatch) it3.next();
                            swatch3.getTitleTextColor();
                            if (!ActivityNavigator.isLight(swatch3.getRgb())) {
                                num = swatch3.getTitleTextColor();
                                break resolved;
                            }
                        }
                        Iterator it4 = arrayList.iterator();
                        while (it4.hasNext()) {
                            Palette.Swatch swatch4 = (Palette.Swatch) it4.next();
                            swatch4.getTitleTextColor();
                            if (ActivityNavigator.isLight(swatch4.getRgb())) {
                                num = ActivityNavigator.blendColor(0.6f, swatch4.getTitleTextColor(), true);
                                break resolved;
                            }
                        }
                    }
                } catch (Throwable th) {
                }
            }
            // Reached for a null bitmap, an empty or unmatched swatch list, or a failure during
            // extraction.
            num = FontUtils.getPrimaryColor(this.activity);
        }

        float f;
        // Target L* on the 0 to 100 scale.
        if (z2) {
            f = 94.0f;
        } else {
            f = 30.0f;
        }

        // Both possible targets lie in 0..100, so this branch always runs.
        if (f >= 0.0f && f <= 100.0f) {
            // The alpha is saved here and reapplied to the searched color at the end, because the
            // search yields only RGB.
            int alpha = Color.alpha(num);
            ColorAppearance cam = ColorAppearance.fromColor(num);
            float hue = cam.hue;
            float chroma = cam.chroma;
            ViewingSetup conditions = ViewingSetup.DEFAULT;
            int result;
            found: {
                // A chroma below 1, or a target that rounds to 0 or 100, skips the search and
                // takes ColorMath.intFromLstar(f) directly.
                if (!(chroma < 1.0d) && !(Math.round(f) <= 0.0d) && !(Math.round(f) >= 100.0d)) {
                    float clampedHue;
                    // The hue is clamped into 0..360 before it is used in fromJch.
                    if (hue < 0.0f) {
                        clampedHue = 0.0f;
                    } else {
                        clampedHue = Math.min(360.0f, hue);
                    }
                    // testChroma is the chroma being tried, lowChroma the highest chroma that has
                    // succeeded so far, and chroma the lowest one that has failed. The first try
                    // uses the full input chroma.
                    float testChroma = chroma;
                    int firstPass = 1;
                    float lowChroma = 0.0f;
                    ColorAppearance best = null;
                    // Bisect the tone for each chroma, narrowing the chroma until a close match is found.
                    while (Math.abs(lowChroma - chroma) >= 0.4f) {
                        float bestToneDiff = 1000.0f;
                        float low = 0.0f;
                        float high = 100.0f;
                        float bestDistance = 1000.0f;
                        ColorAppearance candidate = null;
                        // Inner bisection over J in 0..100, stopping when the interval is narrower
                        // than 0.01. Each probe converts to ARGB and measures its L* from the
                        // luminance Y, taken as the second row of RGB_TO_XYZ applied to the
                        // linearized channels and scaled down by 100.
                        while (Math.abs(low - high) > 0.01f) {
                            float mid = (high - low) / 2.0f + low;
                            int argb = ColorAppearance.fromJch(mid, testChroma, clampedHue).toColor(ViewingSetup.DEFAULT);
                            float red = ColorMath.linearize(Color.red(argb));
                            float green = ColorMath.linearize(Color.green(argb));
                            float blue = ColorMath.linearize(Color.blue(argb));
                            float[] row = ColorMath.RGB_TO_XYZ[1];
                            float partial = red * row[0];
                            float partial2 = green * row[1] + partial;
                            float y = (blue * row[2] + partial2) / 100.0f;
                            float lstar;
                            // The standard CIE L* formula: linear at 903.2963·Y below 0.008856452,
                            // otherwise 116·cbrt(Y) − 16.
                            if (y <= 0.008856452f) {
                                lstar = y * 903.2963f;
                            } else {
                                lstar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                            }
                            float toneDiff = Math.abs(f - lstar);
                            // A probe within 0.2 L* of the target is converted back and compared
                            // with the requested hue at the same J and chroma, using 1.41·ΔE^0.63
                            // over the J*, a*, b* differences. A distance of at most 1 makes it
                            // the candidate, and later accepted probes overwrite earlier ones.
                            if (toneDiff < 0.2f) {
                                ColorAppearance match = ColorAppearance.fromColor(argb);
                                ColorAppearance reference = ColorAppearance.fromJch(match.j, match.chroma, clampedHue);
                                float dJ = match.jStar - reference.jStar;
                                float dA = match.aStar - reference.aStar;
                                float dB = match.bStar - reference.bStar;
                                float distance = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)), 0.63d)
                                        * 1.41d);
                                if (distance <= 1.0f) {
                                    bestDistance = distance;
                                    bestToneDiff = toneDiff;
                                    candidate = match;
                                }
                            }
                            // Exits early only on an exact match. Both values stay at 1000 until a
                            // candidate is accepted.
                            if (bestToneDiff == 0.0f && bestDistance == 0.0f) {
                                break;
                            }
                            // Treats L* as rising with J: a probe that is too dark raises the
                            // lower bound, and any other probe lowers the upper bound.
                            if (lstar < f) {
                                low = mid;
                            } else {
                                high = mid;
                            }
                        }
                        // A first-pass success at full chroma is returned at once. Otherwise the
                        // next try is halfway between 0 and chroma; for example, chroma 40 gives
                        // 20.
                        if (firstPass != 0) {
                            if (candidate != null) {
                                result = candidate.toColor(conditions);
                                break found;
                            }
                            testChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                            firstPass = 0;
                        } else {
                            // A failure lowers the upper bound and a success raises the lower
                            // bound and records the match. For example, starting from 40: 20
                            // succeeds, so 30 is tried; if 30 fails, 25 is tried next. This
                            // continues until the bounds are within 0.4.
                            if (candidate == null) {
                                chroma = testChroma;
                            } else {
                                best = candidate;
                                lowChroma = testChroma;
                            }
                            testChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                        }
                    }
                    // When no reduced chroma ever produced a match, the result falls back to
                    // intFromLstar for the target.
                    result = best == null ? ColorMath.intFromLstar(f) : best.toColor(conditions);
                } else {
                    result = ColorMath.intFromLstar(f);
                }
            }
            // Keeps the searched color's RGB with the alpha of the color it started from.
            num = result & 0xffffff | alpha << 24;
        }

        return new Integer(num);
    }
}
