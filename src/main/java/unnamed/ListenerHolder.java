/*
 * One ReceiverEntry that serves three roles, chosen by kind, and each callback ignores the kinds
 * it does not handle. Kind 0 clears an ad manager's failure timestamp. Kind 1 weakly watches a
 * ListenerTarget: on some memory-trim levels it sets the target's state and posts a task, and it
 * unregisters once the target has been collected. Kind 2 applies a host's preferred locale to the
 * application resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

public final class ListenerHolder extends ReceiverEntry {
    /**
     * Decides how target is cast: kind 0 casts it to AppOpenAdManager, kind 1 to a WeakReference
     * to a ListenerTarget, and kind 2 to HostWrapper.
     */
    public final int kind;
    public final Object target;

    public ListenerHolder(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always kind 1; the weak reference lets the listener be collected, after which unregister
     * removes this entry.
     */
    public ListenerHolder(ListenerTarget listeningTarget) {
        super();
        this.kind = 1;
        target = new WeakReference<>(listeningTarget);
    }

    @Override
    public void onTrimMemory(int priority) {
        switch (this.kind) {
            case 1:
                // A cleared reference means the listener is gone, so the entry removes itself.
                ListenerTarget target_ = (ListenerTarget) ((WeakReference) this.target).get();
                if (target_ == null) {
                    this.unregister();
                } else {
                    // Only priorities 10 and 15 act. Anything setState throws is swallowed, so the
                    // task is still posted.
                    if (priority == 10 || priority == 15) {
                        try {
                            target_.setState(-1);
                        } catch (Throwable ignored) {}

                        ExceptionKey.post(new ListenerTask(7, this));
                    }

                }
                return;
            default:
        }
    }

    @Override
    public void onStart() {
        switch (this.kind) {
            case 1:
                // For kind 1, unregister removes nothing while the target is still reachable.
                this.unregister();
                return;
            default:
        }
    }

    @Override
    public void applyLocale() {
        switch (this.kind) {
            case 2:
                HostWrapper host = (HostWrapper) target;
                BaseApplication sharedApp = BaseApplication.INSTANCE;

                Context context = AppContextHolder.getContext();
                Locale preferredLocale = host.getPreferredLocale();

                // Nothing changes when there is no preferred locale, or when its tag already
                // matches the tag of the context's locale.
                if (preferredLocale != null) {
                    Locale contextLocale = HostWrapper.getLocaleFromContext(context);
                    String targetTag = HostWrapper.toLocaleTag(preferredLocale);
                    String contextTag = HostWrapper.toLocaleTag(contextLocale);
                    if (!HostWrapper.localeMatches(targetTag, contextTag)) {
                        Resources resources = context.getResources();
                        // The configuration is copied, so the resources' current configuration is
                        // not changed before updateConfiguration.
                        Configuration config = new Configuration(resources.getConfiguration());

                        try {
                            // A failure in setDefault is ignored, so the resources are still
                            // updated.
                            Locale.setDefault(preferredLocale);
                        } catch (Throwable ignored) {
                        }

                        HostWrapper.applyLocale(config, preferredLocale);

                        // host.target keeps the applied locale only when a saved locale tag
                        // exists; otherwise it is set to null.
                        if (TextUtils.isEmpty(HostWrapper.getSavedLocaleTag(context))) {
                            host.target = null;
                        } else {
                            host.target = preferredLocale;
                        }

                        Context appContext = context.getApplicationContext();
                        if (appContext != null) {
                            Resources appResources = appContext.getResources();
                            if (appResources != null) {
                                // The update goes to the application context's resources, not to
                                // the context that was fetched.
                                appResources.updateConfiguration(config, appResources.getDisplayMetrics());
                            }
                        }
                    }
                }
                return;
            default:
        }
    }

    @Override
    public void resetTimestamp() {
        switch (this.kind) {
            // For kind 0, resetting sets lastFailedLoadTime to 0.
            case 0:
                ((AppOpenAdManager) this.target).lastFailedLoadTime = 0L;
                return;
            default:
        }
    }

    public void unregister() {
        // Casts target to WeakReference, so only kind 1 entries can call this. It removes the
        // entry from the application's callbacks, under that collection's lock, only after the
        // target has been cleared.
        if (((WeakReference) this.target).get() == null) {
            BaseApplication sharedApp = BaseApplication.INSTANCE;
            BaseApplication context = AppContextHolder.getContext();

            if (context != null) {
                synchronized (context.callbacks) {
                    context.callbacks.remove(this);
                }
                return;
            }
        }
    }
}
