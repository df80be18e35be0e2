/*
 * A Factory that builds Resource objects; loadResource forwards to createResource, and createSized
 * range-checks both dimensions before wrapping its arguments and this factory in a SizedResource.
 */
package unnamed;

import java.util.Map;

public interface ResourceFactory extends Factory {

    Resource createResource(final int valueCode, final int alphaValue,
                            final Map map, final UnaryFunction scope);

    default Resource loadResource(final int valueCode, final int alphaValue,
                                  final Map map, final UnaryFunction scope) {
        return createResource(valueCode, alphaValue, map, scope);
    }

    default Resource createSized(final int width, final int height,
                                 final LayoutOptions previous, final ReducerFlow accessor,
                                 final Callback2 callback) {
        // Masking with ~0xffffff accepts 0 to 16777215 and also rejects negatives, whose sign bit
        // survives the mask.
        if ((width & ~0xffffff) != 0 || (height & ~0xffffff) != 0) {
            ExceptionUtils.throwIllegalArgument("Size(" + width + " x " + height
                + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new SizedResource(width, height, previous, accessor, this, callback);
    }
}
