/*
 * Abstract view model whose constructor reads RandomHolder.random, then calls k20.趯().
 */
package unnamed;

import java.util.Random;

public abstract class RandomizedBase extends BaseViewModel {
    public RandomizedBase() {
        Random rng = RandomHolder.random;
        k20.趯();
    }
}
