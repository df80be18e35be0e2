/*
 * Turns a cfu source into an ObservableAdapter, returning the source itself when it already is
 * one, so adapters are never nested.
 */
package unnamed;

public abstract class ObservableAdapter extends ObservableBase {
    public static ObservableAdapter wrapAsCompat(cfu source) {
        if (source instanceof ObservableAdapter) {
            return (ObservableAdapter) source;
        }
        return new ObservableCompat(source);
    }
}
