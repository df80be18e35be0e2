/*
 * Provides one shared DISABLED instance, built by passing false to BaseOption.
 */
package unnamed;

public final class DisabledOptions extends BaseOption {

    public static final DisabledOptions DISABLED = new DisabledOptions(false);

    public DisabledOptions(boolean x) {
        super(x);
    }
}
