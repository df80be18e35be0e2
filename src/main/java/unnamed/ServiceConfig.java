/*
 * Holds settings that are fixed at construction: a Context, a name, a SQLite open-helper factory,
 * a handler, two executors, an Intent, several flags, collections and a SettingsProvider. The
 * constructor assigns each stored argument to its same-named field without any validation, so
 * nulls and empty collections are kept as given.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.content.Intent;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ServiceConfig {

    /**
     * The set and the lists are stored by reference, so later changes to the caller's collections
     * show through this config.
     */
    public final Set         names;
    public final Context         context;
    public final String          name;
    public final SupportSQLiteOpenHelper.Factory factory;
    public final MultiTypeHandler            handler;
    public final List     list;
    public final boolean         flag;

    public final int             level;

    public final Executor        executor;
    /**
     * This is kept apart from executor, though a caller may pass the same Executor for both.
     */
    public final Executor        callbackExecutor;
    public final Intent          intent;
    public final boolean         enabled;
    public final boolean         debug;
    public final List    tags;
    public final List    extras;
    public final boolean         strict;

    public final SettingsProvider settings;

    /**
     * The only non-final field; it starts true, and the constructor never sets it.
     */
    public boolean initialized = true;

    public ServiceConfig(Context             context, String              name,
                        SupportSQLiteOpenHelper.Factory factory, MultiTypeHandler handler,
                        List list,
                        boolean                 flag,    int                   level,
                        Executor executor,            Executor              callbackExecutor,
                        Intent                  intent,  boolean               enabled,    boolean               debug,
                        Set                 names,   String                identifierStrategy,
                        File              file,
                        Callable bundleMapSupplier,           List          tags,
                        List            extras,  boolean               strict,
                        SettingsProvider settings,     CoroutineContext      coroutineContext) {
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.handler = handler;
        this.list = list;
        this.flag = flag;
        this.level = level;
        this.executor = executor;
        this.callbackExecutor = callbackExecutor;
        this.intent = intent;
        this.enabled = enabled;
        this.debug = debug;
        this.names = names;
        this.tags = tags;
        this.extras = extras;
        this.strict = strict;
        this.settings = settings;
    }

}
