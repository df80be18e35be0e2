package unnamed;

/** The outcome of an ad load from the ads SDK; its kinds are the SDK's subclasses (ads_mobile_sdk u21, v21, n21, p21). */
public abstract class LoadResult {
}
