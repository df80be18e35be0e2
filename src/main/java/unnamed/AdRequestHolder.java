package unnamed;

/**
 * The configuration an ad request is made with: its request-wide settings.
 */
public class AdRequestHolder {
    public final AdRequestSettings settings;

    public AdRequestHolder(AdRequestSettings settings) {
        this.settings = settings;
    }
}
