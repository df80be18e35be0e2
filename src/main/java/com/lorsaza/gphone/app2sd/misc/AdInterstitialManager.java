/*
 * Lazily creates the one shared manager kept in BillingObserver.instance and posts interstitial
 * display tasks to windows. GetInstance uses double-checked creation under the class lock.
 * showInterstitial wraps the host in a ShowAdTask and checks that the task's weak reference still
 * yields an activity. If it does, and AdDisplayBase.needsInit is set, it clears that flag and
 * creates the manager. It then posts the task with no delay through the activity, which must
 * implement Poster. Several entry points share this same behaviour. The static initializer sets
 * BillingObserver.factory when this class is loaded.
 */
package com.lorsaza.gphone.app2sd.misc;

import android.app.Activity;
import android.content.ComponentName;

import unnamed.AdDisplayBase;
import unnamed.AdManagerFactory;
import unnamed.BillingObserver;
import unnamed.Poster;
import unnamed.WeakActivityRunnable;

public final class AdInterstitialManager extends BillingObserver {
    public static final class Companion {
        private Companion() {
        }

        public final AdInterstitialManager GetInstance() {
            // The fast path reads without the lock; the second read under the lock stops two
            // threads from both creating a manager.
            final AdInterstitialManager manager = BillingObserver.instance;
            if (manager == null) {
                AdInterstitialManager created;
                synchronized (AdInterstitialManager.class) {
                    created = BillingObserver.instance;
                    if (created == null) {
                        created = new AdInterstitialManager();
                        BillingObserver.instance = created;
                    }
                }
                return created;
            }
            return manager;
        }

        public static void showInterstitial(final Activity host) {
            final WeakActivityRunnable task = new ShowAdTask(host);
            final Activity activity = (Activity) task.activityRef.get();
            // A cleared reference skips the post entirely.
            if (activity != null) {
                if (AdDisplayBase.needsInit) {
                    AdDisplayBase.needsInit = false;
                    AdInterstitialManager.companion.GetInstance();
                }
                ((Poster) activity).PostDelayed(task, 0L);
            }
        }

        /**
         * The names the windows use for showInterstitial when they resume or reload.
         */
        public static void show(final Activity host) {
            showInterstitial(host);
        }

        public static void onActivityResumed(final Activity host) {
            showInterstitial(host);
        }

        public static void onResumeRefresh(final Activity host) {
            showInterstitial(host);
        }

        public static void preload(final Activity host) {
            showInterstitial(host);
        }

        public static void prepare(final Activity host) {
            showInterstitial(host);
        }

        public static void showIfNeeded(final Activity host) {
            showInterstitial(host);
        }

        /**
         * Returns false for a null component or a class that cannot be found; a class counts as a
         * subclass of itself, because isAssignableFrom is true for the same type.
         */
        public static boolean isSubclassOf(final ComponentName componentName, final Class<?> parentClass) {
            boolean ret = false;
            if (null != componentName) {
                final String className = componentName.getClassName();
                try {
                    final Class<?> childClass = Class.forName(className);
                    ret = parentClass.isAssignableFrom(childClass);
                } catch (final ClassNotFoundException ignored) {
                }
            }
            return ret;
        }
    }

    /**
     * The single Companion through which the static-style calls are reached.
     */
    public static final Companion companion = new AdInterstitialManager.Companion();

    /**
     * Kotlin callers reach BillingObserver.unregister through this class's name.
     */
    public static void unregister(Object window) {
        BillingObserver.unregister(window);
    }

    public static final AdInterstitialManager GetInstance() {
        return companion.GetInstance();
    }

    static {
        // Runs once when this class is initialized, before any of its static methods execute.
        BillingObserver.factory = new AdManagerFactory((byte) 0);
    }
}
