/*
 * A ValueSpec that carries an alpha float, keyed by the shared alpha key.
 */
package unnamed;

public interface FloatValueSpec extends ValueSpec {
    @Override // unnamed.ValueSpec
    default ErrorHandler getKey() {
        return SpecKeys.alphaKey;
    }

    float getAlpha();
}
