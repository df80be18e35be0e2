/*
 * createScope returns a new SuccessResult built on WorkManager's empty Data.
 */
package unnamed;

import androidx.work.Data;

public abstract class ScopeFactory {

    public static SuccessResult createScope() {
        return new SuccessResult(Data.EMPTY);
    }

}
