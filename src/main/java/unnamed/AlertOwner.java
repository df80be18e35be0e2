package unnamed;

/**
 * What an alert dialog built from AlertParams belongs to; AlertParams.owner holds it.
 */
public interface AlertOwner {
}
