/*
 * Carries the Data output of a successful operation. Equality and hashing depend only on the exact
 * class and that data.
 */
package unnamed;

import androidx.work.Data;

/**
 * A result of a successful operation.
 */
public final class SuccessResult extends ScopeFactory {

    public final Data outputData;

    /**
     * Creates an instance of {@link SuccessResult}.
     **/
    public SuccessResult(Data outputData) {
        this.outputData = outputData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact class, so subclasses and other result types never compare equal.
        if (obj == null || SuccessResult.class != obj.getClass()) {
            return false;
        }

        SuccessResult that = (SuccessResult) obj;

        // Dereferences outputData, so it must be non-null.
        return this.outputData.equals(that.outputData);
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the class name's hash, then adds outputData's hash.
        return (SuccessResult.class.getName().hashCode() * 31) + this.outputData.hashCode();
    }

    @Override
    public String toString() {
        return "Success {mOutputData=" + outputData + "}";
    }
}
