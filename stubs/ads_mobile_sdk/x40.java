package ads_mobile_sdk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

import unnamed.LoadedConfig;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The loader's state: D is the job the loader waits for before a load.
 */
public final class x40 {
    public final Job D;

    public x40(Job job) {
        this.D = job;
    }

    /** The configuration a load uses; the stand-in has an empty one and never suspends. */
    public static Object d(x40 holder, Continuation continuation) {
        return new LoadedConfig();
    }
}
