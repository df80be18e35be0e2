package unnamed;

/**
 * Stand-in for the ads SDK's handle on a running banner load (the SDK is not served; no load ever
 * runs, so no handle is made).
 */
public interface LoadHandle {
}
