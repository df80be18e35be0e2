/*
 * A coroutine context element that carries one float alpha value, found under the shared alpha
 * key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface FloatValueSpec extends CoroutineContext.Element {
    @Override // CoroutineContext.Element
    default CoroutineContext.Key getKey() {
        return SpecKeys.alphaKey;
    }

    float getAlpha();
}
