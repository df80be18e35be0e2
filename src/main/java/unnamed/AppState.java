/*
 * Keeps one process-wide object of boolean flags that any thread can read and change. The static
 * fields and both getters return the same eagerly built instance, so a flag set through one name
 * is seen through every other. The flags come in two kinds: AtomicBoolean fields, whose values can
 * be swapped atomically, and volatile booleans, which only guarantee visibility; all of them start
 * false. No method here sets a flag, so callers must order their own reads and writes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's one shared state: the licence, purchase, consent, ad and task flags that windows and
 * services read and set. Every flag starts cleared, so until the licence and purchase checks set
 * them the app counts as not licensed and unpaid. The code reaches the one instance under many
 * names (INSTANCE, instance, current, getInstance() ...).
 */
public final class AppState {
    /**
     * INSTANCE must stay the first static field: static initializers run in source order and every
     * alias below copies it, so an alias placed above it would hold null.
     */
    public static final AppState INSTANCE = new AppState();
    /**
     * Each alias refers to the same object, so comparing any two with == is true and none needs
     * separate setup.
     */
    public static final AppState instance = INSTANCE;
    public static final AppState current = INSTANCE;
    public static final AppState STATE = INSTANCE;
    public static final AppState inst = INSTANCE;
    public static final AppState store = INSTANCE;
    public static final AppState flags = INSTANCE;
    public static final AppState sInstance = INSTANCE;
    public static final AppState state = INSTANCE;
    public static final AppState pro = INSTANCE;
    public static final AppState EMPTY = INSTANCE;

    /**
     * Each AtomicBoolean reference is final and never replaced; only its value changes.
     * compareAndSet(false, true) lets exactly one of several racing callers win a one-time step,
     * which a plain get followed by set would not.
     */
    public final AtomicBoolean accessChecked = new AtomicBoolean();
    public final AtomicBoolean acsActive = new AtomicBoolean();
    public final AtomicBoolean acsPending = new AtomicBoolean();
    public final AtomicBoolean adFreeActive = new AtomicBoolean();
    public final AtomicBoolean adsEnabled = new AtomicBoolean();
    public final AtomicBoolean allowed = new AtomicBoolean();
    public final AtomicBoolean appOpenShown = new AtomicBoolean();
    public final AtomicBoolean batchActive = new AtomicBoolean();
    public final AtomicBoolean batchRequested = new AtomicBoolean();
    public final AtomicBoolean blocked = new AtomicBoolean();
    public final AtomicBoolean busy = new AtomicBoolean();
    public final AtomicBoolean checkLicenseResult = new AtomicBoolean();
    public final AtomicBoolean completed = new AtomicBoolean();
    public final AtomicBoolean consentInfoShown = new AtomicBoolean();
    public final AtomicBoolean consentReady = new AtomicBoolean();
    public final AtomicBoolean debugFlag = new AtomicBoolean();
    public final AtomicBoolean enabled = new AtomicBoolean();
    public final AtomicBoolean failed = new AtomicBoolean();
    public final AtomicBoolean finished = new AtomicBoolean();
    public final AtomicBoolean flag = new AtomicBoolean();
    public final AtomicBoolean inAppTrial = new AtomicBoolean();
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final AtomicBoolean isBlocked = new AtomicBoolean();
    public final AtomicBoolean isSuppressed = new AtomicBoolean();
    public final AtomicBoolean launchShown = new AtomicBoolean();
    public final AtomicBoolean launched = new AtomicBoolean();
    public final AtomicBoolean licenseCheckFailed = new AtomicBoolean();
    public final AtomicBoolean licenseRequired = new AtomicBoolean();
    public final AtomicBoolean licensed = new AtomicBoolean();
    public final AtomicBoolean mForeground = new AtomicBoolean();
    public final AtomicBoolean mLastState = new AtomicBoolean();
    public final AtomicBoolean stateRef = new AtomicBoolean();
    public final AtomicBoolean isVisible = new AtomicBoolean();
    public final AtomicBoolean freshStart = new AtomicBoolean();
    public final AtomicBoolean mismatchDismissed = new AtomicBoolean();
    public final AtomicBoolean needsLicenseCheck = new AtomicBoolean();
    public final AtomicBoolean pending = new AtomicBoolean();
    public final AtomicBoolean pendingPrompt = new AtomicBoolean();
    public final AtomicBoolean premium = new AtomicBoolean();
    public final AtomicBoolean primaryFlag = new AtomicBoolean();
    public final AtomicBoolean proActive = new AtomicBoolean();
    public final AtomicBoolean proEnabled = new AtomicBoolean();
    public final AtomicBoolean proUnlocked = new AtomicBoolean();
    public final AtomicBoolean purchased = new AtomicBoolean();
    public final AtomicBoolean ready = new AtomicBoolean();
    public final AtomicBoolean rewardEnabled = new AtomicBoolean();
    public final AtomicBoolean running = new AtomicBoolean();
    public final AtomicBoolean secondaryFlag = new AtomicBoolean();
    public final AtomicBoolean sessionRestored = new AtomicBoolean();
    public final AtomicBoolean signatureMismatch = new AtomicBoolean();
    public final AtomicBoolean signatureVerified = new AtomicBoolean();
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean stopRequested = new AtomicBoolean();
    public final AtomicBoolean supported = new AtomicBoolean();
    public final AtomicBoolean suppressed = new AtomicBoolean();
    public final AtomicBoolean tampered = new AtomicBoolean();
    public final AtomicBoolean tipEnabled = new AtomicBoolean();
    public final AtomicBoolean trialExpired = new AtomicBoolean();
    public final AtomicBoolean verified = new AtomicBoolean();

    /**
     * A volatile write is seen by later reads on other threads, but a read followed by a write is
     * not atomic, so two threads toggling one of these can lose an update; like the atomic flags,
     * they start false.
     */
    public volatile boolean adFree;
    public volatile boolean featureEnabled;
    public volatile boolean proVersion;
    public volatile boolean licenseChecked;
    public volatile boolean ratingAccepted;
    public volatile boolean useFirstLink;

    /**
     * The private constructor keeps the object built in INSTANCE the only one.
     */
    private AppState() {
    }

    /**
     * Returns the eagerly created object; no lazy creation or locking happens here.
     */
    public static AppState getInstance() {
        return INSTANCE;
    }

    /**
     * Same object as getInstance() and every static alias.
     */
    public static AppState get() {
        return INSTANCE;
    }
}
