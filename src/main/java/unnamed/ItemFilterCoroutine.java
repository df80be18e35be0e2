/*
 * Coroutine body with two behaviours chosen by which constructor built it, recorded in variant.
 * Variant 0 keeps the repository in source and returns the pending events whose id equals the
 * record id of any pending update belonging to itemId. Variant 1 writes itemId into the
 * Preferences receiver under StateKey.ITEM_ID and returns Unit. For either variant, create builds
 * a fresh instance of the same variant bound to the new continuation, and invoke calls create and
 * then runs invokeSuspend with Unit as the resumption value.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ItemFilterCoroutine extends SuspendLambdaBase implements SuspendFunction {

    /**
     * 0 for the repository-filter constructor, 1 for the preference-writing constructor; every
     * switch below branches on it.
     */
    public final int variant;

    public final long itemId;

    /**
     * Holds the PackageRepository for variant 0, set in the constructor; for variant 1 it stays
     * null until create copies the Preferences receiver into it.
     */
    public Object source;

    public ItemFilterCoroutine(PackageRepository repository, long itemIdArg, Continuation continuation) {
        // The 2 matches the two arguments that invoke takes, the receiver and the continuation.
        super(2, continuation);
        this.variant = 0;
        this.source = repository;
        this.itemId = itemIdArg;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Variant 0 ignores the receiver and carries over the captured repository, while variant 1
        // has nothing captured and takes the receiver as its source.
        switch (this.variant) {
            case 0:
                return new ItemFilterCoroutine((PackageRepository) this.source, this.itemId, continuation);

            default:
                ItemFilterCoroutine coroutine = new ItemFilterCoroutine(this.itemId, continuation);
                coroutine.source = receiver;
                return coroutine;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        switch (this.variant) {
            case 0:
                // Variant 0 returns whatever invokeSuspend produces, the filtered list; variant 1
                // discards that result and always returns Unit.
                ItemFilterCoroutine coroutine = (ItemFilterCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                return coroutine.invokeSuspend(result);

            default:
                ItemFilterCoroutine updateCoroutine = (ItemFilterCoroutine) create((Preferences) receiver, (Continuation) continuation);
                Unit updateResult = Unit.INSTANCE;
                updateCoroutine.invokeSuspend(updateResult);
                return updateResult;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // The resumption result is checked before the repository lists are read.
                SdkUtils.throwIfError(result);
                PackageRepository repository = (PackageRepository) this.source;
                ArrayList updates = repository.pendingUpdates;
                ArrayList matchingUpdates = new ArrayList();
                int updateCount = updates.size();
                int index = 0;

                // First pass keeps updates whose itemId matches; with update itemIds 5, 7, 5 and
                // itemId 5, the first and third updates are kept.
                while (index < updateCount) {
                    Object update = updates.get(index);
                    ++index;
                    if (((EntryRecord) update).itemId == this.itemId) {
                        matchingUpdates.add(update);
                    }
                }

                // Second pass collects the record ids of those matches, so an event is judged by
                // record id and not by item id.
                LongList recordIds = new LongList(0);
                int recordCount = matchingUpdates.size();
                int recordIndex = 0;

                while (recordIndex < recordCount) {
                    Object record = matchingUpdates.get(recordIndex);
                    ++recordIndex;
                    long recordId = ((EntryRecord) record).recordId;
                    recordIds.add(new Long(recordId));
                }

                ArrayList pendingEvents = repository.pendingEvents;
                ArrayList filteredEvents = new ArrayList();
                int eventCount = pendingEvents.size();
                index = 0;

                // Events keep their order from pendingEvents; if no update matched, recordIds is
                // empty and the result is an empty list.
                while (index < eventCount) {
                    Object event = pendingEvents.get(index);
                    ++index;
                    long eventId = ((AppEntry2) event).id;
                    if (recordIds.contains(new Long(eventId))) {
                        filteredEvents.add(event);
                    }
                }

                return filteredEvents;

            default:
                Preferences preferences = (Preferences) this.source;
                // Here the check runs after source is read, which only casts it; the preference
                // write still happens afterwards.
                SdkUtils.throwIfError(result);
                preferences.set(StateKey.ITEM_ID, new Long(this.itemId));
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 constructor: there is no repository, so source is filled in later by create.
     */
    public ItemFilterCoroutine(long itemIdArg, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.itemId = itemIdArg;
    }
}
