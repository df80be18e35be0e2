package unnamed;

/** The result of an ad load that brought no ad (the ad service stand-in loads none). */
public final class AdLoadError extends LoadResult {
    public final String adUnitId;
    public final String message;

    public AdLoadError(String adUnitId, String message) {
        this.adUnitId = adUnitId;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdLoadError(" + adUnitId + ": " + message + ")";
    }
}
