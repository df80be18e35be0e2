package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * Visits the archived apps' AppEntries (AppInfoCache.anyMatch) for AppCacheManager. Kind 0 adds
 * each entry to target (a List) and goes on; kind 2 stops at the first entry whose sizes are not
 * read yet (negative cacheSize) and sets target (an AtomicBoolean).
 */
public final class CacheVisitor implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public CacheVisitor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        AppEntry entry = (AppEntry) obj;
        if (kind == 2) {
            if (entry != null && entry.cacheSize < 0) {
                ((AtomicBoolean) target).set(true);
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (entry != null) {
            ((List) target).add(entry);
        }
        return Boolean.FALSE;
    }
}
