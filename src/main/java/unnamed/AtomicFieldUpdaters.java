/*
 * Implements the atomic reference operations of FontUtils with five AtomicReferenceFieldUpdater
 * instances supplied by the caller, one per target field. Two of them make ordered lazy writes
 * into a FontEntry. Three of them make compare-and-set changes on fields of a BuildFlags object,
 * and each of those returns whether the swap happened. The typeface-building methods inherited
 * from FontUtils return null here. Each updater must be built for the class and field type of the
 * objects later passed in, or the updater calls fail with ClassCastException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends FontUtils {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Arguments are stored in this order: thread, next, head, result, value. Swapping two of them
     * silently sends writes to the wrong field.
     */
    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        super(0);
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.headUpdater = atomicReferenceFieldUpdater3;
        this.resultUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    // The typeface half of the merged base FontUtils has no body for this class: it makes no typeface.
    @Override // unnamed.FontUtils
    public final android.graphics.Typeface createFromFontInfo(android.content.Context context, FontCandidate[] fontCandidateArr, int style) {
        return null;
    }

    @Override // unnamed.FontUtils
    public final android.graphics.Typeface createFromFontFamily(android.content.Context context, androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry family, android.content.res.Resources resources, int style) {
        return null;
    }

    @Override // unnamed.FontUtils
    public final void onUncaughtError(FontEntry fontEntry, Thread thread) {
        // lazySet is an ordered store without a full fence, so other threads may see the new
        // thread later than they would after a volatile write.
        this.threadUpdater.lazySet(fontEntry, thread);
    }

    @Override // unnamed.FontUtils
    public final void copyTo(FontEntry fontEntry, FontEntry fontEntry2) {
        // Links fontEntry to fontEntry2 with the same ordered, unfenced store.
        this.nextUpdater.lazySet(fontEntry, fontEntry2);
    }

    @Override // unnamed.FontUtils
    public final boolean compareEntries(BuildFlags okHttpLogger, FontEntry fontEntry, FontEntry fontEntry2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Retries while the field still holds the expected entry, so false is returned only after
        // another thread has stored a different value; the two methods below use the same loop.
        do {
            atomicReferenceFieldUpdater = this.headUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(okHttpLogger, fontEntry, fontEntry2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(okHttpLogger) == fontEntry);
        return false;
    }

    @Override // unnamed.FontUtils
    public final boolean sameObject(BuildFlags okHttpLogger, Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(okHttpLogger, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(okHttpLogger) == obj);
        return false;
    }

    @Override // unnamed.FontUtils
    public final boolean isSameEntry(BuildFlags okHttpLogger, EntryRef entryRef, EntryRef entryRef2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.resultUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(okHttpLogger, entryRef, entryRef2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(okHttpLogger) == entryRef);
        return false;
    }
}
