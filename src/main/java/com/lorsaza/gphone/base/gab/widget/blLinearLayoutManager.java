/*
 * A LinearLayoutManager that keeps scroll and layout passes from crashing the app.
 * IndexOutOfBoundsException and NullPointerException raised by the base class are caught and
 * handed, with the current thread, to BaseApplication's crash handler instead of propagating.
 */
package com.lorsaza.gphone.base.gab.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.AppGlobals;
import unnamed.BaseApplication;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import androidx.recyclerview.widget.RecyclerView.State;

public class blLinearLayoutManager extends LinearLayoutManager {
    /**
     * Delegates to the int constructor with 0, so it gets the same layout.
     */
    public blLinearLayoutManager() {
        this(0);
    }

    // A vertical list; the int only tells this constructor apart (LinearLayoutManager(Context)
    // does not use its context).
    public blLinearLayoutManager(int orientation) {
        super((Context) null);
    }
    /**
     * Used for XML inflation; the base class reads orientation, reverse layout and stack-from-end
     * from these attributes.
     */
    public blLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Scroll step of the layout manager; inconsistency crashes are reported instead of thrown.
    @Override
    public final int scrollVerticallyBy(int amount, Recycler recycler, State state) {
        try {
            return super.scrollVerticallyBy(amount, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            AppGlobals globals = AppGlobals.INSTANCE;
            BaseApplication.getInstance().handleCrash(Thread.currentThread(), e);
        } catch (NullPointerException e2) {
            AppGlobals globals = AppGlobals.INSTANCE;
            BaseApplication.getInstance().handleCrash(Thread.currentThread(), e2);
        }
        // Reached only after a caught exception. Reporting 0 pixels consumed tells RecyclerView
        // that this step moved nothing, so scrolling stalls instead of crashing.
        return 0;
    }

    @Override
    public final void onLayoutChildren(Recycler recycler, State state) {
        try {
            // A caught failure just ends this layout pass; any other exception type still
            // propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            AppGlobals globals = AppGlobals.INSTANCE;
            BaseApplication.getInstance().handleCrash(Thread.currentThread(), e);
        } catch (NullPointerException e2) {
            AppGlobals globals = AppGlobals.INSTANCE;
            BaseApplication.getInstance().handleCrash(Thread.currentThread(), e2);
        }
    }
}
