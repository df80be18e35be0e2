/*
 * push saves the current state onto a history list before replacing it. collapse sets the current
 * state from that list, and reset empties the list and returns to the initial state. A static
 * helper splits a map into flagged and unflagged entries.
 */
package unnamed;

import ads_mobile_sdk.yj3;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps a current state together with a stack of the states pushed before it.
 */
public abstract class StateHistory implements EventInfo {
    public final Object initial;
    public Object current;
    public final Object history;

    /**
     * Stores its arguments as given. push, reset and collapse cast history to ArrayList, so they
     * need an instance built with the one-argument constructor.
     */
    public StateHistory(StateRoot root, Map map, yj3 source) {
        this.initial = root;
        this.current = map;
        this.history = source;
    }

    public StateHistory(Object initial) {
        this.initial = initial;
        this.history = new ArrayList<>();
        this.current = initial;
    }

    /**
     * Splits the entries into flagged and remaining ones, keeping their order.
     */
    public static TableEntry partitionByFlag(Map rule2WorkReq) {
        // Linked maps keep the input order: {a flagged, b not, c flagged} yields ({a, c}, {b}).
        // Every value must be a FlaggedValue.
        Map flagged = new LinkedHashMap<>();
        Map others = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) rule2WorkReq.entrySet()) {
            if (((FlaggedValue) entry.getValue()).isFlagged()) {
                flagged.put(entry.getKey(), entry.getValue());
                continue;
            }
            others.put(entry.getKey(), entry.getValue());
        }
        return new TableEntry(flagged, others);
    }

    @Override
    public final Object getCurrent() {
        return this.current;
    }

    public void clearCache() {
        ((ClearableState) this.initial).entries.clear();
    }

    public final void reset() {
        ((ArrayList) this.history).clear();
        this.current = this.initial;
        // Runs after current is reset. clearCache is overridable and, by default, needs initial to
        // be a ClearableState.
        this.clearCache();
    }

    /**
     * Saves the current state and replaces it with the new one.
     */
    @Override
    public final void push(Object current) {
        ((ArrayList) this.history).add(this.current);
        this.current = current;
    }

    @Override
    public final void collapse() {
        // History is left unchanged, so calling collapse twice yields the same state.
        this.current = ListHelpers.lastOf((ArrayList) this.history);
    }
}
